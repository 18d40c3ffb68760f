/*
 * Builds the login-related requests against ServiceRequest: sending an SMS code, logging in by
 * code, password or third-party platform, validating a stored login key, and saving the push
 * client id. Each request method fills a fresh string map and returns an unsubscribed Observable
 * for the caller to run. Only saveGetuiId subscribes by itself: it reads the static client id and
 * the global login result, posts the id on a background thread, and sets the static flag on
 * success so later calls skip the request.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbotlib.net.listener.DefaultObserverListener;
import cn.zenrerio.padbotlib.net.observer.DefaultObserver;
import cn.zenrerio.padbotlib.utils.AESUtil;
import cn.zenrerio.padbotlib.utils.LocalUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.TeleAdminConstants;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginModel {

    /**
     * Static, so shared by every LoginModel instance; it has to be set before saveGetuiId can send
     * anything, because saveGetuiId skips the request while this is empty.
     */
    public static String mGetuiClientId;
    /**
     * Written only in the success callback of saveGetuiId, so a failed save leaves it false and a
     * later call tries again.
     */
    public static boolean isSaveGetuiClientId;  // app启动的过程中只需要调用一次保存个推id的接口

    @Inject
    public LoginModel() {
    }

    /**
     * Only asks the server to send a code; the code is then passed to
     * loginRemoteByVerificationCode together with the same country code and number.
     */
    public Observable<HandleResult> sendLoginVerificationCode(String countryCode, String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("ca", countryCode); // 国际区号
        params.put("pn", phoneNumber); // 号码
        params.put("at", "p"); // 平台类型
        params.put("lg", LocalUtil.getCurrentLanguage()); // 语言类型

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .sendLoginVerificationCode(params);
    }


    /**
     * Unlike the password login, this also sends the fixed device type VIDEO_ROBOT alongside the
     * code.
     */
    public Observable<RemoteLoginResult> loginRemoteByVerificationCode(String countryCode, String phoneNumber, String verificationCode) {
        Map<String, String> params = new HashMap<>();
        params.put("ca", countryCode);  // 手机国际区号
        params.put("pn", phoneNumber); // 手机号码
        params.put("vc", verificationCode); // 验证码
        params.put("ra", "VIDEO_ROBOT"); // 移动设备类型
        params.put("at", "p"); // 平台类型
        params.put("av", TeleAdminConstants.APP_VERSION);    // App版本号
        params.put("lg", LocalUtil.getCurrentLanguage());   // 语言类型

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .loginRemoteByVerificationCode(params);
    }


    public Observable<RemoteLoginResult> loginRemoteByPassword(String countryCode, String phoneNumber, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ca", countryCode); // 手机国际区号
        params.put("pn", phoneNumber); // 手机号码
        // The map holds only the AESUtil-encoded form of the password, never the text passed in.
        params.put("pw", AESUtil.encode(password));  // 用户密码
        params.put("at", "p");   // 应用类型
        params.put("av", TeleAdminConstants.APP_VERSION);  // App版本号
        params.put("lg", LocalUtil.getCurrentLanguage());  // 语言类型

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .loginRemoteByPassword(params);
    }


    /**
     * No country code or phone number is sent here; the platform's nickname goes as the nickname.
     */
    public Observable<RemoteLoginResult> loginRemoteByThirdPartPlatform(String platform, String platformUser, String platformOpenId, String nickName) {
        // Sends the same VIDEO_ROBOT device type as the code login; the platform user, open id and
        // nickname go into the map exactly as given.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pf", platform);  // 第三方平台
        params.put("pu", platformUser); // 第三方平台用户名
        params.put("po", platformOpenId);  // 第三方平台OpenId
        params.put("nn", nickName); // 昵称
        params.put("ra", "VIDEO_ROBOT");  // 移动设备类型
        params.put("at", "p");  // 应用类型
        params.put("av", TeleAdminConstants.APP_VERSION);  // App版本号
        params.put("lg", LocalUtil.getCurrentLanguage());  // 语言类型

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .loginRemoteByThirdPartPlatform(params);
    }

    /**
     * 验证是否是正确的客户端登录密钥
     */
    public Observable<RemoteLoginResult> validateUserLogin(String userName, String loginKey) {
        // Unlike the other login requests, no language key is sent here, only user, key, app type
        // and version.
        Map<String, String> params = new HashMap<String, String>();
        params.put("un", userName);	// 用户标识
        params.put("lu", loginKey);	// 客户端登录密钥
        params.put("at", "p");	// 应用类型
        params.put("av", TeleAdminConstants.APP_VERSION);    //app版本号

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .validateUserLogin(params);
    }

    /**
     * 保存此终端个推id（此接口请在登录成功后调用）
     */
    private Observable<HandleResult> saveGeTuiClientId(String userId, String clientId) {
        // Private, so reached only through saveGetuiId, which supplies the user id from the stored
        // global login result.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ui", userId);	// 用户标识
        params.put("ci", clientId);	// 个推编号
        params.put("at", "p");	// 应用类型
        params.put("av", TeleAdminConstants.APP_VERSION);  // app版本号
        params.put("lg", LocalUtil.getCurrentLanguage());

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .saveGeTuiClientId(params);
    }


    /**
     * 保存此终端个推id（此接口请在登录成功后调用）
     */
    public void saveGetuiId() {
        // Once the flag is true, or while no client id is known, nothing is sent, which keeps this
        // to one successful save per launch.
        if (!isSaveGetuiClientId && StringUtil.isNotEmpty(LoginModel.mGetuiClientId)) {
            // The user id comes from the global login result, so called before login this returns
            // quietly and leaves the flag false for a later attempt.
            if (GrobalDataContainer.remoteLoginResult != null) {
                LogUtil.d("getui", "保存个推id...GetuiClientId=" + mGetuiClientId);

                // The request runs on the io scheduler and the callback on the Android main
                // thread; if this method is called again before the first reply arrives, the flag
                // is still false and a second request is sent.
                saveGeTuiClientId(GrobalDataContainer.remoteLoginResult.getUserId(), mGetuiClientId)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultObserver<>(new DefaultObserverListener<HandleResult>() {

                            // Only success is handled in this listener; on an error the flag is
                            // not touched and stays false.
                            @Override
                            public void onSuccess(HandleResult handleResult) {
                                LogUtil.d("getui", "保存个推id成功");
                                isSaveGetuiClientId = true;
                            }
                        }));
            }
        }
    }

}
