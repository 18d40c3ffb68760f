/*
 * Carries the server's record of a login on this device. It is parsed from JSON through the short
 * keys given by @SerializedName and passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel handle the BaseResult part first and then the nine own fields in
 * one fixed order, so the two must change together. CREATOR rebuilds an instance by calling the
 * parcel constructor.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zenrerio.padbotlib.domain.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端记录的该设备登录记录
 */

public class RemoteLoginResult extends BaseResult {
    /** 用户id */
    @SerializedName("id")
    private String userId;

    @SerializedName("un")
    private String userName;

    /** 环信的用户名 */
    @SerializedName("hn")
    private String easemobUsername;

    /** 登录标识码 */
    @SerializedName("lu")
    private String loginUuid;

    /** 国家地区码 */
    @SerializedName("ca")
    private String countryAreaCode;

    /** 电话号码 */
    @SerializedName("pn")
    private String phoneNumber;

    /** 昵称 */
    @SerializedName("nn")
    private String nickname;

    /** 头像路径 */
    @SerializedName("pu")
    private String photoUrl;

    /** 是否设置登录密码 */
    @SerializedName("hp")
    private boolean hasPassword;

    /**
     * Reads the base fields through super(in) and then each field in exactly the order
     * writeToParcel writes them. A parcel is a plain stream without names, so adding, removing or
     * moving a field on one side only shifts every later value into the wrong field.
     */
    protected RemoteLoginResult(Parcel in) {
        super(in);
        userId = in.readString();
        userName = in.readString();
        easemobUsername = in.readString();
        loginUuid = in.readString();
        countryAreaCode = in.readString();
        phoneNumber = in.readString();
        nickname = in.readString();
        photoUrl = in.readString();
        // hasPassword travels as a single byte, and any non-zero byte reads as true, matching the
        // 1 or 0 written below.
        hasPassword = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part must be written first because the parcel constructor hands the stream to
        // super(in) before reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(easemobUsername);
        dest.writeString(loginUuid);
        dest.writeString(countryAreaCode);
        dest.writeString(phoneNumber);
        dest.writeString(nickname);
        dest.writeString(photoUrl);
        dest.writeByte((byte) (hasPassword ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so it must keep
     * this exact name and type.
     */
    public static final Parcelable.Creator<RemoteLoginResult> CREATOR = new Parcelable.Creator<RemoteLoginResult>() {
        @Override
        public RemoteLoginResult createFromParcel(Parcel in) {
            return new RemoteLoginResult(in);
        }

        @Override
        public RemoteLoginResult[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new RemoteLoginResult[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginUuid() {
        return loginUuid;
    }

    public void setLoginUuid(String loginUuid) {
        this.loginUuid = loginUuid;
    }

    public String getCountryAreaCode() {
        return countryAreaCode;
    }

    public void setCountryAreaCode(String countryAreaCode) {
        this.countryAreaCode = countryAreaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getEasemobUsername() {
        return easemobUsername;
    }

    public void setEasemobUsername(String easemobUsername) {
        this.easemobUsername = easemobUsername;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    @Override
    public String toString() {
        // Prints easemobUsername under the label hxUserName and quotes the boolean, e.g.
        // hasPassword='true'. No base-class fields are included.
        return "RemoteLoginResult{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", loginUuid='" + loginUuid + '\'' +
                ", countryAreaCode='" + countryAreaCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", nickname='" + nickname + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", hxUserName='" + easemobUsername + '\'' +
                ", hasPassword='" + hasPassword + '\'' +
                '}';
    }

}
