/*
 * Snapshot of a movement update: the move state, integer coordinates and angle, and an optional
 * target point, passed as a Parcelable. The parcel layout is the enum's ordinal, three ints, then
 * the point written through writeParcelable.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is set by the full constructor or the Parcel constructor and can be changed later
 * through setters.
 */
public class OnMoveStatusChangedEvent implements Parcelable {

    private MoveStatus moveStatus;
    private int coordinateX;
    private int coordinateY;
    private int angle;
    private RobotTargetPointVo targetPoint;

    /**
     * The values are stored as given, and targetPoint may be null since writeParcelable and
     * readParcelable carry null.
     */
    public OnMoveStatusChangedEvent(MoveStatus moveStatus, int coordinateX, int coordinateY, int angle, RobotTargetPointVo targetPoint) {
        this.moveStatus = moveStatus;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.angle = angle;
        this.targetPoint = targetPoint;
    }

    protected OnMoveStatusChangedEvent(Parcel in) {
        moveStatus = MoveStatus.values()[in.readInt()];
        coordinateX = in.readInt();
        coordinateY = in.readInt();
        angle = in.readInt();
        targetPoint = in.readParcelable(RobotTargetPointVo.class.getClassLoader());
    }

    public static final Creator<OnMoveStatusChangedEvent> CREATOR = new Creator<OnMoveStatusChangedEvent>() {
        @Override
        public OnMoveStatusChangedEvent createFromParcel(Parcel in) {
            return new OnMoveStatusChangedEvent(in);
        }

        @Override
        public OnMoveStatusChangedEvent[] newArray(int size) {
            return new OnMoveStatusChangedEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // moveStatus must be non-null, since ordinal() is called on it. The write order below is
        // the format the Parcel constructor reads.
        dest.writeInt(moveStatus.ordinal());
        dest.writeInt(coordinateX);
        dest.writeInt(coordinateY);
        dest.writeInt(angle);
        dest.writeParcelable(targetPoint, flags);
    }

    public MoveStatus getMoveStatus() {
        return moveStatus;
    }

    public void setMoveStatus(MoveStatus moveStatus) {
        this.moveStatus = moveStatus;
    }

    public int getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(int coordinateX) {
        this.coordinateX = coordinateX;
    }

    public int getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(int coordinateY) {
        this.coordinateY = coordinateY;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public RobotTargetPointVo getTargetPoint() {
        return targetPoint;
    }

    public void setTargetPoint(RobotTargetPointVo targetPoint) {
        this.targetPoint = targetPoint;
    }
}
