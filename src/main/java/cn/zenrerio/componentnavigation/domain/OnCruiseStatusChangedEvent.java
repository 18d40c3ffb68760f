/*
 * Snapshot of cruise progress that is passed between Android components as a Parcelable. It
 * bundles the cruise state, the run counts and up to three neighbouring target points. The enum is
 * written as its raw ordinal, and the three points are written with writeParcelable, so each may
 * be null.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Apart from the Parcel path, the only constructor takes every field at once, and each field also
 * has a setter.
 */
public class OnCruiseStatusChangedEvent implements Parcelable {

    /**
     * The flag is kept separately from totalCruiseCount, and nothing here ties the two together.
     */
    private boolean isCruiseCountUnlimited;
    private int totalCruiseCount;
    private int currentCruiseCount;
    private RobotTargetPointVo lastTargetPoint;
    private RobotTargetPointVo currentTargetPoint;
    private RobotTargetPointVo nextTargetPoint;
    private CruiseStatus cruiseStatus;

    /**
     * The parameter order (status first) differs from the field order. Callers passing the three
     * points must keep the last, current, next order.
     */
    public OnCruiseStatusChangedEvent(CruiseStatus cruiseStatus, boolean isCruiseCountUnlimited, int totalCruiseCount, int currentCruiseCount, RobotTargetPointVo lastTargetPoint, RobotTargetPointVo currentTargetPoint, RobotTargetPointVo nextTargetPoint) {
        this.cruiseStatus = cruiseStatus;
        this.isCruiseCountUnlimited = isCruiseCountUnlimited;
        this.totalCruiseCount = totalCruiseCount;
        this.currentCruiseCount = currentCruiseCount;
        this.lastTargetPoint = lastTargetPoint;
        this.currentTargetPoint = currentTargetPoint;
        this.nextTargetPoint = nextTargetPoint;
    }

    protected OnCruiseStatusChangedEvent(Parcel in) {
        cruiseStatus = CruiseStatus.values()[in.readInt()];
        isCruiseCountUnlimited = in.readByte() != 0;
        totalCruiseCount = in.readInt();
        currentCruiseCount = in.readInt();
        // readParcelable with RobotTargetPointVo's class loader rebuilds the point that
        // writeParcelable wrote, or returns null if null was written. The three reads must stay in
        // last, current, next order.
        lastTargetPoint = in.readParcelable(RobotTargetPointVo.class.getClassLoader());
        currentTargetPoint = in.readParcelable(RobotTargetPointVo.class.getClassLoader());
        nextTargetPoint = in.readParcelable(RobotTargetPointVo.class.getClassLoader());
    }

    public static final Creator<OnCruiseStatusChangedEvent> CREATOR = new Creator<OnCruiseStatusChangedEvent>() {
        @Override
        public OnCruiseStatusChangedEvent createFromParcel(Parcel in) {
            return new OnCruiseStatusChangedEvent(in);
        }

        @Override
        public OnCruiseStatusChangedEvent[] newArray(int size) {
            return new OnCruiseStatusChangedEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cruiseStatus must be non-null here, because ordinal() is called on it directly.
        dest.writeInt(cruiseStatus.ordinal());
        dest.writeByte((byte) (isCruiseCountUnlimited ? 1 : 0));
        dest.writeInt(totalCruiseCount);
        dest.writeInt(currentCruiseCount);
        // writeParcelable records the class name before the data, which is why the reads pass a
        // class loader.
        dest.writeParcelable(lastTargetPoint, flags);
        dest.writeParcelable(currentTargetPoint, flags);
        dest.writeParcelable(nextTargetPoint, flags);
    }

    /**
     * The accessor is named getIsCruiseCountUnlimited rather than isCruiseCountUnlimited, so tools
     * that expect bean naming may not pair it with the field.
     */
    public boolean getIsCruiseCountUnlimited() {
        return isCruiseCountUnlimited;
    }

    public void setIsCruiseCountUnlimited(boolean cruiseCountUnlimited) {
        isCruiseCountUnlimited = cruiseCountUnlimited;
    }

    public RobotTargetPointVo getLastTargetPoint() {
        return lastTargetPoint;
    }

    public void setLastTargetPoint(RobotTargetPointVo lastTargetPoint) {
        this.lastTargetPoint = lastTargetPoint;
    }

    public RobotTargetPointVo getCurrentTargetPoint() {
        return currentTargetPoint;
    }

    public void setCurrentTargetPoint(RobotTargetPointVo currentTargetPoint) {
        this.currentTargetPoint = currentTargetPoint;
    }

    public RobotTargetPointVo getNextTargetPoint() {
        return nextTargetPoint;
    }

    public void setNextTargetPoint(RobotTargetPointVo nextTargetPoint) {
        this.nextTargetPoint = nextTargetPoint;
    }

    public int getTotalCruiseCount() {
        return totalCruiseCount;
    }

    public void setTotalCruiseCount(int totalCruiseCount) {
        this.totalCruiseCount = totalCruiseCount;
    }

    public int getCurrentCruiseCount() {
        return currentCruiseCount;
    }

    public CruiseStatus getCruiseStatus() {
        return cruiseStatus;
    }

    public void setCruiseStatus(CruiseStatus cruiseStatus) {
        this.cruiseStatus = cruiseStatus;
    }

    public void setCurrentCruiseCount(int currentCruiseCount) {
        this.currentCruiseCount = currentCruiseCount;
    }
}
