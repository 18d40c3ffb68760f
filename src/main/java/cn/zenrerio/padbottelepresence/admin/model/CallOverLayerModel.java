/*
 * Fetches map data for a robot during a call: loadMapAndTargetPoint asks for the indoor maps and
 * target points by robot serial number, and downloadMapImage fetches one map image by name. Both
 * return Observables from the shared Retrofit service that send nothing until subscribed.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CallOverLayerModel {

    @Inject
    public CallOverLayerModel() {
    }

    public Observable<IndoorMapVoListResult> loadMapAndTargetPoint(String serialNumber) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("sn", serialNumber); // 机器人序列号

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .loadMapAndTargetPoint(params);
    }

    /**
     * Returns the raw OkHttp ResponseBody rather than a parsed object; the subscriber reads the
     * image bytes and must close the body.
     */
    public Observable<ResponseBody> downloadMapImage(String mapName) {
        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .downloadMapImage(mapName);
    }
}
