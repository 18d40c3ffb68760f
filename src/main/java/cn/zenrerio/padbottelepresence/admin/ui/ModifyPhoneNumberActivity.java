/*
 * Lets the user change their phone number. initData shows the current number in a tip and fills
 * the country code, either from the stored login result or, failing that, from the device's
 * telephony info. Tapping the code opens AreaSelectionActivity, and the chosen code arrives back
 * as a sticky OnCountrySelectedEvent. The title bar's right action validates the input and opens
 * ModifyPhoneNumberDialog. Confirming the dialog posts OnConfirmSendVcodeToModifyTelePhoneEvent,
 * which asks the presenter to send a verification code. When the presenter calls
 * goFillVerifiCodeForPhoneNumActivity, the code and number are passed on to the next screen in a
 * Bundle. The @Subscribe methods receive events only while the activity is registered with
 * EventBus.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.BaseDialog;
import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.utils.RegexUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.ModifyPhoneNumberConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.ModifyPhoneNumberDialog;
import cn.zenrerio.padbottelepresence.admin.event.OnConfirmSendVcodeToModifyTelePhoneEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnCountrySelectedEvent;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyPhoneNumberPresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.CountryCodeUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改手机号码页面
 */
public class ModifyPhoneNumberActivity extends BaseLoadActivity<ModifyPhoneNumberPresenter> implements ModifyPhoneNumberConstract.View {
    /**
     * Bundle keys under which goFillVerifiCodeForPhoneNumActivity hands the country code and
     * number to the next screen.
     */
    public static final String BUNDLE_KEY_PHONE_NUMBER = "phone_number";
    public static final String BUNDLE_KEY_COUNTRY_AREA_CODE = "country_area_code";

    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.tv_update_phone_number_tip)
    TextView tvUpdatePhoneNumberTip;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Holds the most recent confirmation dialog built by showConfirmDialog.
     */
    private BaseDialog modifyPhoneNumberDialog;

    @Override
    protected void initView() {
        super.initView();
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
                showConfirmDialog();
            }
        });
    }
    @Override
    protected void initData() {
        String phoneNumber = GrobalDataContainer.remoteLoginResult.getPhoneNumber();
        String countryAreaCode = GrobalDataContainer.remoteLoginResult.getCountryAreaCode();

        //显示提示信息
        String tips = getApplicationContext().getString(R.string.myself_change_phonenumber_tip) + phoneNumber;
        tvUpdatePhoneNumberTip.setText(tips);
        //国家代码设置
        if(StringUtil.isNotEmpty(countryAreaCode)){
            // The stored code gets a "+" prefix, so "86" is shown as "+86", which is the form
            // showConfirmDialog compares against.
            tvCountryCode.setText("+" + countryAreaCode);
        } else {
            // Fallback when no code is stored. Only element 1 of the returned array is used; if
            // the array is null or has fewer than two entries, the field keeps its layout text.
            String[] currentCountry = CountryCodeUtil.getCurrentCountry((TelephonyManager)getSystemService(TELEPHONY_SERVICE));
            if(currentCountry!=null && currentCountry.length>1){
                tvCountryCode.setText("+"+currentCountry[1]);
            }
        }


    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar,false)
                .statusBarColor(R.color.translate)
                .init();
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_modify_phone_number;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.id.layout_modify_phone_number;
    }

    @OnClick(R.id.tv_country_code)
    public void onViewClicked() {
        startActivity(AreaSelectionActivity.class);
    }

    /**
     * Sticky delivery means a selection posted just before this activity registers still arrives;
     * MAIN mode is needed because the handler writes to a view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(OnCountrySelectedEvent onCountrySelectedEvent) {
        tvCountryCode.setText("+" + onCountrySelectedEvent.getCountryCode());
    }

    private void showConfirmDialog() {
        // The code is read from the view with its "+" prefix, for example "+86".
        String countryCode = tvCountryCode.getText().toString();
        String phoneNumber = etPhoneNumber.getText().toString();

        // The checks run in order and stop at the first failure: missing code, empty number,
        // invalid +86 number, then unchanged number.
        if(StringUtil.isEmpty(countryCode)){
            showToast(R.string.login_choose_country_area);
            return;
        }

        if(StringUtil.isEmpty(phoneNumber)){
            showToast(R.string.login_phone_number_empty);
            return;
        }

        // The RegexUtil format check applies only to "+86"; for any other code, any non-empty
        // number passes this step.
        if("+86".equals(countryCode) && !RegexUtil.isPhoneNumber(phoneNumber)){
            showToast(R.string.please_enter_valid_phone_number);
            return;
        }

        // Only the number is compared, not the country code, so re-entering the stored number
        // "13800000000" is rejected even after choosing a different country.
        if(phoneNumber.equals(GrobalDataContainer.remoteLoginResult.getPhoneNumber())){
            showToast(R.string.myself_changePhonenumber_equle_tip);
            return;
        }

        //弹窗
        modifyPhoneNumberDialog = new ModifyPhoneNumberDialog(this, countryCode, phoneNumber).widthScale(0.9f);
        modifyPhoneNumberDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnConfirmSendVcodeToModifyTelePhoneEvent event){
        //点击确定按钮，发送手机验证码
        mPresenter.sendModifyPhoneNumberVerificationCode(tvCountryCode.getText().toString(), etPhoneNumber.getText().toString());
    }

    @Override
    public void goFillVerifiCodeForPhoneNumActivity() {
        Bundle bundle = new Bundle();
        // The code is stored as displayed, with its "+", for example "+86".
        bundle.putString(BUNDLE_KEY_COUNTRY_AREA_CODE, tvCountryCode.getText().toString());
        bundle.putString(BUNDLE_KEY_PHONE_NUMBER, etPhoneNumber.getText().toString());
        startActivity(FillVerifiCodeForPhoneNumActivity.class, bundle);
    }

}
