/*
 * Binds the three views that FillVerifiCodeForPhoneNumActivity marks with @BindView, and clears
 * them again in unbind. The two-argument constructor accepts any root view to search under.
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

public class FillVerifiCodeForPhoneNumActivity_ViewBinding implements Unbinder {
  private FillVerifiCodeForPhoneNumActivity target;

  @UiThread
  public FillVerifiCodeForPhoneNumActivity_ViewBinding(
      FillVerifiCodeForPhoneNumActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillVerifiCodeForPhoneNumActivity_ViewBinding(
      FillVerifiCodeForPhoneNumActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error text, so a broken layout is reported by field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvVerifiCodeHadSendTo = Utils.findRequiredViewAsType(source, R.id.verifi_code_had_send_to, "field 'mTvVerifiCodeHadSendTo'", TextView.class);
    target.mFillVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.view_fill_verification_code, "field 'mFillVerificationCodeView'", FillVerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillVerifiCodeForPhoneNumActivity target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvVerifiCodeHadSendTo = null;
    target.mFillVerificationCodeView = null;
  }
}
