/*
 * Wraps a server result holding one video call record under JSON key "vc" on top of BaseResult. It
 * exposes a CREATOR that rebuilds it from a parcel through the BaseResult constructor.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zenrerio.padbotlib.domain.BaseResult;

import com.google.gson.annotations.SerializedName;

public class VideoCallResult extends BaseResult{
    @SerializedName("vc")
    private VideoCallVo videoCallVo;


    /**
     * Hands the whole stream to the BaseResult constructor and reads nothing of its own.
     */
    protected VideoCallResult(Parcel in) {
        super(in);
    }


    public VideoCallVo getVideoCallVo() {
        return videoCallVo;
    }

    public void setVideoCallVo(VideoCallVo videoCallVo) {
        this.videoCallVo = videoCallVo;
    }

    public static final Parcelable.Creator<VideoCallResult> CREATOR = new Parcelable.Creator<VideoCallResult>() {
        @Override
        public VideoCallResult createFromParcel(Parcel in) {
            return new VideoCallResult(in);
        }

        @Override
        public VideoCallResult[] newArray(int size) {
            return new VideoCallResult[size];
        }
    };
}
