/*
 * Binds CommonPopup's action button field and routes clicks on the action button, the cancel
 * button and the outer layout to its onClick. The three clicked views are kept in fields so that
 * unbind can detach their listeners and drop the references. unbind also clears the button field
 * and can run only once.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbotlib.widget.PTButton;
import cn.zenrerio.padbottelepresence.admin.R;

public class CommonPopup_ViewBinding implements Unbinder {
  private CommonPopup target;

  private View view7f090042;

  private View view7f090040;

  private View view7f090146;

  @UiThread
  public CommonPopup_ViewBinding(CommonPopup target, View source) {
    this.target = target;

    View view;
    // The action button is both the bound field and a click source, so one lookup feeds both;
    // castView throws if the view is not a PTButton.
    view = Utils.findRequiredView(source, R.id.btn_first, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.btn_first, "field 'button'", PTButton.class);
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A tap on the layout itself, rather than on a child that handles it, reaches onClick, where
    // it closes the popup.
    view = Utils.findRequiredView(source, R.id.layout_popup_common, "method 'onClick'");
    view7f090146 = view;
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
    CommonPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
