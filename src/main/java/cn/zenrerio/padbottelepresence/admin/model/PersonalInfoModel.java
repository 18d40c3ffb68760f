/*
 * Builds form-parameter maps for account and profile requests and passes each map to
 * ServiceRequest, which it gets from RetrofitManager.getInstance(). Each method then returns the
 * Observable that the matching ServiceRequest call produces. Every method creates its own HashMap,
 * so the methods share no state and can be called in any order. The order of steps in a flow, such
 * as sending a code, submitting it and then saving a password, is left to the caller. Password
 * arguments go through AESUtil.encode before they are put into a map.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbotlib.utils.AESUtil;
import cn.zenrerio.padbotlib.utils.LocalUtil;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PersonalInfoModel {


    @Inject
    public PersonalInfoModel() {
    }
    /**
     * 注册时填写完基本信息后保存
     */
    public Observable<HandleResult> saveRemoteUserBaseInfo(String userName,String nickName,String password){
        // The keys become the form-field names of the POST body. Retrofit rejects a field map that
        // holds a null key or value, so none of these arguments may be null.
        Map<String ,String> params = new HashMap<>();
        params.put("un",userName);
        params.put("nn",nickName);
        // The caller passes the raw password. Only the result of AESUtil.encode goes into the map,
        // and nothing else here changes the value.
        params.put("pw",AESUtil.encode(password));
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).saveRemoteUserBaseInfo(params);
    }

    /**
     * 修改昵称时保存
     */
    public Observable<HandleResult> saveUserNickname(String userName,String nickName){
        Map<String ,String> params = new HashMap<>();
        params.put("un",userName);
        params.put("nn",nickName);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).saveUserNickname(params);
    }

    /**
     * 保存新的手机号
     */
    public Observable<HandleResult> savePhoneNumber(String countryCode,String newPhoneNumber,String userName,String verificationCode){
        Map<String ,String> params = new HashMap<>();
        params.put("ca",countryCode);
        params.put("pn",newPhoneNumber);
        params.put("un",userName);
        params.put("vc",verificationCode);
        // The literal p is sent under at. The same at value is also sent by
        // submitVerificationCodeForUpdatePassword, sendModifyPasswordVerificationCode and
        // sendModifyPhoneNumberVerificationCode.
        params.put("at","p");
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).savePhoneNumber(params);
    }

    /**
     * 通过验证码设置新密码
     */
    public Observable<HandleResult> savePasswordByVerificationCode(String countryCode,String phoneNumber,String newPassword){
        Map<String ,String> params = new HashMap<>();
        params.put("ca",countryCode);
        params.put("pn",phoneNumber);
        // ra is fixed to the literal VIDEO_ROBOT, and no argument can change it.
        params.put("ra","VIDEO_ROBOT");
        params.put("pw", AESUtil.encode(newPassword));
        // This map carries no verification code, unlike the map in
        // submitVerificationCodeForUpdatePassword. It is posted to the savePassword endpoint, not
        // to an endpoint named after this method.
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).savePassword(params);
    }

    /**
     * 保存用户头像
     */
    public Observable<HandleResult> saveUserHeadPhoto(String userName,String fileUuidName) {
        Map<String, String> params = new HashMap<>();
        params.put("un", userName);
        params.put("fn", fileUuidName);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).saveUserHeadPhoto(params);
    }

    /**
     * 修改密码时验证验证码是否正确
     */
    public Observable<HandleResult> submitVerificationCodeForUpdatePassword(String countryCode,String phoneNumber,String verificationCode){
        Map<String ,String> params = new HashMap<>();
        params.put("ca",countryCode);
        params.put("pn",phoneNumber);
        params.put("vc",verificationCode);
        params.put("at","p");
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).submitVerificationCodeForUpdatePassword(params);
    }

    /**
     * 修改密码时发送验证码
     */
    public Observable<HandleResult> sendModifyPasswordVerificationCode(String countryCode,String phoneNumber){
        Map<String ,String> params = new HashMap<>();
        params.put("ca",countryCode);
        params.put("pn",phoneNumber);
        params.put("at","p");
        // lg is read from LocalUtil on every call, so a change of language takes effect on the
        // next request without rebuilding the model.
        params.put("lg", LocalUtil.getCurrentLanguage());
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).sendModifyPasswordVerificationCode(params);
    }

    /**
     * 修改绑定的手机号码时发送验证码（给老手机号发短信）
     */
    public Observable<HandleResult> sendModifyPhoneNumberVerificationCode(String countryCode,String phoneNumber){
        Map<String ,String> params = new HashMap<>();
        params.put("ca",countryCode);
        params.put("pn",phoneNumber);
        params.put("at","p");
        // The map holds the same four fields as in sendModifyPasswordVerificationCode. Only the
        // endpoint differs.
        params.put("lg",LocalUtil.getCurrentLanguage());
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).sendModifyPhoneNumberVerificationCode(params);

    }

    /**
     * 退出登录
     */
    public Observable<BaseResult> logout(String userId,String loginName){
        Map<String ,String> params = new HashMap<>();
        params.put("u",userId);
        params.put("l",loginName);
        return null;
    }
}
