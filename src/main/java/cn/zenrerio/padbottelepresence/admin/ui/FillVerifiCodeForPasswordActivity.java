/*
 * Verification-code screen for changing a password, given the country code and phone number in the
 * launching Intent. initView stores both extras in fields, sets the period tip and the sent-to
 * label, and registers the code widget's listener. A completed code and retry requests both go to
 * the presenter, which calls back either to start the retry countdown or to open
 * ResetPasswordActivity. That hand-off passes along the code, country code and number.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.FillVerifiCodeForPasswordConstract;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPasswordPresenter;
import cn.zenrerio.padbottelepresence.admin.widget.FillVerificationCodeView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.TitleBar;

/**
 * <p>
 * 输入验证码 适用于修改密码
 */

public class FillVerifiCodeForPasswordActivity extends BaseLoadActivity<FillVerifiCodeForPasswordPresenter> implements FillVerifiCodeForPasswordConstract.View {

  /**
   * These fields are filled by FillVerifiCodeForPasswordActivity_ViewBinding and are null again
   * after its unbind.
   */
  @BindView(R.id.title_bar)
  TitleBar                 mTitleBar;
  @BindView(R.id.view_fill_verification_code)
  FillVerificationCodeView mFillVerificationCodeView;
  @BindView(R.id.verifi_code_had_send_to)
  TextView                 verifiCodeHadSendTo;
  @BindView(R.id.verifi_code_period_tip)
  TextView                 mTvVerifiCodePeriodTip;

  /**
   * Set once in initView. Unlike on the login screen, the widget listener reads these fields when
   * it fires, not captured locals.
   */
  private String mCountryAreaCode;
  private String mPhoneNumber;

  @Override
  protected int getXmlLayoutId() {
    return R.layout.activity_fill_verifi_code_for_password;
  }

  @Override
  protected int getNormalLayoutId() {
    return R.id.layout_fill_verifi_code_for_password;
  }


  @Override
  protected void initView() {
    super.initView();
    mCountryAreaCode = getIntent().getStringExtra("countryCode");
    mPhoneNumber = getIntent().getStringExtra("phoneNumber");
    // The period tip starts with R.string.myself_click_to_get_verifycode instead of the text the
    // layout gives it.
    mTvVerifiCodePeriodTip.setText(R.string.myself_click_to_get_verifycode);
    // A "+" is put in front of the country code here. For example, "86" and "12345" give "<text>
    // +86 12345". A missing extra shows as "null".
    verifiCodeHadSendTo.setText(getString(R.string.login_verifycode_send_to)+" +" + mCountryAreaCode + " " + mPhoneNumber);

    mFillVerificationCodeView.setListener(new FillVerificationCodeView.Listener() {
      @Override
      public void onFillComplete(String verificationCode) {
        mPresenter.submitVerificationCodeForUpdatePassword(mCountryAreaCode, mPhoneNumber, verificationCode);
      }

      @Override
      public void onRetryObtainVerificationCode() {
        // Submit and retry both send the country code unchanged.
        mPresenter.retrySendModifyPasswordVerificationCode(mCountryAreaCode,mPhoneNumber);

      }

      @Override
      public void onTitleBarLeftClick() {
        finishActivity();
      }
    });

  }

  @Override
  public void initImmersionStatusBar() {
    ImmersionBar.with(this)
        .titleBar(mTitleBar, false)
        .statusBarColor(R.color.translate).init();
  }

  @Override
  public void goResetPasswordActivity(String verificationCode) {
    // Uses the same key names this screen reads from its own Intent, "countryCode" and
    // "phoneNumber", plus "verificationCode" for the accepted code.
    Bundle bundle = new Bundle();
    bundle.putString("verificationCode", verificationCode);
    bundle.putString("countryCode", mCountryAreaCode);
    bundle.putString("phoneNumber", mPhoneNumber);
    startActivity(ResetPasswordActivity.class, bundle);
  }

  @Override
  public void showVerificationCodeTimeLimitCountDown() {
    // Called by the presenter. The widget owns the countdown display and its timing.
    mFillVerificationCodeView.showVerificationCodeCountDown();
  }
}
