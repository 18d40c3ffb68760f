/*
 * Loads, for one user name, the robots and accepted video invites in a single request: the user
 * name goes into a fresh map under the un key, and the ServiceRequest call from the shared
 * RetrofitManager is returned unsubscribed, so the caller chooses the schedulers and starts it.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbottelepresence.admin.domain.RobotAndInviteResult;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MainModel {
    @Inject
    public MainModel() {

    }

    /**
     * 加载机器人和视频邀请
     */
    public Observable<RobotAndInviteResult> loadRobotAndVideoInviteAccept(String userName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("un", userName);	// 用户标识

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .loadRobotAndVideoInviteAccept(params);
    }
}
