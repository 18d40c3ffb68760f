/*
 * Event carrying the scanned QR code text in resutl; unlike most events here, a setter can replace
 * the value after construction.
 */
package cn.zenrerio.padbotlib.event;

/**
 * 二维码扫描结果
 */

public class OnQrcodeScanResultEvent {

    private String resutl;

    public OnQrcodeScanResultEvent(String resutl) {
        this.resutl = resutl;
    }

    public String getResutl() {
        return resutl;
    }

    public void setResutl(String resutl) {
        this.resutl = resutl;
    }
}
