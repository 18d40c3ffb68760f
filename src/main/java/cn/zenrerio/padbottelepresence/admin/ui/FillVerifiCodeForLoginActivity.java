/*
 * Screen where the user types the verification code sent for login or registration, with the
 * country code and phone number coming from the launching Intent. initView saves those extras,
 * shows them in the sent-to label and registers a listener on the code-entry widget. That listener
 * passes a completed code and retry requests to the presenter, and closes the screen on the title
 * bar's left button. The presenter answers through the view methods, which open the personal-info
 * setup screen or the main screen, or start the widget's retry countdown.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.FillVerifiCodeForLoginConstract;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForLoginPresenter;
import cn.zenrerio.padbottelepresence.admin.widget.FillVerificationCodeView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.TitleBar;

/**
 * <p>
 * 输入验证码 （适用于验证码登录，注册）
 */

public class FillVerifiCodeForLoginActivity extends BaseLoadActivity<FillVerifiCodeForLoginPresenter> implements FillVerifiCodeForLoginConstract.View {


  /**
   * These fields are filled by FillVerifiCodeForLoginActivity_ViewBinding and are null again after
   * its unbind.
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
   * Copies of the Intent extras. The widget listener uses the locals captured in initView rather
   * than these fields.
   */
  private String phoneNumber;
  private String countryCode;

  @Override
  protected int getXmlLayoutId() {
    return R.layout.activity_fill_verifi_code_for_login;
  }

  @Override
  protected int getNormalLayoutId() {
    return R.id.layout_fill_verifi_code_for_login;
  }


  @Override
  protected void initView() {
    super.initView();
    setStatusBarFontAndIconDark(false);
    Intent intent = getIntent();
    // Either extra is null if the caller left it out. It then shows as "null" in the label and is
    // passed to the presenter unchanged.
    String countryCode = intent.getStringExtra("countryCode");
    String phoneNumber = intent.getStringExtra("phoneNumber");
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
    // The label is the sent-to text, the country code and the number, joined by single spaces. For
    // example, "86" and "12345" give "<text> 86 12345", and no "+" is added here.
    verifiCodeHadSendTo.setText(getString(R.string.login_verifycode_was_sent) + " " + countryCode + " " + phoneNumber);
    mFillVerificationCodeView.setListener(new FillVerificationCodeView.Listener() {
      @Override
      public void onFillComplete(String verificationCode) {
        // countryCode and phoneNumber here are the effectively final locals captured above, so a
        // later change to the fields does not change what is submitted.
        mPresenter.submitVerifiCode(countryCode, phoneNumber, verificationCode);
      }

      @Override
      public void onTitleBarLeftClick() {
        finishActivity();
      }

      @Override
      public void onRetryObtainVerificationCode() {
        // Like submit, retry sends the country code unchanged; the presenter drops its "+".
        mPresenter.retrySendVerifiCode(countryCode, phoneNumber);
      }
    });

  }

  @Override
  public void initImmersionStatusBar() {
    // Places the title bar below the status bar area and gives the status bar the
    // R.color.translate color.
    ImmersionBar.with(this)
        .titleBar(mTitleBar, false)
        .statusBarColor(R.color.translate).init();
  }

  @Override
  public void goFirstSetPersonalInfoActivity() {
    startActivity(FirstSetPersonalInfoActivity.class);
  }

  @Override
  public void goMainActivity() {
    startActivity(MainActivity.class);
  }

  @Override
  public void showVerificationCodeTimeLimitCountDown() {
    // Called by the presenter. The widget owns the countdown display and its timing.
    mFillVerificationCodeView.showVerificationCodeCountDown();
  }


}
