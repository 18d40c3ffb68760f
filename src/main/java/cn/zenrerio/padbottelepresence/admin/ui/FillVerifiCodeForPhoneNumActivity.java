/*
 * Shows the screen where the user enters the verification code sent to a new phone number and
 * passes it to the presenter. initData reads the area code and number from the launching Intent
 * and shows them after the sent-to text. It then wires FillVerificationCodeView: a complete code
 * calls savePhoneNumber, a retry request calls retrySendVerificationCode, and the view's back
 * action closes the screen. The presenter answers through closeActivity or
 * showVerificationCodeTimeLimitCountDown.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.zenrerio.padbotlib.framework.activity.ActivityManager;
import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.FillVerifiCodeForPhoneNumConstract;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPhoneNumPresenter;
import cn.zenrerio.padbottelepresence.admin.widget.FillVerificationCodeView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.TitleBar;

public class FillVerifiCodeForPhoneNumActivity extends BaseLoadActivity<FillVerifiCodeForPhoneNumPresenter>
        implements FillVerifiCodeForPhoneNumConstract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.verifi_code_had_send_to)
    TextView mTvVerifiCodeHadSendTo;
    @BindView(R.id.view_fill_verification_code)
    FillVerificationCodeView mFillVerificationCodeView;
    //验证码收信的手机号码区号
    private String countryAreaCode;
    //修改绑定的手机号码
    private String phoneNumber;

    @Override
    protected int getNormalLayoutId() {
        // Unlike getXmlLayoutId, this returns a view id (R.id) inside the layout, not a layout
        // resource.
        return R.id.layout_fill_verificode_for_phone_num;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_fill_verifi_code_for_phone_num;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The caller must put the extras "country_area_code" and "phone_number". Both are kept in
        // fields, so the save call and every retry use the same area code and number that were
        // shown to the user.
        countryAreaCode = intent.getStringExtra("country_area_code");
        phoneNumber = intent.getStringExtra("phone_number");
        mTvVerifiCodeHadSendTo.setText(getString(R.string.login_verifycode_was_sent) + " " + countryAreaCode + " " + phoneNumber);
        mFillVerificationCodeView.setListener(new FillVerificationCodeView.Listener() {
            @Override
            public void onFillComplete(String code) {
                // Runs once the view reports a full code. The code is sent together with the area
                // code and number read in initData, not with values read again from the screen.
                mPresenter.savePhoneNumber(countryAreaCode, phoneNumber, code);
            }

            @Override
            public void onTitleBarLeftClick() {
                finishActivity();
            }

            @Override
            public void onRetryObtainVerificationCode() {
                mPresenter.retrySendVerificationCode(countryAreaCode, phoneNumber);
            }
        });
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .statusBarColor(R.color.translate)
                .init();
    }

    @Override
    public void closeActivity() {
        // When the presenter finishes, this screen closes, and so does the
        // ModifyPhoneNumberActivity instance, through the shared ActivityManager singleton.
        finishActivity();
        //关闭设置手机号码的第一步页面
        ActivityManager.getInstance().finishActivity(ModifyPhoneNumberActivity.class);
    }

    @Override
    public void showVerificationCodeTimeLimitCountDown() {
        mFillVerificationCodeView.showVerificationCodeCountDown();
    }
}
