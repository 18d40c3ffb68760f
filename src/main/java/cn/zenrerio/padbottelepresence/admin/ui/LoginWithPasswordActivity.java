/*
 * Phone-and-password login screen that also offers third-party login, a switch to code login and a
 * route to password recovery. initView fills in the country code and number from the last
 * successful login or, if there is none, from the phone's current country. It also wires up the
 * title bar and the third-party buttons. User actions go to the presenter, which drives the screen
 * back through the View methods for the loading dialog and the move to the main screen. The
 * country code is shown with a leading '+', and the recovery path strips that character before
 * passing the code on.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.LoadingDialog;
import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.LoginWithPasswordConstract;
import cn.zenrerio.padbottelepresence.admin.domain.LastLoginSuccessPhoneInfo;
import cn.zenrerio.padbottelepresence.admin.event.OnCountrySelectedEvent;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithPasswordPresenter;
import cn.zenrerio.padbottelepresence.admin.utils.CountryCodeUtil;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;
import cn.zenrerio.padbottelepresence.admin.widget.ThirdPlatformLoginView;
import cn.sharesdk.framework.Platform;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginWithPasswordActivity extends BaseMvpActivity<LoginWithPasswordPresenter> implements LoginWithPasswordConstract.View {


    @BindView(R.id.login_country_code_textview)
    TextView mTvCountryAreaCode;
    @BindView(R.id.phone_number_edittext)
    EditText mEtPhoneNumber;
    @BindView(R.id.password_edittext)
    EditText passwordEdittext;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.iv_third_login_wechat)
    ImageView wechatLoginImageview;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.third_platform_login)
    ThirdPlatformLoginView mThirdPlatformLoginView;

    /**
     * Created in initView, so every method that touches it assumes initView has already run.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_login_with_password;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarFontAndIconDark(false);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        // Colors the title bar's right-hand text from a color state list; tapping that text opens
        // code login in onRightClick below.
        mTitleBar.getRightView().setTextColor(getResources().getColorStateList(R.color.title_bar_text_white));

        // 回显
        LastLoginSuccessPhoneInfo lastLoginSuccessPhoneInfo = LoginUtil.getLastLoginSuccessPhoneInfo();
        if (lastLoginSuccessPhoneInfo != null) {
            // The saved code is stored without a '+', so one is added for display; a saved 44
            // shows as "+44".
            mTvCountryAreaCode.setText("+" + lastLoginSuccessPhoneInfo.getCountryAreaCode());
            mEtPhoneNumber.setText(lastLoginSuccessPhoneInfo.getPhoneNumber());
        } else {
            // 获取当前所在地国家代码
            TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            String[] currentCountryAbbreAndCountryCode = CountryCodeUtil.getCurrentCountry(telManager);
            // Index 1 holds the dialing code, so a null or one-element result leaves the field at
            // its layout default.
            if (currentCountryAbbreAndCountryCode != null && currentCountryAbbreAndCountryCode.length > 1) {
                mTvCountryAreaCode.setText("+" + currentCountryAbbreAndCountryCode[1]);
            }
        }


        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                startActivity(LoginWithVerifiCodeActivity.class);
            }
        });

        // The third-party buttons report the chosen Platform, and it goes to the presenter
        // unchanged for authorization.
        mThirdPlatformLoginView.setListener(new ThirdPlatformLoginView.Listener() {
            @Override
            public void onClick(Platform platform) {
                mPresenter.authorize(platform);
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

    @OnClick({R.id.login_country_code_textview, R.id.login_button, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_country_code_textview:
                startActivity(AreaSelectionActivity.class);
                break;
            case R.id.login_button:
                // 登录
                mPresenter.login(mTvCountryAreaCode.getText(), mEtPhoneNumber.getText(), passwordEdittext.getText());
                break;
            case R.id.tv_forget_password:
                goFillVerifiCodeForPasswordActivity();
                break;
        }
    }

    /**
     * Runs on the main thread. Because it is sticky, the last event posted is also delivered when
     * the subscriber registers, so a country chosen while this screen was hidden still updates the
     * code.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(OnCountrySelectedEvent event) {
        mTvCountryAreaCode.setText("+" + event.getCountryCode());
    }

    @Override
    public void goMainActivity() {
        startActivity(MainActivity.class);
    }

    @Override
    public void showLoadingDialog() {
        mLoadingDialog.setMessage(getResources().getString(R.string.login_logining));
        mLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        mLoadingDialog.dismiss();
    }


    /**
     * Checks the code before the number, so when both fields are empty only the country prompt is
     * shown.
     */
    private void goFillVerifiCodeForPasswordActivity() {
        String countryCode = mTvCountryAreaCode.getText().toString();
        String phoneNumber = mEtPhoneNumber.getText().toString();

        if (StringUtil.isEmpty(countryCode)) {
            ToastUtil.show(R.string.login_choose_country_area);
        } else if (StringUtil.isEmpty(phoneNumber)) {
            ToastUtil.show(R.string.login_phone_number_empty);
        } else {
            Bundle bundle = new Bundle();
            // substring(1) drops the '+' added for display, so "+44" is passed on as "44".
            bundle.putString("countryCode", countryCode.substring(1));
            bundle.putString("phoneNumber", phoneNumber);
            startActivity(FillVerifiCodeForPasswordActivity.class, bundle);
        }
    }


    @Override
    public void onBackPressed() {
        // While the dialog is showing, Back only dismisses it; nothing here cancels a login
        // already in progress.
        if (mLoadingDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            //不退出程序，进入后台
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }
}
