/*
 * Handles the verification-code login screen: resending a code and submitting a code to log in.
 * Both paths check the area code and phone number, drop the first character of the area code, and
 * call LoginModel through a loading-dialog observer. A successful login leads to the main screen
 * or to first-time profile setup, and a failed or erroring login posts
 * OnVerificationCodeErrorEvent.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.FillVerifiCodeForLoginConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.event.OnVerificationCodeErrorEvent;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import javax.inject.Inject;

public class FillVerifiCodeForLoginPresenter extends BasePresenter<FillVerifiCodeForLoginConstract.View> implements FillVerifiCodeForLoginConstract.Presenter {

    @Inject
    LoginModel loginModel;

    @Inject
    public FillVerifiCodeForLoginPresenter() {
    }

    public void retrySendVerifiCode(CharSequence countryCodeArea, CharSequence phoneNumber) {
        // A null value and empty text get the same toast.
        if (countryCodeArea == null || (countryCodeArea != null && StringUtil.isEmpty(countryCodeArea.toString()))) {
            getView().showToast(R.string.login_choose_country_area);
            return;
        }
        if (phoneNumber == null || (phoneNumber != null && StringUtil.isEmpty(phoneNumber.toString()))) {
            getView().showToast(R.string.login_phone_number_empty);
            return;
        }
        // substring(1) drops the first character, so "+44" becomes "44".
        subscribe(loginModel.sendLoginVerificationCode(countryCodeArea.toString().substring(1), phoneNumber.toString()),
                new LoadingDialogToastObserver<HandleResult>((Context) getView(),
                        new SuccessObserverListener<HandleResult>() {
                            @Override
                            public void onSuccess(HandleResult result) {
                                // The resend countdown starts only after the server reports
                                // success.
                                getView().showVerificationCodeTimeLimitCountDown();
                            }
                        }));
    }

    public void submitVerifiCode(String countryArea, String phoneNumber, String verifiCode) {
        if (StringUtil.isEmpty(countryArea)) {
            getView().showToast(R.string.login_choose_country_area);
            return;
        }
        if (StringUtil.isEmpty(phoneNumber)) {
            getView().showToast(R.string.login_phone_number_empty);
            return;
        }

        // Uses the same substring(1) trimming as the resend path.
        subscribe(loginModel.loginRemoteByVerificationCode(countryArea.toString().substring(1), phoneNumber.toString(), verifiCode),
                new LoadingDialogToastObserver<RemoteLoginResult>((Context) getView(),
                        new SuccessObserverListener<RemoteLoginResult>() {
                            @Override
                            public void onSuccess(RemoteLoginResult result) {
                                // Login state is recorded through LoginUtil, and saveGetuiId runs,
                                // before the next screen is chosen.
                                LoginUtil.afterLoginSucess(result);
                                loginModel.saveGetuiId();
                                // The main screen opens when isSkipMyInfoSet is true, or when a
                                // password, a nickname and a photo URL are all present; any
                                // missing item leads to profile setup.
                                if (LoginUtil.isSkipMyInfoSet(result) ||
                                        (result.isHasPassword() && StringUtil.isNotEmpty(result.getNickname()) && StringUtil.isNotEmpty(result.getPhotoUrl()))) {
                                    getView().goMainActivity();
                                }else{
                                    getView().goFirstSetPersonalInfoActivity();
                                }
                            }

                            @Override
                            public void onFailed(RemoteLoginResult response) {
                                // Keeps the base failure handling, then posts the event so
                                // subscribers can react to a rejected code.
                                super.onFailed(response);
                                EventManager.post(new OnVerificationCodeErrorEvent());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors such as a failed request post the same event as a
                                // server-side rejection.
                                super.onError(e);
                                EventManager.post(new OnVerificationCodeErrorEvent());
                            }
                        }));
    }


}
