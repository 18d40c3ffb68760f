/*
 * Binds the dialog's phone-number text view and attaches debounced click listeners to its cancel
 * and confirm views, both forwarding to the dialog's onClick. The one-argument constructor binds
 * against the dialog window's decor view. unbind clears the text field and detaches both
 * listeners, and it throws if called again.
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

public class ModifyPhoneNumberDialog_ViewBinding implements Unbinder {
  private ModifyPhoneNumberDialog target;

  private View view3457;

  private View view3463;

  @UiThread
  public ModifyPhoneNumberDialog_ViewBinding(ModifyPhoneNumberDialog target) {
    // The decor view must already contain the dialog layout, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumberDialog_ViewBinding(final ModifyPhoneNumberDialog target, View source) {
    this.target = target;

    View view;
    // Only the text view is stored in the dialog; cancel and confirm are kept here just so unbind
    // can reach them.
    target.dialogTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.dialog_tv_phone_number, "field 'dialogTvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "method 'onClick'");
    view3457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_confirm, "method 'onClick'");
    view3463 = view;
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
    ModifyPhoneNumberDialog target = this.target;
    // Copying target to a local lets the field be nulled first while the old target's view field
    // is still cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTvPhoneNumber = null;

    view3457.setOnClickListener(null);
    view3457 = null;
    view3463.setOnClickListener(null);
    view3463 = null;
  }
}
