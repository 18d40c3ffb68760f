/*
 * Describes one video call between an initiator and a receiver: the call id, each side's user name
 * and nickname, and each side's app version as an int, mapped from short JSON keys. Unlike the
 * other records here it does not implement Parcelable and has no parcel code.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so the strings start as null and both versions as
 * 0 until they are set or filled by Gson.
 */
public class VideoCallVo{

    /***
     *  通话id
     */
    @SerializedName("ci")
    private String callingId;
    /***
     *  发起呼叫用户的用户名
     */
    @SerializedName("iu")
    private String initiatorName;
    /***
     *  发起呼叫用户的昵称
     */
    @SerializedName("in")
    private String initiatorNickname;
    /***
     *  接收用户的用户名
     */
    @SerializedName("ru")
    private String receiverName;
    /***
     *  接收用户的昵称
     */
    @SerializedName("rn")
    private String receiverNickname;
    /***
     *  发起人App版本
     */
    @SerializedName("iv")
    private int initiatorAppVersion;
    /***
     *  接收人App版本
     */
    @SerializedName("rv")
    private int receiverAppVersion;

    public String getCallingId() {
        return callingId;
    }

    public void setCallingId(String callingId) {
        this.callingId = callingId;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public String getInitiatorNickname() {
        return initiatorNickname;
    }

    public void setInitiatorNickname(String initiatorNickname) {
        this.initiatorNickname = initiatorNickname;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverNickname() {
        return receiverNickname;
    }

    public void setReceiverNickname(String receiverNickname) {
        this.receiverNickname = receiverNickname;
    }

    /**
     * Returns 0 when the JSON lacked key "iv", since Gson leaves the int default in place.
     */
    public int getInitiatorAppVersion() {
        return initiatorAppVersion;
    }

    public void setInitiatorAppVersion(int initiatorAppVersion) {
        this.initiatorAppVersion = initiatorAppVersion;
    }

    /**
     * Likewise returns 0 when key "rv" was absent from the JSON.
     */
    public int getReceiverAppVersion() {
        return receiverAppVersion;
    }

    public void setReceiverAppVersion(int receiverAppVersion) {
        this.receiverAppVersion = receiverAppVersion;
    }
}
