/*
 * Keeps the login session in three places: the local cache via CacheDataUtils, the static
 * GrobalDataContainer.remoteLoginResult, and RetrofitManager's base parameters. afterLoginSucess
 * runs after a successful login: it adds username and loginuuid as base parameters, writes the
 * result to the cache, publishes it in GrobalDataContainer, authenticates with the call service
 * and starts WebsyncService. getLastLoginInfo and getLastLoginSuccessPhoneInfo read the cached
 * JSON back, and deleteLocalLoginInfo clears the user record and the in-memory result. A per-user
 * flag records whether personal info setup was skipped.
 */
package cn.zenrerio.padbottelepresence.admin.utils;

import android.content.Intent;

import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbotlib.service.call.CallManager;
import cn.zenrerio.padbotlib.service.push.WebsyncService;
import cn.zenrerio.padbotlib.utils.CacheDataUtils;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.domain.LastLoginSuccessPhoneInfo;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

public class LoginUtil {

    /**
     * 保存登录手机号字段（包含手机号和对应的注册码）
     */
    public static final String LAST_LOGIN_SUCCESS_PHONE_INFO_KEY = "LAST_LOGIN_SUCCESS_PHONE_INFO";

    /**
     * 保存用户信息字段
     */
    public static final String LAST_LOGIN_USER_INFO_KEY = "LAST_LOGIN_USER";

    /**
     * 保存是否跳过了个人信息设置的标志位
     */
    public static final String IS_SKIP_MY_INFO_SET = "IS_SKIP_MY_INFO_SET";

    /**
     * 删除本地保存的上次登录信息
     */
    public static void deleteLocalLoginInfo() {

        //删除登录信息
        CacheDataUtils.deleteLocalData(TeleAdminApplication.getAppContext(), LAST_LOGIN_USER_INFO_KEY);
        // Removing LAST_LOGIN_USER_INFO_KEY above leaves the phone info under
        // LAST_LOGIN_SUCCESS_PHONE_INFO_KEY in place, so getLastLoginSuccessPhoneInfo still
        // returns it afterwards; the in-memory copy is cleared here as well.
        GrobalDataContainer.remoteLoginResult = null;

        //重置标志位
        LoginModel.isSaveGetuiClientId = false;
    }

    /**
     * Phone info is written only when the phone number is non-empty, while the full login result
     * is always serialized to JSON and written under LAST_LOGIN_USER_INFO_KEY.
     */
    public static void saveLoginInfoToLocal(RemoteLoginResult loginResult) {

        //保存登录的手机号信息
        if (StringUtil.isNotEmpty(loginResult.getPhoneNumber())) {

            String area = loginResult.getCountryAreaCode();
            if (StringUtil.isNotEmpty(area)) {

                // Strips every "+" from the area code, so "+1" becomes "1"; a null or empty code
                // is passed through unchanged.
                area = area.replace("+", "");
            }

            LastLoginSuccessPhoneInfo lastLoginSuccessPhoneInfo = new LastLoginSuccessPhoneInfo(area, loginResult.getPhoneNumber());
            String lastLoginSuccessPhoneInfoJson = JsonUtil.objectToJson(lastLoginSuccessPhoneInfo);
            CacheDataUtils.saveLocalData(TeleAdminApplication.getAppContext(), LAST_LOGIN_SUCCESS_PHONE_INFO_KEY, lastLoginSuccessPhoneInfoJson);
        }

        //保存用户信息
        String userInfoJson = JsonUtil.objectToJson(loginResult);
        CacheDataUtils.saveLocalData(TeleAdminApplication.getAppContext(), LAST_LOGIN_USER_INFO_KEY, userInfoJson);
    }

    /**
     * 保存是否跳过了个人信息设置
     */
    public static void saveSkipMyInfoSet(String userName) {
        // The flag is stored as 1 under the user name. isSkipMyInfoSet reads it with a default of
        // 0, so a user who never skipped reads false.
        CacheDataUtils.saveLocalData(TeleAdminApplication.getAppContext(), userName, IS_SKIP_MY_INFO_SET, 1);
    }

    /**
     * 是否跳过了个人信息设置
     */
    public static boolean isSkipMyInfoSet(RemoteLoginResult loginResult) {

        if(loginResult==null){
            return false;
        }

        return CacheDataUtils.getLocalIntData(TeleAdminApplication.getAppContext(), loginResult.getUserName(), IS_SKIP_MY_INFO_SET, 0) == 1;
    }

    /**
     * 获取缓存的上次登录成功时的手机号信息
     *
     * @return null为不存在
     */
    public static LastLoginSuccessPhoneInfo getLastLoginSuccessPhoneInfo() {

        String lastLoginSuccessPhoneInfoJson = CacheDataUtils.getLocalStringData(TeleAdminApplication.getAppContext(), LAST_LOGIN_SUCCESS_PHONE_INFO_KEY);

        LastLoginSuccessPhoneInfo lastLoginSuccessPhoneInfo = null;
        // An empty or absent cache entry gives null without a parse attempt.
        if (StringUtil.isNotEmpty(lastLoginSuccessPhoneInfoJson)) {

            lastLoginSuccessPhoneInfo = JsonUtil.jsonToObject(lastLoginSuccessPhoneInfoJson, LastLoginSuccessPhoneInfo.class);
        }

        return lastLoginSuccessPhoneInfo;
    }

    /**
     * 获取缓存的上次的登录信息
     *
     * @return null为不存在
     */
    public static RemoteLoginResult getLastLoginInfo() {

        String loginInfoJson = CacheDataUtils.getLocalStringData(TeleAdminApplication.getAppContext(), LAST_LOGIN_USER_INFO_KEY);

        RemoteLoginResult loginResult = null;
        if (StringUtil.isNotEmpty(loginInfoJson)) {

            loginResult = JsonUtil.jsonToObject(loginInfoJson, RemoteLoginResult.class);
        }

        return loginResult;
    }

    /**
     * 启动WebSyncService
     */
    private static void startWebsyncService() {

        Intent webSyncIntent = new Intent(TeleAdminApplication.getAppContext(), WebsyncService.class);
        // Reads GrobalDataContainer.remoteLoginResult, so it must be set before this runs;
        // afterLoginSucess assigns it before calling here.
        webSyncIntent.putExtra("EXTRA_KEY_USER_NAME", GrobalDataContainer.remoteLoginResult.getUserName());
        webSyncIntent.putExtra("EXTRA_KEY_lOGIN_UUID", GrobalDataContainer.remoteLoginResult.getLoginUuid());
        // The register-app and app-type extras are fixed values, the same for every user.
        webSyncIntent.putExtra("EXTRA_KEY_REGISTER_APP", "VIDEO_ROBOT");
        webSyncIntent.putExtra("EXTRA_KEY_APP_TYPE", "p");
        TeleAdminApplication.getAppContext().startService(webSyncIntent);
    }

    /**
     * 连接环信通话服务器
     */
    private static void callAuthenticate(String easemobUsername) {

        CallManager.getInstance().authenticate(easemobUsername, "EASEMOB_PASSWORD_PLACEHOLDER", null);
    }

    public static void afterLoginSucess(RemoteLoginResult loginResult) {

        // Registers the user name and login UUID as base parameters with RetrofitManager before
        // the remaining steps.
        RetrofitManager.getInstance().appendBaseParams("username", loginResult.getUserName());
        RetrofitManager.getInstance().appendBaseParams("loginuuid", loginResult.getLoginUuid());

        //保存用户名、登录手机号等登录信息到本地
        LoginUtil.saveLoginInfoToLocal(loginResult);

        //用于缓存登录结果
        GrobalDataContainer.remoteLoginResult = loginResult;

        //连接环信通话服务器
        callAuthenticate(loginResult.getEasemobUsername());

        //启动WebSyncService
        startWebsyncService();
    }
}
