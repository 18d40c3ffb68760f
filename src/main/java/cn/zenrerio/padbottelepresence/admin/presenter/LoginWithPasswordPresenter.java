/*
 * Checks the country code, phone number and password the view collected, then logs in by password
 * through the loginModel inherited from ThirdPlatformLoginPresenter. On success the result goes to
 * LoginUtil, saveGetuiId is called, and the view opens the main screen. The first failed check
 * shows its toast and stops before any request is made.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.LoginWithPasswordConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import javax.inject.Inject;

public class LoginWithPasswordPresenter extends ThirdPlatformLoginPresenter<LoginWithPasswordConstract.View> implements LoginWithPasswordConstract.Presenter {

    @Inject
    PersonalInfoModel personalCenterModel;

    @Inject
    public LoginWithPasswordPresenter() {
    }

    @Override
    public void login(CharSequence areaCode, CharSequence phoneNum, CharSequence password) {
        // The checks run in a fixed order, so with several bad fields the user sees only the toast
        // for the first one.
        if(areaCode == null || StringUtil.isEmpty(areaCode.toString())){
            getView().showToast(R.string.login_choose_country_area);
            return;
        }
        if(phoneNum == null || StringUtil.isEmpty(phoneNum.toString())){
            getView().showToast(R.string.login_phone_number_empty);
            return;
        }
        if(password == null || StringUtil.isEmpty(password.toString())){
            getView().showToast(R.string.login_password_empty);
            return;
        }
        // Lengths from 6 to 12 characters inclusive pass: 5 or 13 characters are rejected, while 6
        // and 12 are accepted.
        if(password.toString().length() < 6 || password.toString().length() > 12){
            getView().showToast(R.string.login_password_error);
            return;
        }

        // substring(1) drops the first character of the area code, so "+86" is sent as "86".
        subscribe(loginModel.loginRemoteByPassword(areaCode.toString().substring(1), phoneNum.toString(), password.toString()),
                new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<RemoteLoginResult>() {
                    @Override
                    public void onSuccess(RemoteLoginResult remoteLoginResult) {
                        // LoginUtil receives the login result before saveGetuiId runs and before
                        // the view moves to the main screen.
                        LoginUtil.afterLoginSucess(remoteLoginResult);
                        loginModel.saveGetuiId();

                        getView().goMainActivity();
                    }
                }).setLoaddingMsg(((Context)getView()).getString(R.string.login_logining)));
    }

}
