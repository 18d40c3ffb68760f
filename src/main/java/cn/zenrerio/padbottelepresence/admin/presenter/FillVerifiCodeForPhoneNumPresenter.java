/*
 * Drives the change-phone-number screen by asking PersonalInfoModel to send a code to the new
 * number and, once the user types it, to save that number for the logged-in user. Both actions
 * check their inputs in order and stop with a toast at the first empty one. Both also strip the
 * first character of the area code before any request. A successful save writes the new code and
 * number into the shared GrobalDataContainer.remoteLoginResult, persists it through LoginUtil and
 * closes the screen. A failed or errored save posts OnVerificationCodeErrorEvent.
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
import cn.zenrerio.padbottelepresence.admin.constract.FillVerifiCodeForPhoneNumConstract;
import cn.zenrerio.padbottelepresence.admin.event.OnVerificationCodeErrorEvent;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import javax.inject.Inject;

public class FillVerifiCodeForPhoneNumPresenter extends BasePresenter<FillVerifiCodeForPhoneNumConstract.View> implements FillVerifiCodeForPhoneNumConstract.Presenter {
    @Inject
    PersonalInfoModel personalInfoModel;

    @Inject
    LoginModel loginModel;

    @Inject
    public FillVerifiCodeForPhoneNumPresenter() {
    }


    public void retrySendVerificationCode(String countryAreaCode, String newPhoneNumber) {
        if (StringUtil.isEmpty(countryAreaCode)) {
            getView().showToast(R.string.login_choose_country_area);
            return;
        }

        if (StringUtil.isEmpty(newPhoneNumber)) {
            getView().showToast(R.string.login_phone_number_empty);
            return;
        }

        // Removes the first character whatever it is, so "+86" becomes "86". The empty check above
        // guarantees at least one character, so substring cannot throw, and a one-character code
        // becomes an empty string.
        String realCountryAreaCode = countryAreaCode.substring(1);

        subscribe(personalInfoModel.sendModifyPhoneNumberVerificationCode(realCountryAreaCode, newPhoneNumber),
                new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
                    @Override
                    public void onSuccess(HandleResult data) {
                        // The countdown restarts only when the send succeeds, and failures are
                        // left to the observer's default handling.
                        getView().showVerificationCodeTimeLimitCountDown();
                    }
                }));
    }
    public void savePhoneNumber(String countryAreaCode, String phoneNumber, String verificationCode) {
        if (StringUtil.isEmpty(countryAreaCode)) {
            getView().showToast(R.string.login_choose_country_area);
            return;
        }

        if (StringUtil.isEmpty(phoneNumber)) {
            getView().showToast(R.string.login_phone_number_empty);
            return;
        }

        if (StringUtil.isEmpty(verificationCode)) {
            getView().showToast(R.string.myself_input_verificationCode);
            return;
        }

        // The user name is read from the shared login result at call time, so that result must
        // already be set or this line throws.
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        // Drops the leading "+", as retrySendVerificationCode does, for the request and the stored code.
        String realCountryAreaCode = countryAreaCode.substring(1);
        subscribe(personalInfoModel.savePhoneNumber(realCountryAreaCode, phoneNumber, userName, verificationCode),
                new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
                    @Override
                    public void onSuccess(HandleResult handleResult) {
                        //更改内存缓存及本地缓存的远程登录信息
                        GrobalDataContainer.remoteLoginResult.setCountryAreaCode(realCountryAreaCode);
                        GrobalDataContainer.remoteLoginResult.setPhoneNumber(phoneNumber);
                        // Persisting after both setters keeps the stored copy in step with the
                        // in-memory one.
                        LoginUtil.saveLoginInfoToLocal(GrobalDataContainer.remoteLoginResult);

                        getView().closeActivity();
                    }

                    @Override
                    public void onFailed(HandleResult handleResult) {
                        super.onFailed(handleResult);
                        // super runs first so the observer still handles the failure, and then the
                        // event is posted.
                        EventManager.post(new OnVerificationCodeErrorEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventManager.post(new OnVerificationCodeErrorEvent());
                    }
                }));
    }

}
