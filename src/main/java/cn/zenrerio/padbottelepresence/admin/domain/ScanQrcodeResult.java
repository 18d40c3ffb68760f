/*
 * Holds the server's answer to a scanned QR code: an action type string and two nested records, a
 * robot-use record and a video-invite record, from JSON keys "ur" and "vi". It is parcelled after
 * its BaseResult part, and either nested record may be null in the parcel.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zenrerio.padbotlib.domain.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ScanQrcodeResult extends BaseResult{
    @SerializedName("ur")
    private ScanUseRobotVo scanUseRobotVo;

    @SerializedName("at")
    private String actionType;

    @SerializedName("vi")
    private VideoInviteAcceptVo videoInviteAcceptVo;

    /**
     * Reads actionType first and the two nested objects after it. That is not the field
     * declaration order, but it matches writeToParcel, and that pairing is what must be kept.
     */
    protected ScanQrcodeResult(Parcel in) {
        super(in);
        actionType = in.readString();
        scanUseRobotVo = in.readParcelable(ScanUseRobotVo.class.getClassLoader());
        videoInviteAcceptVo = in.readParcelable(VideoInviteAcceptVo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields precede the own ones because the constructor hands the stream to super(in)
        // first. A null nested object is written as a null marker and read back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(actionType);
        dest.writeParcelable(scanUseRobotVo, flags);
        dest.writeParcelable(videoInviteAcceptVo, flags);
    }

    public static final Parcelable.Creator<ScanQrcodeResult> CREATOR = new Parcelable.Creator<ScanQrcodeResult>() {
        @Override
        public ScanQrcodeResult createFromParcel(Parcel in) {
            return new ScanQrcodeResult(in);
        }

        @Override
        public ScanQrcodeResult[] newArray(int size) {
            return new ScanQrcodeResult[size];
        }
    };

    public ScanUseRobotVo getScanUseRobotVo() {
        return scanUseRobotVo;
    }

    public void setScanUseRobotVo(ScanUseRobotVo scanUseRobotVo) {
        this.scanUseRobotVo = scanUseRobotVo;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public VideoInviteAcceptVo getVideoInviteAcceptVo() {
        return videoInviteAcceptVo;
    }

    public void setVideoInviteAcceptVo(VideoInviteAcceptVo videoInviteAcceptVo) {
        this.videoInviteAcceptVo = videoInviteAcceptVo;
    }
}
