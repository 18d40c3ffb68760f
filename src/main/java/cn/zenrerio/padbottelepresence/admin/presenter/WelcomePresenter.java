/*
 * Decides where the welcome screen goes next and records the push client id. checkLastLoginInfo
 * revalidates a stored login with the server, or, when none is stored, waits one second before
 * opening the verification-code login. The event handler keeps the received id in a static field
 * on LoginModel and persists it through the injected loginModel.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbotlib.event.OnGetuiClientIdReceivedEvent;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingPageObserver;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.constract.WelcomeConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomePresenter extends BasePresenter<WelcomeConstract.View> implements WelcomeConstract.Presenter {


    @Inject
    LoginModel loginModel;

    /**
     * loginModel is set only after this constructor returns, by the members injector, so it is
     * still null here.
     */
    @Inject
    public WelcomePresenter() {

    }

    private void validateUserLogin(RemoteLoginResult lastRemoteLoginResult) {
        // Sends the stored user name and login uuid. A failed response and an error both fall back
        // to the verification-code login.
        subscribe(loginModel.validateUserLogin(lastRemoteLoginResult.getUserName(), lastRemoteLoginResult.getLoginUuid()), new LoadingPageObserver(getView(), new SuccessObserverListener<RemoteLoginResult>() {
            @Override
            public void onSuccess(RemoteLoginResult data) {
                LoginUtil.afterLoginSucess(data);
                loginModel.saveGetuiId();
                getView().goMainActivity();
            }

            @Override
            public void onFailed(RemoteLoginResult data) {
                getView().goLoginWithVerifiCodeActivity();
            }

            @Override
            public void onError(Throwable e) {
                getView().goLoginWithVerifiCodeActivity();
            }
        }));
    }

    public void checkLastLoginInfo() {

        RemoteLoginResult lastRemoteLoginResult = LoginUtil.getLastLoginInfo();
        if (lastRemoteLoginResult != null) {
            validateUserLogin(lastRemoteLoginResult);
        } else {
            // The 1000 ms delay keeps the welcome screen visible for about a second before
            // navigating.
            TeleAdminApplication.getUiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //跳转登陆页
                    getView().goLoginWithVerifiCodeActivity();
                }
            }, 1000);
        }
    }


    /**
     * Sticky delivery means an id posted before registration still arrives; removing it afterwards
     * stops later subscribers from receiving it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OnGetuiClientIdReceivedEvent event) {
        LogUtil.d("getui", "WelcomePresenter收到个推 clientId=" + event.getClientID());
        LoginModel.mGetuiClientId = event.getClientID();
        loginModel.saveGetuiId();
        EventManager.removeStickyEvent(event);
    }

}
