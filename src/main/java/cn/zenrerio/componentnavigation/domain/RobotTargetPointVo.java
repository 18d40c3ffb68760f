/*
 * Holds one named target point with integer map coordinates. JSON keys "nm", "cx" and "cy" fill
 * the name, x and y. The point can be built from JSON, from the three-argument constructor or from
 * a Parcel. It has getters but no setters, so its values do not change after construction.
 * writeToParcel and the Parcel constructor both use the order name, x, y; adding a field means
 * changing both in the same position.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 目标点
 */
public class RobotTargetPointVo implements Parcelable {

    /**
     * Grid coordinates on the map, y pointing up. MapUtil flips y against the map height to draw a
     * point on the map image.
     */
    @SerializedName("nm")
    private String name;
    /**
     * Stored as an int, so a fractional JSON value cannot be held here.
     */
    @SerializedName("cx")
    private int coordinateX;
    @SerializedName("cy")
    private int coordinateY;

    /**
     * Leaves the name null and both coordinates 0 until a JSON parser fills them.
     */
    public RobotTargetPointVo() {
    }

    public RobotTargetPointVo(String name, int coordinateX, int coordinateY) {
        this.name = name;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
    }

    /**
     * Reads in the order writeToParcel writes: name, x, y.
     */
    protected RobotTargetPointVo(Parcel in) {
        // A field read out of order would shift every later value, for example loading x into y.
        name = in.readString();
        coordinateX = in.readInt();
        coordinateY = in.readInt();
    }

    public static final Creator<RobotTargetPointVo> CREATOR = new Creator<RobotTargetPointVo>() {
        @Override
        public RobotTargetPointVo createFromParcel(Parcel in) {
            return new RobotTargetPointVo(in);
        }

        @Override
        public RobotTargetPointVo[] newArray(int size) {
            return new RobotTargetPointVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Only a string and two ints are written, so there are no file descriptors to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(coordinateX);
        dest.writeInt(coordinateY);
    }

    public String getName() {
        return name;
    }

    public int getCoordinateX() {
        return coordinateX;
    }

    public int getCoordinateY() {
        return coordinateY;
    }

    @Override
    public String toString() {
        // Gives a one-line summary of the point, for example RobotTargetPointVo{name='A',
        // coordinateX=10, coordinateY=20}.
        return "RobotTargetPointVo{" +
                "name='" + name + '\'' +
                ", coordinateX=" + coordinateX +
                ", coordinateY=" + coordinateY +
                '}';
    }
}
