/*
 * Assigns ResetPasswordActivity's two password EditTexts and title bar from a source view, which
 * is the window's decor view by default, and clears them on unbind. No click listeners are bound
 * here, because the activity sets the title bar listener itself in initView.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or has another view type.
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etConfirmPassword'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws an IllegalStateException, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.mTitleBar = null;
  }
}
