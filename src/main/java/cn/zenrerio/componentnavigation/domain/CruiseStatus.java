/*
 * Lists the states a cruise can be in and sends them through a Parcel as the constant's ordinal
 * int.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 巡航状态
 */
public enum CruiseStatus implements Parcelable {
    /** 停止 */
    STOP,
    /** 巡航中 */
    NAVIGATING,
    /** 暂停 */
    PAUSE,
    /** 巡航中，到达目标地点，等待处理中 */
    WAITING,
    /** 所有点均已巡航完毕 */
    COMPLETED;

    public static final Creator<CruiseStatus> CREATOR = new Creator<CruiseStatus>() {
        @Override
        public CruiseStatus createFromParcel(Parcel in) {
            // The int is used as an index into values(), so a value outside 0..4 throws
            // ArrayIndexOutOfBoundsException. Reordering or inserting constants changes which
            // state an existing int means.
            return CruiseStatus.values()[in.readInt()];
        }

        @Override
        public CruiseStatus[] newArray(int size) {
            return new CruiseStatus[size];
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
