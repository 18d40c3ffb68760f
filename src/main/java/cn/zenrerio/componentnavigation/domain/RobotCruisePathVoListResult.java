/*
 * Response that carries the cruise paths of the current map, in addition to the fields of
 * BaseResult. JSON key "pl" fills the path list. When parcelled, the base fields come first and
 * then the list as a typed list, and the Parcel constructor reads them back in that same order. A
 * null list is written as a null marker and comes back as null.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import cn.zenrerio.padbotlib.domain.BaseResult;

import java.util.List;

/**
 * 当前地图的巡航路径数据
 */
public class RobotCruisePathVoListResult extends BaseResult implements Parcelable {

    @SerializedName("pl")
    private List<RobotCruisePathVo> pathVoList;

    /**
     * Builds a result with only a code, so the path list stays null until setPathVoList is called.
     */
    public RobotCruisePathVoListResult(int code) {
        super(code);
    }

    /**
     * Reads base fields first, then the path list, matching writeToParcel.
     */
    protected RobotCruisePathVoListResult(Parcel in) {
        super(in);
        // Uses RobotCruisePathVo.CREATOR for each element, so every element must itself be
        // parcelled through RobotCruisePathVo.writeToParcel.
        pathVoList = in.createTypedArrayList(RobotCruisePathVo.CREATOR);
    }

    public static final Creator<RobotCruisePathVoListResult> CREATOR = new Creator<RobotCruisePathVoListResult>() {
        @Override
        public RobotCruisePathVoListResult createFromParcel(Parcel in) {
            return new RobotCruisePathVoListResult(in);
        }

        @Override
        public RobotCruisePathVoListResult[] newArray(int size) {
            return new RobotCruisePathVoListResult[size];
        }
    };

    public List<RobotCruisePathVo> getPathVoList() {
        return pathVoList;
    }

    public void setPathVoList(List<RobotCruisePathVo> pathVoList) {
        this.pathVoList = pathVoList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written first because the Parcel constructor calls super(in)
        // before reading the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(pathVoList);
    }
}
