/*
 * Signs a user in through a ShareSDK third-party platform, then into the app's own account
 * service. authorize starts the platform's user-info request with this presenter as listener, and
 * the platform answers through onError, onCancel or onComplete. A completed user-info request goes
 * on to executePlatformLogin, which picks an identity value and hands it to loginWithThirdParty
 * for the server login. The view is cast to Activity and to Context along the way, so it must be
 * both.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.app.Activity;
import android.content.Context;

import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.UiUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.ThirdPlatformLoginConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 应用第三方账号登陆presenter,当第三方登陆时，需要实现PlatformActionListener
 */
public class ThirdPlatformLoginPresenter<T extends ThirdPlatformLoginConstract.View> extends BasePresenter<T> implements PlatformActionListener {
    /**
     * Stays null until a members injector fills it, so injection must happen before any login
     * request is sent.
     */
    @Inject
    LoginModel loginModel;

    public void authorize(Platform platform) {
        getView().showLoadingDialog();
        // A still-valid authorization is removed first, so each call goes through a fresh
        // authorization rather than reusing the old one.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // Throws ClassCastException unless the view is an Activity.
        ShareSDK.setActivity((Activity) getView());
        // Passing null requests the current user's info, and the result arrives in onComplete with
        // action ACTION_USER_INFOR.
        platform.showUser(null);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.d(TAG_LOG, "onError(),message:" + throwable.getMessage());
        // The dialog is hidden through runOnUiThread so the view is touched on the UI thread,
        // whatever thread delivers this callback.
        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getView().hideLoadingDialog();
            }
        });
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.d(TAG_LOG, "onCancel()");
        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getView().hideLoadingDialog();
            }
        });
    }

    @Override
    public void onComplete(final Platform platform, final int action, HashMap<String, Object> res) {
        LogUtil.d(TAG_LOG, "onComplete()");

        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the user-info action continues; any other action leaves the loading dialog
                // shown and starts no login.
                if (action == Platform.ACTION_USER_INFOR) {
                    getView().hideLoadingDialog();
                    executePlatformLogin(platform, res);
                }
            }
        });

    }

    /**
     * 登陆第三方账号
     */
    private void executePlatformLogin(Platform platform, HashMap<String, Object> res) {
        LogUtil.d(TAG_LOG, "executePlatformLogin()");
        String wxUnionIdKey = "unionid";//注，微信的key是 unionid
        String facebookUnionIdKey = "email";//注，facebook用邮箱
        // Both values are read for every platform. A missing key yields null, which is then passed
        // on as the union id, and a value that is not a String fails the cast.
        String wxUnionId = (String) res.get(wxUnionIdKey);
        String facebookEmail = (String) res.get(facebookUnionIdKey);
        String platformName = platform.getName();
        String userId = platform.getDb().getUserId();
        String nickName = platform.getDb().getUserName();
        String unionId;
        // Example: for Facebook the "email" entry of res becomes unionId; for any other platform
        // name the "unionid" entry is used instead.
        if (!Facebook.NAME.equals(platformName))//微信、QQ、微博等
        {
            unionId = wxUnionId;
        } else { //Facebook专门处理
            unionId = facebookEmail;
        }
        loginWithThirdParty(platformName, unionId, userId, nickName);
    }

    /**
     * 根据第三方的unionId登陆
     */
    private void loginWithThirdParty(String platformName, String unionId, String platformUserId, String platformNickName) {
        LogUtil.d(TAG_LOG, "loginWithThirdParty(),platformName=" + platformName + ",platformUnionId=" + unionId + ",platformUserId=" + platformUserId + ",platformNickName=" + platformNickName);
        //使用第三方登录方式登陆
        subscribe(loginModel.loginRemoteByThirdPartPlatform(platformName, unionId, platformUserId, platformNickName), new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<RemoteLoginResult>() {
            @Override
            public void onSuccess(RemoteLoginResult data) {
                LoginUtil.afterLoginSucess(data);
                loginModel.saveGetuiId();
                getView().goMainActivity();
            }
        }).setLoaddingMsg(((Context) getView()).getResources().getString(R.string.login_logining)));
    }


}
