/*
 * Wraps each video-invitation request in one method. Each method builds a new HashMap of form
 * fields, gets ServiceRequest from RetrofitManager and returns the Observable of the matching
 * endpoint. The methods share no state. Which id goes where is up to the caller: invite ids go
 * under ii and accept ids under ai, so an id returned in a VideoInviteResult belongs in the ii
 * methods, and an id from a VideoInviteAcceptResult belongs in the ai methods.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbottelepresence.admin.domain.RobotVideoInviteListResult;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptResult;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteResult;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VideoInvitationModel {


    @Inject
    public VideoInvitationModel() {
    }

    /**
     * 创建视频邀请
     */
    public Observable<VideoInviteResult> saveVideoInvite(String mainUser,String robotUuid,String inviterJson){
        Map<String ,String> params = new HashMap<>();
        params.put("mu",mainUser);
        params.put("ru",robotUuid);
        // inviterJson is sent as one string field with no checks, so the caller must pass text
        // that is already serialized.
        params.put("ij",inviterJson);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).saveVideoInvite(params);
    }

    /**
     * 获取视频邀请
     */
    public Observable<RobotVideoInviteListResult> loadRobotVideoInviteList(String robotUuid,String mainUser){
        Map<String ,String> params = new HashMap<>();
        params.put("ru",robotUuid);
        params.put("mu",mainUser);
        // Uses the same ru and mu keys as saveVideoInvite, so a robot UUID and a mainUser value
        // that work for creating an invite also work for listing invites.
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).loadRobotVideoInviteList(params);
    }

    /**
     * 扫码接受视频邀请
     */
    public Observable<VideoInviteAcceptResult> acceptVideoInviteByVideoCode(String videoCode,String userName) {
        // The parameter order is videoCode then userName, the reverse of acceptVideoInvite. The
        // map keys, not the argument order, decide which field is which, so swapping the arguments
        // still sends them under the wrong keys.
        Map<String, String> params = new HashMap<>();
        params.put("un", userName);
        params.put("vc", videoCode);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).acceptVideoInviteByVideoCode(params);
    }

    /**
     * 根据视频邀请接受的id获取视频邀请接受的信息
     */
    public Observable<VideoInviteAcceptResult> loadVideoInviteAcceptById(String acceptId) {
        Map<String, String> params = new HashMap<>();
        // An accept id goes under ai. Passing an invite id here sends the wrong kind of id,
        // because invite ids use ii.
        params.put("ai", acceptId);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).loadVideoInviteAcceptById(params);
    }

    /**
     * 根据视频邀请的id获取邀请的最新信息
     */
    public Observable<VideoInviteResult> loadVideoInviteById(String inviteId) {
        Map<String, String> params = new HashMap<>();
        params.put("ii", inviteId);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).loadVideoInviteById(params);
    }

    /**
     * 接受视频邀请
     */
    public Observable<VideoInviteAcceptResult> acceptVideoInvite(String userName,String inviteId) {
        // This takes an invite id directly, while acceptVideoInviteByVideoCode takes a scanned
        // video code. Both return a VideoInviteAcceptResult.
        Map<String, String> params = new HashMap<>();
        params.put("un", userName);
        params.put("ii", inviteId);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).acceptVideoInvite(params);
    }

    /**
     * 删除和机器人的关系
     */
    public Observable<HandleResult> deleteRobotRelation(String mainUser,String robotUuid){
        Map<String ,String> params = new HashMap<>();
        params.put("mu",mainUser);
        params.put("ru",robotUuid);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).deleteRobotRelation(params);
    }

    /**
     * 删除和某个机器人下的某个邀请
     */
    public Observable<HandleResult> deleteVideoInvite(String inviteId){
        Map<String ,String> params = new HashMap<>();
        // The map is identical to the one in abandonVideoInvite. Only the endpoint decides whether
        // the invite is deleted or abandoned.
        params.put("ii",inviteId);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).deleteVideoInvite(params);
    }

    /**
     * 放弃视频邀请
     */
    public Observable<HandleResult> abandonVideoInvite(String inviteId){
        Map<String ,String> params = new HashMap<>();
        params.put("ii",inviteId);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).abandonVideoInvite(params);
    }

    /**
     * 删除视频邀请接收
     */
    public Observable<HandleResult> deleteVideoInviteAccept(String acceptId){
        Map<String ,String> params = new HashMap<>();
        // This removes an accept record by its ai id, which is separate from deleteVideoInvite,
        // where the invite itself is keyed by ii.
        params.put("ai",acceptId);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).deleteVideoInviteAccept(params);
    }
}
