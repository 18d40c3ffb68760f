/*
 * Requests a verification code for a new phone number. It checks that a country code and a number
 * are present and strips the first character of the country code. It then sends both through
 * PersonalInfoModel behind a loading dialog, and on success moves the view to the screen for
 * entering that code.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.ModifyPhoneNumberConstract;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import javax.inject.Inject;

/**
 * 修改用户手机号的Presenter类
 */
public class ModifyPhoneNumberPresenter extends BasePresenter<ModifyPhoneNumberConstract.View> implements ModifyPhoneNumberConstract.Presenter {

    @Inject
    PersonalInfoModel personalInfoModel;

    @Inject
    public ModifyPhoneNumberPresenter() {
    }

    public void sendModifyPhoneNumberVerificationCode(String countryCode, String phoneNumber) {
        if (StringUtil.isEmpty(countryCode)) {
            getView().showToast(R.string.login_choose_country_area);
            return;
        }
        if (StringUtil.isEmpty(phoneNumber)) {
            getView().showToast(R.string.login_phone_number_empty);
            return;
        }
        // Drops the first character, so "+86" becomes "86"; a one-character code such as "+"
        // becomes an empty string and is still sent.
        countryCode = countryCode.substring(1);
        subscribe(personalInfoModel.sendModifyPhoneNumberVerificationCode(countryCode, phoneNumber),
                new LoadingDialogToastObserver<HandleResult>((Context) getView(), new SuccessObserverListener<HandleResult>() {
                    @Override
                    public void onSuccess(HandleResult result) {
                        getView().goFillVerifiCodeForPhoneNumActivity();
                    }
                }));
    }

}
