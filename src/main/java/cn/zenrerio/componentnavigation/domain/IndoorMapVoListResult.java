/*
 * Result object that carries a list of maps and a list of target points, parsed by Gson from the
 * keys "ml" and "tl" and sent as a Parcelable. The base BaseResult data is parcelled first, then
 * the map list, then the target point list. Each list is rebuilt through its element type's
 * CREATOR.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import cn.zenrerio.padbotlib.domain.BaseResult;

import java.util.List;

/**
 * 地图和目标点数据
 */
public class IndoorMapVoListResult extends BaseResult implements Parcelable {

    /**
     * This is filled from the JSON key "ml". It stays null if the key is missing.
     */
    @SerializedName("ml")
    private List<IndoorMapVo> mapVoList;
    /**
     * This is filled from the JSON key "tl".
     */
    @SerializedName("tl")
    private List<RobotTargetPointVo> targetPointVoList;

    public IndoorMapVoListResult() {
    }

    /**
     * The code argument is passed straight to the BaseResult constructor, and both lists stay
     * null.
     */
    public IndoorMapVoListResult(int code) {
        super(code);
    }

    protected IndoorMapVoListResult(Parcel in) {
        super(in);
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // list survives the round trip as null, not as an empty list.
        mapVoList = in.createTypedArrayList(IndoorMapVo.CREATOR);
        targetPointVoList = in.createTypedArrayList(RobotTargetPointVo.CREATOR);
    }

    public static final Creator<IndoorMapVoListResult> CREATOR = new Creator<IndoorMapVoListResult>() {
        @Override
        public IndoorMapVoListResult createFromParcel(Parcel in) {
            return new IndoorMapVoListResult(in);
        }

        @Override
        public IndoorMapVoListResult[] newArray(int size) {
            return new IndoorMapVoListResult[size];
        }
    };

    public List<IndoorMapVo> getMapVoList() {
        return mapVoList;
    }

    public void setMapVoList(List<IndoorMapVo> mapVoList) {
        this.mapVoList = mapVoList;
    }

    public List<RobotTargetPointVo> getTargetPointVoList() {
        return targetPointVoList;
    }

    public void setTargetPointVoList(List<RobotTargetPointVo> targetPointVoList) {
        this.targetPointVoList = targetPointVoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The lists are written in the same order the constructor reads them: maps, then target
        // points.
        dest.writeTypedList(mapVoList);
        dest.writeTypedList(targetPointVoList);
    }

    @Override
    public String toString() {
        return "IndoorMapVoListResult{" +
                "mapVoList=" + mapVoList +
                ", targetPointVoList=" + targetPointVoList +
                '}';
    }
}
