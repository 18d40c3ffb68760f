/*
 * Sends a scanned QR code string together with the user name to the scanQrcode endpoint and
 * returns the ScanQrcodeResult Observable.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbottelepresence.admin.domain.ScanQrcodeResult;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ScanQrcodeModel {


    @Inject
    public ScanQrcodeModel() {
    }


    /**
     * 扫二维码的接口，可能是视频邀请的二维码，也可能是添加机器人的二维码
     */
    public Observable<ScanQrcodeResult> scanQrcode(String userName,String qrcode){
        Map<String ,String> params = new HashMap<>();
        params.put("un",userName);
        // The raw qrcode text is sent unchanged, and this class does no parsing. Neither argument
        // may be null, because Retrofit rejects null field-map values.
        params.put("qc",qrcode);
        return RetrofitManager.getInstance().getRequest(ServiceRequest.class).scanQrcode(params);
    }
}
