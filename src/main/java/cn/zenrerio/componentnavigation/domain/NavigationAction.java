/*
 * Lists the navigation actions and sends them through a Parcel as the constant's ordinal int.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机器人导航动作
 */
public enum NavigationAction implements Parcelable {
    /** 停止 */
    STOP,
    /** 导航 */
    NAVIGATE,
    /** 创建地图 */
    CREATE_MAP,
    /** 增量地图 */
    INCREMENTAL_MAP,
    /** 巡航 - 计次 */
    CRUISE_COUNT,
    /** 巡航 - 循环 */
    CRUISE_CYCLE,
    /** 自动充电 */
    AUTO_CHARGE;

    public static final Creator<NavigationAction> CREATOR = new Creator<NavigationAction>() {
        @Override
        public NavigationAction createFromParcel(Parcel in) {
            // The incoming int indexes values(), so valid inputs are 0..6. Reordering constants
            // changes which action an int decodes to, for example 6 is AUTO_CHARGE.
            return NavigationAction.values()[in.readInt()];
        }

        @Override
        public NavigationAction[] newArray(int size) {
            return new NavigationAction[size];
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
