/*
 * Cruise path record that Gson fills from JSON with short keys and that is sent between Android
 * components as a Parcelable. It holds an id, a name, a default flag, a start statement and an
 * ordered list of target points. Its parcel layout follows the field order, with the list rebuilt
 * through RobotTargetPointVo.CREATOR.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 巡航路径
 */
public class RobotCruisePathVo implements Parcelable {

    /**
     * The explicit key "id" matches the field name, so renaming the field leaves JSON parsing
     * unchanged.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("pn")
    private String pathName;
    /**
     * The JSON key "du" is read as a boolean, and it is false when absent.
     */
    @SerializedName("du")
    private boolean isDefaultUse;
    @SerializedName("ss")
    private String startStatement;
    /**
     * "tl" is the same key that IndoorMapVoListResult uses for its target point list.
     */
    @SerializedName("tl")
    private List<RobotTargetPointVo> targetPointVoList;

    public RobotCruisePathVo() {
    }

    /**
     * This constructor sets only the default flag and the list. The list reference is kept as
     * passed, not copied, and id, pathName and startStatement stay null.
     */
    public RobotCruisePathVo(boolean isDefaultUse, List<RobotTargetPointVo> targetPointVoList) {
        this.isDefaultUse = isDefaultUse;
        this.targetPointVoList = targetPointVoList;
    }

    /**
     * The reads mirror writeToParcel exactly, with the byte-encoded boolean between pathName and
     * startStatement.
     */
    protected RobotCruisePathVo(Parcel in) {
        id = in.readString();
        pathName = in.readString();
        isDefaultUse = in.readByte() != 0;
        startStatement = in.readString();
        // createTypedArrayList returns null if a null list was written, so null is preserved
        // rather than turned into an empty list.
        targetPointVoList = in.createTypedArrayList(RobotTargetPointVo.CREATOR);
    }

    public static final Creator<RobotCruisePathVo> CREATOR = new Creator<RobotCruisePathVo>() {
        @Override
        public RobotCruisePathVo createFromParcel(Parcel in) {
            return new RobotCruisePathVo(in);
        }

        @Override
        public RobotCruisePathVo[] newArray(int size) {
            return new RobotCruisePathVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pathName);
        dest.writeByte((byte) (isDefaultUse ? 1 : 0));
        dest.writeString(startStatement);
        // writeTypedList writes the list length and then each point, and it accepts a null list.
        dest.writeTypedList(targetPointVoList);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    /**
     * The accessor uses a getIs prefix, matching setIsDefaultUse, rather than the bean-style
     * isDefaultUse.
     */
    public boolean getIsDefaultUse() {
        return isDefaultUse;
    }

    public void setIsDefaultUse(boolean defaultUse) {
        isDefaultUse = defaultUse;
    }

    public List<RobotTargetPointVo> getTargetPointVoList() {
        return targetPointVoList;
    }

    public void setTargetPointVoList(List<RobotTargetPointVo> targetPointVoList) {
        this.targetPointVoList = targetPointVoList;
    }

    public String getStartStatement() {
        return startStatement;
    }

    public void setStartStatement(String startStatement) {
        this.startStatement = startStatement;
    }
}
