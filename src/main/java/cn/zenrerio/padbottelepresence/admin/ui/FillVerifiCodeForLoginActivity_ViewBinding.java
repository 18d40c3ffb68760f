/*
 * Looks up the four views the login verification-code screen uses and stores them in the
 * activity's bound fields, and unbind clears them again. No click listeners are attached here.
 * Code entry, retry and the title bar's left button reach the activity through the widget Listener
 * set in initView.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.FillVerificationCodeView;

import com.hjq.bar.TitleBar;

public class FillVerifiCodeForLoginActivity_ViewBinding implements Unbinder {
  private FillVerifiCodeForLoginActivity target;

  @UiThread
  public FillVerifiCodeForLoginActivity_ViewBinding(FillVerifiCodeForLoginActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillVerifiCodeForLoginActivity_ViewBinding(FillVerifiCodeForLoginActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // contain all four ids.
    target.verifiCodeHadSendTo = Utils.findRequiredViewAsType(source, R.id.verifi_code_had_send_to, "field 'verifiCodeHadSendTo'", TextView.class);
    target.mTvVerifiCodePeriodTip = Utils.findRequiredViewAsType(source, R.id.verifi_code_period_tip, "field 'mTvVerifiCodePeriodTip'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mFillVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.view_fill_verification_code, "field 'mFillVerificationCodeView'", FillVerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillVerifiCodeForLoginActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared, since this binding keeps no views or listeners of
    // its own.
    target.verifiCodeHadSendTo = null;
    target.mTvVerifiCodePeriodTip = null;
    target.mTitleBar = null;
    target.mFillVerificationCodeView = null;
  }
}
