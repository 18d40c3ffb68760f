/*
 * Drives the password-reset verification-code screen by asking PersonalInfoModel to resend a code
 * or to check one the user typed, then reporting back through the view. Each request goes to the
 * inherited subscribe with a LoadingDialogToastObserver built on the view, so the view object must
 * also be an Android Context or the cast throws. An accepted code moves the user on with that
 * code. A rejected code, or any error, posts OnVerificationCodeErrorEvent on the EventManager bus.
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
import cn.zenrerio.padbottelepresence.admin.constract.FillVerifiCodeForPasswordConstract;
import cn.zenrerio.padbottelepresence.admin.event.OnVerificationCodeErrorEvent;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import javax.inject.Inject;

public class FillVerifiCodeForPasswordPresenter extends BasePresenter<FillVerifiCodeForPasswordConstract.View> implements FillVerifiCodeForPasswordConstract.Presenter {
    @Inject
    PersonalInfoModel personalInfoModel;

    @Inject
    public FillVerifiCodeForPasswordPresenter() {
    }

    /**
     * The area code and number are sent on unchanged, with no empty checks, and the view's
     * countdown restarts only after the request succeeds.
     */
    public void retrySendModifyPasswordVerificationCode(String countryAreaCode, String phoneNumber) {
        subscribe(personalInfoModel.sendModifyPasswordVerificationCode(countryAreaCode, phoneNumber), new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
            @Override
            public void onSuccess(HandleResult data) {
                getView().showVerificationCodeTimeLimitCountDown();
            }
        }));
    }

    public void submitVerificationCodeForUpdatePassword(String countryAreaCode, String phoneNumber, String verificationCode) {
        // The checks run in order, and the first empty field shows its toast and returns, so at
        // most one message appears and no request is sent.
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

        subscribe(personalInfoModel.submitVerificationCodeForUpdatePassword(countryAreaCode, phoneNumber, verificationCode), new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
            @Override
            public void onSuccess(HandleResult data) {
                // The same code the server accepted is passed to the next screen rather than
                // dropped.
                getView().goResetPasswordActivity(verificationCode);
            }

            @Override
            public void onFailed(HandleResult handleResult) {
                // super runs first so the observer's own failure handling still happens before the
                // event is posted.
                super.onFailed(handleResult);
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
