/*
 * Wraps a server result whose list pairs each robot with its video invite. The list is read from
 * JSON key "ril" and carried across components as a Parcelable after the BaseResult part.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zenrerio.padbotlib.domain.BaseResult;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RobotAndInviteResult extends BaseResult {

    @SerializedName("ril")
    private ArrayList<RobotAndInviteVo> robotAndInviteVoList;

    protected RobotAndInviteResult(Parcel in) {
        super(in);
        // Reads the list written by writeList, using RobotAndInviteVo's class loader so each
        // element can be rebuilt through its CREATOR. A list written as null comes back as null.
        robotAndInviteVoList = in.readArrayList(RobotAndInviteVo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(robotAndInviteVoList);
    }

    public static final Parcelable.Creator<RobotAndInviteResult> CREATOR = new Parcelable.Creator<RobotAndInviteResult>() {
        @Override
        public RobotAndInviteResult createFromParcel(Parcel in) {
            return new RobotAndInviteResult(in);
        }

        @Override
        public RobotAndInviteResult[] newArray(int size) {
            return new RobotAndInviteResult[size];
        }
    };

    public ArrayList<RobotAndInviteVo> getRobotAndInviteVoList() {
        return robotAndInviteVoList;
    }

    public void setRobotAndInviteVoList(ArrayList<RobotAndInviteVo> robotAndInviteVoList) {
        this.robotAndInviteVoList = robotAndInviteVoList;
    }
}
