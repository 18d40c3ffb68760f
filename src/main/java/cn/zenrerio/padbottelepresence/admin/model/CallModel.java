/*
 * Wraps the video-call endpoints of ServiceRequest. Each method packs its arguments into a new
 * string map under short keys and returns the Observable from the shared RetrofitManager without
 * subscribing, so no request goes out until the caller subscribes. Two methods start a call,
 * either toward a named robot or through an invite id, and the reject, end and agree methods share
 * one user-name and call-id key pair.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbottelepresence.admin.domain.VideoCallResult;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CallModel {

    @Inject
    public CallModel() {
    }

    /**
     * Starts a call by naming both the mobile user and the robot; it yields the same
     * VideoCallResult type as the invite path below, so callers can handle both alike.
     */
    public Observable<VideoCallResult> sendVideoCallByRobot(String mobileUser, String robotUser) {
        Map<String, String> params = new HashMap<>();
        params.put("mu", mobileUser); // 移动用户
        params.put("ru", robotUser);  // 机器人
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class)
                .sendVideoCallByRobot(params);
    }

    public Observable<VideoCallResult> sendVideoCallByInvite(String mobileUser, String inviteId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("mu", mobileUser); // 移动用户
        params.put("ai", inviteId);  // 受邀信息ID

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .sendVideoCallByInvite(params);
    }

    /**
     * Reject, end and agree send identical maps with the same two keys, so only the endpoint
     * invoked tells the server which action is meant; swapping the method call changes the action.
     */
    public Observable<HandleResult> rejectVideoCall(String userName, String videoCallId) {
        Map<String, String> params = new HashMap<>();
        params.put("un", userName);
        params.put("ci", videoCallId);

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .rejectVideoCall(params);
    }

    public Observable<HandleResult> endVideoCall(String userName, String videoCallId) {
        Map<String, String> params = new HashMap<>();
        params.put("un", userName);
        params.put("ci", videoCallId);

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .endVideoCall(params);
    }

    public Observable<HandleResult> agreeVideoCall(String userName, String videoCallId) {
        Map<String, String> params = new HashMap<>();
        params.put("un", userName);
        params.put("ci", videoCallId);

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .agreeVideoCall(params);
    }
}
