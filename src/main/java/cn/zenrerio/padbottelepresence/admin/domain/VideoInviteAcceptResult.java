/*
 * Wraps the invite details returned when a video invite is accepted in the shared result type, so
 * Gson can fill both from JSON and the pair can travel as one Parcelable. The base-class fields go
 * into the parcel first and the nested VideoInviteAcceptVo follows them.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zenrerio.padbotlib.domain.BaseResult;

import com.google.gson.annotations.SerializedName;

public class VideoInviteAcceptResult extends BaseResult {
	@SerializedName("vi")
	private VideoInviteAcceptVo videoInviteAcceptVo;

	protected VideoInviteAcceptResult(Parcel in) {
		super(in);
		// Must come after super(in), because a Parcel is read back in the same sequence
		// writeToParcel wrote it, and the base fields were written first.
		videoInviteAcceptVo = in.readParcelable(VideoInviteAcceptVo.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written last, after the base fields, to match the read in the constructor;
		// writeParcelable records the class, so readParcelable needs the class loader passed
		// there.
		dest.writeParcelable(videoInviteAcceptVo, flags);
	}

	public static final Parcelable.Creator<VideoInviteAcceptResult> CREATOR = new Parcelable.Creator<VideoInviteAcceptResult>() {
		@Override
		public VideoInviteAcceptResult createFromParcel(Parcel in) {
			return new VideoInviteAcceptResult(in);
		}

		@Override
		public VideoInviteAcceptResult[] newArray(int size) {
			return new VideoInviteAcceptResult[size];
		}
	};

	public VideoInviteAcceptVo getVideoInviteAcceptVo() {
		return videoInviteAcceptVo;
	}

	public void setVideoInviteAcceptVo(VideoInviteAcceptVo videoInviteAcceptVo) {
		this.videoInviteAcceptVo = videoInviteAcceptVo;
	}
}
