/*
 * Pairs one robot's user record with the video invite tied to it. Both are nested objects from
 * JSON keys "ru" and "vi", and they are parcelled as two nested Parcelables in a fixed order.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RobotAndInviteVo implements Parcelable {

    @SerializedName("ru")
    private RobotUserVo robotUserVo;

    @SerializedName("vi")
    private VideoInviteAcceptVo videoInviteAcceptVo;


    /**
     * Reads the robot record before the invite, the same order writeToParcel uses. Each read takes
     * the nested class's loader, and a null field written by writeParcelable comes back as null.
     */
    protected RobotAndInviteVo(Parcel in) {
        robotUserVo = in.readParcelable(RobotUserVo.class.getClassLoader());
        videoInviteAcceptVo = in.readParcelable(VideoInviteAcceptVo.class.getClassLoader());
    }

    public RobotUserVo getRobotUserVo() {
        return robotUserVo;
    }

    public void setRobotUserVo(RobotUserVo robotUserVo) {
        this.robotUserVo = robotUserVo;
    }

    public VideoInviteAcceptVo getVideoInviteAcceptVo() {
        return videoInviteAcceptVo;
    }

    public void setVideoInviteAcceptVo(VideoInviteAcceptVo videoInviteAcceptVo) {
        this.videoInviteAcceptVo = videoInviteAcceptVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through unchanged to both nested objects, and this order must stay
        // in step with the parcel constructor.
        dest.writeParcelable(robotUserVo, flags);
        dest.writeParcelable(videoInviteAcceptVo, flags);
    }


    public static final Creator<RobotAndInviteVo> CREATOR = new Creator<RobotAndInviteVo>() {
        @Override
        public RobotAndInviteVo createFromParcel(Parcel in) {
            return new RobotAndInviteVo(in);
        }

        @Override
        public RobotAndInviteVo[] newArray(int size) {
            return new RobotAndInviteVo[size];
        }
    };
}
