/*
 * Asks the server for a robot's configuration. It sends the robot UUID and robot1Number as form
 * fields and hands back the RobotConfigResult Observable from ServiceRequest.loadRobotConfig.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbottelepresence.admin.domain.RobotConfigResult;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RobotInfoModel {


    @Inject
    public RobotInfoModel() {
    }


    /**
     * 从固件获取到需要直接调用接口获取需要用的配置
     */
    public Observable<RobotConfigResult> loadRobotConfig(String robotUuid, String robot1Number){
        Map<String ,String> params = new HashMap<>();
        // A new map is built for each call. Retrofit rejects null field-map values, so both
        // arguments must be non-null.
        params.put("ru",robotUuid);
        params.put("sn",robot1Number);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).loadRobotConfig(params);
    }

}
