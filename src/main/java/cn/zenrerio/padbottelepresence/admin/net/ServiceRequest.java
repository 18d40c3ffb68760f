/*
 * Declares the server's HTTP endpoints as a Retrofit interface. RetrofitManager turns this
 * interface into a client, and the model classes fill a Map and call the matching method. Every
 * method but one is a form-encoded POST: the map entries become the body fields, and the response
 * comes back as an Observable of a result type built by the configured converter. The remaining
 * method streams a raw ResponseBody from a URL given at call time. The interface holds no state.
 */
package cn.zenrerio.padbottelepresence.admin.net;

import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.domain.VersionUpdateResult;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.domain.RobotAndInviteResult;
import cn.zenrerio.padbottelepresence.admin.domain.RobotConfigResult;
import cn.zenrerio.padbottelepresence.admin.domain.RobotVideoInviteListResult;
import cn.zenrerio.padbottelepresence.admin.domain.ScanQrcodeResult;
import cn.zenrerio.padbottelepresence.admin.domain.VideoCallResult;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptResult;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ServiceRequest {



    /**
     * 版本更新
     */
    @FormUrlEncoded
    @POST("cloudserver/checkVersionUpdate.action")
    Observable<VersionUpdateResult> getVersionUpdateInfos(@FieldMap Map<String,String> params);

    /**
     * 发送登录验证码
     */
    @FormUrlEncoded
    @POST("service/sendLoginVerificationCode.action")
    Observable<HandleResult> sendLoginVerificationCode(@FieldMap Map<String,String> params);

    /**
     * 保存个推的clientId
     */
    @FormUrlEncoded
    @POST("service/saveGeTuiClientId.action")
    Observable<HandleResult> saveGeTuiClientId(@FieldMap Map<String,String> params);

    /**
     * 账号密码登录平板机
     */
    @FormUrlEncoded
    @POST("service/loginRemoteByPassword.action")
    Observable<RemoteLoginResult> loginRemoteByPassword(@FieldMap Map<String,String> params);

    /**
     * 通过第三方平台登录
     */
    @FormUrlEncoded
    @POST("service/loginRemoteByThirdPartPlatform.action")
    Observable<RemoteLoginResult> loginRemoteByThirdPartPlatform(@FieldMap Map<String,String> params);

    /**
     * 验证用户登录
     */
    @FormUrlEncoded
    @POST("service/validateUserLogin.action")
    Observable<RemoteLoginResult> validateUserLogin(@FieldMap Map<String,String> params);

    /**
     * 验证码登录平板机
     */
    @FormUrlEncoded
    @POST("service/loginRemoteByVerificationCode.action")
    Observable<RemoteLoginResult> loginRemoteByVerificationCode(@FieldMap Map<String,String> params);

    /**
     * 注册时填写完基本信息后保存
     */
    @FormUrlEncoded
    @POST("service/saveRemoteUserBaseInfo.action")
    Observable<HandleResult> saveRemoteUserBaseInfo(@FieldMap Map<String,String> params);

    /**
     * 修改昵称时保存
     */
    @FormUrlEncoded
    @POST("service/saveUserNickname.action")
    Observable<HandleResult> saveUserNickname(@FieldMap Map<String,String> params);

    /**
     * 保存新的手机号
     */
    @FormUrlEncoded
    @POST("service/savePhoneNumber.action")
    Observable<HandleResult> savePhoneNumber(@FieldMap Map<String,String> params);

    /**
     * 通过验证码设置新密码
     */
    @FormUrlEncoded
    @POST("service/savePassword.action")
    Observable<HandleResult> savePassword(@FieldMap Map<String,String> params);

    /**
     * 修改密码时验证验证码是否正确
     */
    @FormUrlEncoded
    @POST("service/submitVerificationCodeForUpdatePassword.action")
    Observable<HandleResult> submitVerificationCodeForUpdatePassword(@FieldMap Map<String,String> params);

    /**
     * 修改密码时发送验证码
     */
    @FormUrlEncoded
    @POST("service/sendModifyPasswordVerificationCode.action")
    Observable<HandleResult> sendModifyPasswordVerificationCode(@FieldMap Map<String,String> params);

    /**
     * 修改绑定的手机号码时发送验证码（给老手机号发短信）
     */
    @FormUrlEncoded
    @POST("service/sendModifyPhoneNumberVerificationCode.action")
    Observable<HandleResult> sendModifyPhoneNumberVerificationCode(@FieldMap Map<String,String> params);

    /**
     * 保存用户头像
     */
    @FormUrlEncoded
    @POST("service/saveUserHeadPhoto.action")
    Observable<HandleResult> saveUserHeadPhoto(@FieldMap Map<String,String> params);

    /**
     * 扫二维码的接口，可能是视频邀请的二维码，也可能是添加机器人的二维码
     */
    @FormUrlEncoded
    @POST("service/scanQrcode.action")
    Observable<ScanQrcodeResult> scanQrcode(@FieldMap Map<String,String> params);

    /**
     * 从固件获取到需要直接调用接口获取需要用的配置
     */
    @FormUrlEncoded
    @POST("service/loadRobotConfig.action")
    Observable<RobotConfigResult> loadRobotConfig(@FieldMap Map<String,String> params);

    /**
     * 根据序列号获取地图
     */
    @FormUrlEncoded
    @POST("indoormap/loadMapAndTargetPointBySerialNumber.action")
    Observable<IndoorMapVoListResult> loadMapAndTargetPoint(@FieldMap Map<String,String> params);

    /**
     * 创建视频邀请
     */
    @FormUrlEncoded
    @POST("service/saveVideoInvite.action")
    Observable<VideoInviteResult> saveVideoInvite(@FieldMap Map<String,String> params);

    /**
     * 获取机器人视频邀请列表
     */
    @FormUrlEncoded
    @POST("service/loadRobotVideoInviteList.action")
    Observable<RobotVideoInviteListResult> loadRobotVideoInviteList(@FieldMap Map<String,String> params);

    /**
     * 扫码接受视频邀请
     */
    @FormUrlEncoded
    @POST("service/acceptVideoInviteByVideoCode.action")
    Observable<VideoInviteAcceptResult> acceptVideoInviteByVideoCode(@FieldMap Map<String,String> params);

    /**
     * 根据视频邀请接受的id获取视频邀请接受的信息
     */
    @FormUrlEncoded
    @POST("service/loadVideoInviteAcceptById.action")
    Observable<VideoInviteAcceptResult> loadVideoInviteAcceptById(@FieldMap Map<String,String> params);

    /**
     * 根据视频邀请的id获取邀请的最新信息
     */
    @FormUrlEncoded
    @POST("service/loadVideoInviteById.action")
    Observable<VideoInviteResult> loadVideoInviteById(@FieldMap Map<String,String> params);

    /**
     * 接受视频邀请
     */
    @FormUrlEncoded
    @POST("service/acceptVideoInvite.action")
    Observable<VideoInviteAcceptResult> acceptVideoInvite(@FieldMap Map<String,String> params);

    /**
     * 删除和机器人的关系
     */
    @FormUrlEncoded
    @POST("service/deleteRobotRelation.action")
    Observable<HandleResult> deleteRobotRelation(@FieldMap Map<String,String> params);

    /**
     * 删除和某个机器人下的某个邀请
     */
    @FormUrlEncoded
    @POST("service/deleteVideoInvite.action")
    Observable<HandleResult> deleteVideoInvite(@FieldMap Map<String,String> params);

    /**
     * 放弃视频邀请
     */
    @FormUrlEncoded
    @POST("service/abandonVideoInvite.action")
    Observable<HandleResult> abandonVideoInvite(@FieldMap Map<String,String> params);

    /**
     * 删除视频邀请接收
     */
    @FormUrlEncoded
    @POST("service/deleteVideoInviteAccept.action")
    Observable<HandleResult> deleteVideoInviteAccept(@FieldMap Map<String,String> params);

    /**
     * 拒绝视频通话
     */
    @FormUrlEncoded
    @POST("service/rejectVideoCall.action")
    Observable<HandleResult> rejectVideoCall(@FieldMap Map<String,String> params);

    /**
     * 同意发起视频通话
     */
    @FormUrlEncoded
    @POST("service/agreeVideoCall.action")
    Observable<HandleResult> agreeVideoCall(@FieldMap Map<String,String> params);

    /**
     * 挂断视频通话
     */
    @FormUrlEncoded
    @POST("service/hangUpVideoCall.action")
    Observable<HandleResult> endVideoCall(@FieldMap Map<String,String> params);

    /**
     * 根据视频邀请主动发起视频通话
     */
    @FormUrlEncoded
    @POST("service/sendVideoCallByInvite.action")
    Observable<VideoCallResult> sendVideoCallByInvite(@FieldMap Map<String, String> params);

    /**
     * 根据机器人主动发起视频通话
     */
    @FormUrlEncoded
    @POST("service/sendVideoCallByRobot.action")
    Observable<VideoCallResult> sendVideoCallByRobot(@FieldMap Map<String, String> params);

    /**
     * 更新服务器已绑定机器人及对应收到的视频邀请
     */
    @FormUrlEncoded
    @POST("service/loadRobotAndVideoInviteAccept.action")
    Observable<RobotAndInviteResult> loadRobotAndVideoInviteAccept(@FieldMap Map<String, String> params);


    @GET
    @Streaming
    Observable<ResponseBody> downloadMapImage(@Url String url);

}
