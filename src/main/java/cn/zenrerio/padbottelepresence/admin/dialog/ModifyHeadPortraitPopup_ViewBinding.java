/*
 * Wires the four clickable views of the head portrait popup to the popup's onClick through
 * debounced listeners: the two photo options, the cancel button and the backdrop layout. Each view
 * is kept so unbind can remove its listener. No popup fields are assigned, so unbind only clears
 * the listeners and its own references.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

public class ModifyHeadPortraitPopup_ViewBinding implements Unbinder {
  private ModifyHeadPortraitPopup target;

  private View view536;

  private View view3881;

  private View view3882;

  private View view3915;

  /**
   * source is the popup's content view, passed by ButterKnife.bind in the popup constructor.
   */
  @UiThread
  public ModifyHeadPortraitPopup_ViewBinding(final ModifyHeadPortraitPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_take_phone, "method 'onClick'");
    view536 = view;
    // All four views share onClick, which tells them apart by view id; debouncing makes a quick
    // double tap trigger onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_phone, "method 'onClick'");
    view3881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view3882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The backdrop layout gets a listener too, so tapping outside the option views also closes the
    // popup.
    view = Utils.findRequiredView(source, R.id.layout_modify_head_portrait, "method 'onClick'");
    view3915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call; the popup's dismiss catches this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaching the listeners lets the views release the listener objects that capture the popup.
    view536.setOnClickListener(null);
    view536 = null;
    view3881.setOnClickListener(null);
    view3881 = null;
    view3882.setOnClickListener(null);
    view3882 = null;
    view3915.setOnClickListener(null);
    view3915 = null;
  }
}
