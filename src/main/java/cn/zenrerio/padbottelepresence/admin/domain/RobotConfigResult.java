/*
 * Holds a robot's configuration returned by the server: login user name, serial number, speed and
 * two mode codes, parsed from short JSON keys and parcelled after its BaseResult part. The parcel
 * constructor and writeToParcel move the two strings and then the three ints in the same order, so
 * both must be edited together.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zenrerio.padbotlib.domain.BaseResult;

import com.google.gson.annotations.SerializedName;

public class RobotConfigResult extends BaseResult{
     /** 机器人登录用户名 */
    @SerializedName("ru")
     private String robotUsername;
    /** 机器人序列号 */
    @SerializedName("sn")
     private String serialNumber;
    /** 机器人配置的移动速度 */
    @SerializedName("sp")
     private int speed;
    /** 充电模式 */
    @SerializedName("cm")
     private int chargeMode;
    /** 排除模式 */
    @SerializedName("em")
     private  int  ecludeMode;

    /**
     * Reads strings and then ints in write order; a read out of step would, for example, put
     * chargeMode's value into speed.
     */
    protected RobotConfigResult(Parcel in) {
        super(in);
        robotUsername = in.readString();
        serialNumber = in.readString();
        speed = in.readInt();
        chargeMode = in.readInt();
        ecludeMode = in.readInt();
    }

    /**
     * Builds an instance in code with all int fields at 0 and both strings null until set.
     */
    public RobotConfigResult() {

    }

    public String getRobotUsername() {
        return robotUsername;
    }

    public void setRobotUsername(String robotUsername) {
        this.robotUsername = robotUsername;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public int getEcludeMode() {
        return ecludeMode;
    }

    public void setEcludeMode(int ecludeMode) {
        this.ecludeMode = ecludeMode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the parcel constructor calls super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(robotUsername);
        dest.writeString(serialNumber);
        dest.writeInt(speed);
        dest.writeInt(chargeMode);
        dest.writeInt(ecludeMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling a RobotConfigResult.
     */
    public static final Parcelable.Creator<RobotConfigResult> CREATOR = new Parcelable.Creator<RobotConfigResult>() {
        @Override
        public RobotConfigResult createFromParcel(Parcel in) {
            return new RobotConfigResult(in);
        }

        @Override
        public RobotConfigResult[] newArray(int size) {
            return new RobotConfigResult[size];
        }
    };
}
