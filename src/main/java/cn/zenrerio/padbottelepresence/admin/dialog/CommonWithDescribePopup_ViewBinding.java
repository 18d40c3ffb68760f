/*
 * Connects CommonWithDescribePopup's description and action-button fields to its layout, and sends
 * clicks from the action button, the cancel button and the outer layout to the popup's onClick.
 * The views that carry listeners are held in fields so unbind can detach them. unbind clears
 * everything and throws on a second call.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

public class CommonWithDescribePopup_ViewBinding implements Unbinder {
  private CommonWithDescribePopup target;

  private View view7f090042;

  private View view7f090040;

  private View view7f090147;

  @UiThread
  public CommonWithDescribePopup_ViewBinding(CommonWithDescribePopup target, View source) {
    this.target = target;

    View view;
    // The lookup description names both the field and the method, because one view fills the
    // TextView field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_first, "field 'mTvFirstText' and method 'onClick'");
    target.mTvFirstText = Utils.castView(view, R.id.btn_first, "field 'mTvFirstText'", TextView.class);
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description view takes no clicks, so it is not stored for unbind.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_popup_common_with_describe, "method 'onClick'");
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWithDescribePopup target = this.target;
    // target is checked and cleared before any reference is nulled, so a repeat call fails at once
    // instead of reaching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFirstText = null;
    target.mDescription = null;

    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
  }
}
