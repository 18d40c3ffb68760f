/*
 * Wraps a server result holding a list of video invites from JSON key "il", parcelled as one list
 * after the BaseResult part.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zenrerio.padbotlib.domain.BaseResult;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RobotVideoInviteListResult extends BaseResult {


    @SerializedName("il")
    private ArrayList<VideoInviteVo> videoInviteVoList;

    protected RobotVideoInviteListResult(Parcel in) {
        super(in);
        // Rebuilds the list written by writeList in writeToParcel; a list that was written as null
        // is read back as null.
        videoInviteVoList = in.readArrayList(RobotAndInviteVo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList records the size and then each element with its type, so the reader needs no
        // separate count.
        dest.writeList(videoInviteVoList);
    }

    public static final Parcelable.Creator<RobotVideoInviteListResult> CREATOR = new Parcelable.Creator<RobotVideoInviteListResult>() {
        @Override
        public RobotVideoInviteListResult createFromParcel(Parcel in) {
            return new RobotVideoInviteListResult(in);
        }

        @Override
        public RobotVideoInviteListResult[] newArray(int size) {
            return new RobotVideoInviteListResult[size];
        }
    };

    public ArrayList<VideoInviteVo> getVideoInviteVoList() {
        return videoInviteVoList;
    }

    public void setVideoInviteVoList(ArrayList<VideoInviteVo> videoInviteVoList) {
        this.videoInviteVoList = videoInviteVoList;
    }
}
