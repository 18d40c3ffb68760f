/*
 * Holds four integer status codes for the robot's core modules (UWB, laser, base, odometry) and
 * passes them between Android components as a Parcelable. The parcel layout is four ints in one
 * fixed order, and the Parcel constructor and writeToParcel must both keep that order.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机器人核心模块运行状态
 */
public class BasicStatus implements Parcelable {

    /**
     * Two status codes are defined here, but the fields are plain ints and no setter or parcel
     * read limits them to these values.
     */
    public static final int NORMAL = 0;
    public static final int ABNORMAL = 1;

    /** UWB */
    private int uwbStatus;
    /** 激光 */
    private int laserStatus;
    /** 底层 */
    private int baseStatus;
    /** ODOM */
    private int odomStatus;

    public BasicStatus() {
    }

    /**
     * The fields are read in the same order writeToParcel writes them. Reordering either side
     * without the other would put, for example, the laser value into uwbStatus.
     */
    protected BasicStatus(Parcel in) {
        uwbStatus = in.readInt();
        laserStatus = in.readInt();
        baseStatus = in.readInt();
        odomStatus = in.readInt();
    }

    /**
     * This is the factory Android uses to rebuild instances. It delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<BasicStatus> CREATOR = new Creator<BasicStatus>() {
        @Override
        public BasicStatus createFromParcel(Parcel in) {
            return new BasicStatus(in);
        }

        @Override
        public BasicStatus[] newArray(int size) {
            return new BasicStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: uwb, laser, base, odom.
        dest.writeInt(uwbStatus);
        dest.writeInt(laserStatus);
        dest.writeInt(baseStatus);
        dest.writeInt(odomStatus);
    }

    public int getUwbStatus() {
        return uwbStatus;
    }

    public void setUwbStatus(int uwbStatus) {
        this.uwbStatus = uwbStatus;
    }

    public int getLaserStatus() {
        return laserStatus;
    }

    public void setLaserStatus(int laserStatus) {
        this.laserStatus = laserStatus;
    }

    public int getBaseStatus() {
        return baseStatus;
    }

    public void setBaseStatus(int baseStatus) {
        this.baseStatus = baseStatus;
    }

    public int getOdomStatus() {
        return odomStatus;
    }

    public void setOdomStatus(int odomStatus) {
        this.odomStatus = odomStatus;
    }
}
