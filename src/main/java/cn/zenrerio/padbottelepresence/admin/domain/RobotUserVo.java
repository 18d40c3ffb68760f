/*
 * Describes one robot as seen by a user: its names, serial number, usage period, battery level,
 * speed, navigation type and a validity flag, mapped from short JSON keys. It implements
 * Parcelable directly with no base class, so its twelve fields are the whole parcel. The parcel
 * constructor and writeToParcel walk those fields in one fixed order of strings, longs, ints and a
 * byte. CREATOR, also exposed through getCREATOR, rebuilds instances from that stream.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RobotUserVo implements Parcelable {
    /** 机器人用户名 */
    @SerializedName("ru")
    private String robotUserName;

    /** 机器人序列号 */
    @SerializedName("sn")
    private String serialNumber;

    /** 机器人昵称 */
    @SerializedName("nn")
    private String nickname;

    /** 机器人使用开始时间 */
    @SerializedName("st")
    private long startTime;

    /** 机器人使用结束时间 */
    @SerializedName("et")
    private long endTime;

    /** 机器人的环信用户名 */
    @SerializedName("hx")
    private String easemobUsername;

    /** 当前时间 */
    @SerializedName("cd")
    private long currentDateTime;

    /** 机器人头像地址 */
    @SerializedName("rh")
    private String robotHeadPhotoUrl;

    /** 机器人电量 */
    @SerializedName("eq")
    private int electricQuantity;

    /** 机器人移动速度 */
    @SerializedName("sp")
    private int speed;

    /** 寻路算法 */
    @SerializedName("nt")
    public int navigationType;

    /** 使用卷是否有效 */
    @SerializedName("iv")
    private boolean isValid;

    /**
     * Reads fields in exactly writeToParcel's order, and the types must line up too. Reading a
     * long where an int was written would consume the wrong number of bytes and corrupt every
     * later field.
     */
    protected RobotUserVo(Parcel parcel){
        robotUserName = parcel.readString();
        serialNumber = parcel.readString();
        nickname = parcel.readString();
        startTime = parcel.readLong();
        endTime = parcel.readLong();
        easemobUsername = parcel.readString();
        currentDateTime = parcel.readLong();
        robotHeadPhotoUrl = parcel.readString();
        electricQuantity = parcel.readInt();
        speed = parcel.readInt();
        navigationType = parcel.readInt();
        // The validity flag is read back from one byte, and any non-zero value means true.
        isValid = parcel.readByte() != 0;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes strings, longs, ints and the flag byte in the order the parcel constructor reads
        // them, so a new field has to be added at the same position on both sides.
        dest.writeString(robotUserName);
        dest.writeString(serialNumber);
        dest.writeString(nickname);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(easemobUsername);
        dest.writeLong(currentDateTime);
        dest.writeString(robotHeadPhotoUrl);
        dest.writeInt(electricQuantity);
        dest.writeInt(speed);
        dest.writeInt(navigationType);
        // The boolean goes out as 1 or 0 because the byte form is what the constructor reads.
        dest.writeByte((byte) (isValid ? 1 : 0));
    }

    public String getRobotUserName() {
        return robotUserName;
    }

    public void setRobotUserName(String robotUserName) {
        this.robotUserName = robotUserName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getEasemobUsername() {
        return easemobUsername;
    }

    public void setEasemobUsername(String easemobUsername) {
        this.easemobUsername = easemobUsername;
    }

    public String getRobotHeadPhotoUrl() {
        return robotHeadPhotoUrl;
    }

    public void setRobotHeadPhotoUrl(String robotHeadPhotoUrl) {
        this.robotHeadPhotoUrl = robotHeadPhotoUrl;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public long getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(long currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public int getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(int navigationType) {
        this.navigationType = navigationType;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    /**
     * Static accessor for the same CREATOR instance; it adds nothing beyond direct field access.
     */
    public static Parcelable.Creator<RobotUserVo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android looks this field up by name when unparcelling a RobotUserVo, including when it is
     * nested inside RobotAndInviteVo.
     */
    public static final Parcelable.Creator<RobotUserVo> CREATOR = new Parcelable.Creator<RobotUserVo>() {
        @Override
        public RobotUserVo createFromParcel(Parcel in) {
            return new RobotUserVo(in);
        }

        @Override
        public RobotUserVo[] newArray(int size) {
            return new RobotUserVo[size];
        }
    };
}
