/*
 * Lists the localisation states and sends them through a Parcel as the constant's ordinal int.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图位置状态
 */
public enum LocateStatus implements Parcelable {
    /** unknow */
    NONE,
    LOCATING,
    NORMAL,
    LOCATE_FAILED,
    CREATING_MAP,
    /** uwb定位有异常 */
    UWB_ERROR,
    /** 闭环优化中 */
    MAP_OPTIMISING;

    public static final Creator<LocateStatus> CREATOR = new Creator<LocateStatus>() {
        @Override
        public LocateStatus createFromParcel(Parcel in) {
            // The incoming int indexes values(), so anything outside 0..6 throws. Inserting or
            // reordering constants changes which state an existing int decodes to.
            return LocateStatus.values()[in.readInt()];
        }

        @Override
        public LocateStatus[] newArray(int size) {
            return new LocateStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
