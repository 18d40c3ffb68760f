/*
 * Validates the country code and phone number, then asks the server through loginModel to send a
 * login verification code. When the request succeeds, the view shows a confirmation toast and
 * moves to the screen where the code is entered. The first failed check shows its toast and stops
 * before any request.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.RegexUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.LoginWithVerifiCodeConstract;

import javax.inject.Inject;

public class LoginWithVerifiCodePresenter extends ThirdPlatformLoginPresenter<LoginWithVerifiCodeConstract.View> implements LoginWithVerifiCodeConstract.Presenter {

    @Inject
    public LoginWithVerifiCodePresenter() {
    }

    @Override
    public void sendVerifiCode(CharSequence areaCode, CharSequence content) {
        if(areaCode == null || StringUtil.isEmpty(areaCode.toString())){
            getView().showToast(R.string.login_choose_country_area);
            return;
        }
        if(content == null || StringUtil.isEmpty(content.toString())){
            getView().showToast(R.string.login_phone_number_empty);
            return;
        }
        // Only numbers with "+86" go through RegexUtil.isPhoneNumber; every other area code is
        // sent with only the non-empty check.
        if ("+86".equals(areaCode.toString()) && !RegexUtil.isPhoneNumber(content.toString())) {
            getView().showToast(R.string.please_enter_valid_phone_number);
            return;
        }

        // substring(1) removes the leading character, so "+86" reaches the server as "86".
        subscribe(loginModel.sendLoginVerificationCode(areaCode.toString().substring(1), content.toString()),
                new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
                    @Override
                    public void onSuccess(HandleResult handleResult) {
                        // The confirmation toast is shown before navigation, so the user sees it
                        // while the code-entry screen opens.
                        getView().showToast(R.string.verify_code_send_success);

                        getView().goFillVerifiCodeForLoginActivity();
                    }
                }).setLoaddingMsg(((Context)getView()).getString(R.string.sending_verify_code)));
    }
}
