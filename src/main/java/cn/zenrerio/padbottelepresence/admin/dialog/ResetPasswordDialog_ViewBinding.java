/*
 * Binds ResetPasswordDialog's phone-number text view and sends clicks from its cancel and confirm
 * views to the dialog's onClick, each through a debouncing listener. The one-argument constructor
 * searches the dialog window's decor view. unbind clears the field and both listeners and may run
 * only once.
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

public class ResetPasswordDialog_ViewBinding implements Unbinder {
  private ResetPasswordDialog target;

  /**
   * Both button views are kept so that unbind can remove their listeners.
   */
  private View view2131296376;

  private View view2131296377;

  @UiThread
  public ResetPasswordDialog_ViewBinding(ResetPasswordDialog target) {
    // The decor view is the root of the dialog's window, so every id in its content view can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordDialog_ViewBinding(final ResetPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumbe = Utils.findRequiredViewAsType(source, R.id.dialog_tv_phone_number, "field 'tvPhoneNumbe'", TextView.class);
    // The error text names only the method, since no field holds the cancel view.
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "method 'onClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_confirm, "method 'onClick'");
    view2131296377 = view;
    // Both listeners call the same onClick, which tells the buttons apart by view id.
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
    ResetPasswordDialog target = this.target;
    // This throws on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumbe = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
