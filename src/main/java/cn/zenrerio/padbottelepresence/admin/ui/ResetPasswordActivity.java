/*
 * A screen for typing and confirming a new password. initData reads verificationCode, countryCode
 * and phoneNumber from the launching intent. The title bar's right button passes the country code,
 * the phone number and both typed passwords to the presenter's savePassword. closeActivity
 * finishes this screen and also FillVerifiCodeForPasswordActivity through ActivityManager.
 * goMainActivity opens MainActivity.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.zenrerio.padbotlib.framework.activity.ActivityManager;
import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.ResetPasswordConstract;
import cn.zenrerio.padbottelepresence.admin.presenter.ResetPasswordPresenter;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 重新设置密码
 */
public class ResetPasswordActivity extends BaseLoadActivity<ResetPasswordPresenter> implements ResetPasswordConstract.View {

    @BindView(R.id.et_password)
    EditText etNewPassword;
    @BindView(R.id.et_again_password)
    EditText etConfirmPassword;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private String mVerificationCode;
    private String mCountryAreaCode;
    private String mPhoneNumber;

    @Override
    protected int getNormalLayoutId() {
        return R.id.layout_reset_password;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        super.initView();
        // The right title text takes a colour state list, so its colour follows the button's
        // state.
        mTitleBar.getRightView().setTextColor(getResources().getColorStateList(R.color.title_bar_text_black));
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Nothing is checked here; the raw text of both fields goes to savePassword.
                mPresenter.savePassword(mCountryAreaCode, mPhoneNumber, etNewPassword.getText().toString(), etConfirmPassword.getText().toString());
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mVerificationCode = intent.getStringExtra("verificationCode");
        mCountryAreaCode = intent.getStringExtra("countryCode");
        mPhoneNumber = intent.getStringExtra("phoneNumber");
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this).titleBar(mTitleBar, false).statusBarColor(R.color.translate).init();
    }

    @Override
    public void closeActivity() {
        finishActivity();
        // Finishing the verification screen as well keeps back navigation from landing on the
        // verification-code step.
        ActivityManager.getInstance().finishActivity(FillVerifiCodeForPasswordActivity.class);
    }

    @Override
    public void goMainActivity() {
        startActivity(MainActivity.class);
    }
}
