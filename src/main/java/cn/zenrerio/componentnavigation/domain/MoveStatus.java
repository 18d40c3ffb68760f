/*
 * Lists the movement states and sends them through a Parcel as the constant's ordinal int.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 移动状态
 */
public enum MoveStatus implements Parcelable {
    STOP,
    NEW_TARGET,
    MOVING,
    PAUSE,
    FRONT_BLOCK,
    DESTINATION_BLOCK,
    ARRIVED,
    ARRIVED_FAILED;

    public static final Creator<MoveStatus> CREATOR = new Creator<MoveStatus>() {
        @Override
        public MoveStatus createFromParcel(Parcel in) {
            // The incoming int indexes values(), so anything outside 0..7 throws, and the constant
            // order is part of the wire format.
            return MoveStatus.values()[in.readInt()];
        }

        @Override
        public MoveStatus[] newArray(int size) {
            return new MoveStatus[size];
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
