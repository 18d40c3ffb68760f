/*
 * SMS-code login screen that also offers third-party login and, on Chinese-language systems, a
 * link to the user agreement. initView fills in the country code and number the same way
 * LoginWithPasswordActivity does and wires the title bar switch to password login. Sending a code
 * is handed to the presenter. Through the View methods, the presenter then opens the code-entry
 * screen or the main screen and shows or hides the loading dialog.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.LoadingDialog;
import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbotlib.utils.LocalUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.LoginWithVerifiCodeConstract;
import cn.zenrerio.padbottelepresence.admin.domain.LastLoginSuccessPhoneInfo;
import cn.zenrerio.padbottelepresence.admin.event.OnCountrySelectedEvent;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithVerifiCodePresenter;
import cn.zenrerio.padbottelepresence.admin.utils.CountryCodeUtil;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;
import cn.zenrerio.padbottelepresence.admin.widget.ThirdPlatformLoginView;
import cn.sharesdk.framework.Platform;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginWithVerifiCodeActivity extends BaseMvpActivity<LoginWithVerifiCodePresenter> implements LoginWithVerifiCodeConstract.View{

    @BindView(R.id.sms_country_code_textview)
    TextView mTvCountryAreaCode;
    @BindView(R.id.sms_phone_number_edittext)
    EditText mEtPhoneNumber;
    @BindView(R.id.third_platform_login)
    ThirdPlatformLoginView mThirdPlatformLoginView;
    @BindView(R.id.layout_padbot_user_agreement)
    LinearLayout mLayoutPadbotUserAgreement;
    @BindView(R.id.tv_padbot_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;


    /**
     * Created in initView, so the dialog methods and onBackPressed depend on initView having run.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_login_with_verifi_code;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarFontAndIconDark(false);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mTitleBar.getRightView().setTextColor(getResources().getColorStateList(R.color.title_bar_text_white));

        // The agreement row is hidden on any system language that is not Chinese.
        if (!LocalUtil.isSystemLanguageChinese()) {
            mLayoutPadbotUserAgreement.setVisibility(View.GONE);
        }

        // setFlags replaces all paint flags with underline only, so anti-aliasing, which that call
        // clears, is turned back on in the next line.
        mTvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvUserAgreement.getPaint().setAntiAlias(true);

        // 回显
        LastLoginSuccessPhoneInfo lastLoginSuccessPhoneInfo = LoginUtil.getLastLoginSuccessPhoneInfo();
        if (lastLoginSuccessPhoneInfo != null) {
            mTvCountryAreaCode.setText("+" + lastLoginSuccessPhoneInfo.getCountryAreaCode());
            mEtPhoneNumber.setText(lastLoginSuccessPhoneInfo.getPhoneNumber());
        } else {
            // 获取当前所在地国家代码
            TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            String[] currentCountryAbbreAndCountryCode = CountryCodeUtil.getCurrentCountry(telManager);
            if (currentCountryAbbreAndCountryCode != null && currentCountryAbbreAndCountryCode.length > 1) {
                // The dialing code at index 1 gets a '+' for display; null or shorter results
                // leave the layout default.
                mTvCountryAreaCode.setText("+" +currentCountryAbbreAndCountryCode[1]);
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
                startActivity(LoginWithPasswordActivity.class);
            }
        });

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

    @OnClick({R.id.sms_country_code_textview, R.id.send_verifi_code_button, R.id.tv_padbot_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sms_country_code_textview:
                startActivity(AreaSelectionActivity.class);
                break;
            case R.id.send_verifi_code_button:
                // Passes the raw text values without checks.
                mPresenter.sendVerifiCode(mTvCountryAreaCode.getText(), mEtPhoneNumber.getText());
                break;
            case R.id.tv_padbot_user_agreement:
                startActivity(UserAgreementActivity.class);
            default:
                break;
        }
    }

    @Override
    public void goFillVerifiCodeForLoginActivity() {
        String countryCode = mTvCountryAreaCode.getText().toString();
        String phoneNumber = mEtPhoneNumber.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);
        bundle.putString("phoneNumber", phoneNumber);
        startActivity(FillVerifiCodeForLoginActivity.class, bundle);
    }

    /**
     * Sticky and on the main thread, so a country selection posted before registration still
     * updates the displayed code.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(OnCountrySelectedEvent event) {
        mTvCountryAreaCode.setText("+" + event.getCountryCode());
    }

    @Override
    public void goMainActivity() {
        startActivity(MainActivity.class);
    }

    /**
     * Reuses the single dialog from initView and sets the same logging-in message each time.
     */
    @Override
    public void showLoadingDialog() {
        mLoadingDialog.setMessage(getResources().getString(R.string.login_logining));
        mLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        mLoadingDialog.dismiss();
    }


    @Override
    public void onBackPressed() {
        // While the dialog shows, Back only dismisses it; otherwise the HOME intent sends the app
        // to the background instead of finishing this screen.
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
