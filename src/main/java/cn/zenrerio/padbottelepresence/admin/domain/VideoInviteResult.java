/*
 * Wraps a single VideoInviteVo in the shared result type, so Gson fills it from the "vi" JSON key
 * and the whole result can be sent as a Parcelable. The base-class fields are parcelled first and
 * the nested invite comes after them.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zenrerio.padbotlib.domain.BaseResult;

import com.google.gson.annotations.SerializedName;

public class VideoInviteResult extends BaseResult {
	@SerializedName("vi")
	private VideoInviteVo videoInviteVo;

	protected VideoInviteResult(Parcel in) {
		super(in);
		// Read after super(in) so the read matches the write sequence in writeToParcel; the class
		// loader lets readParcelable locate VideoInviteVo.CREATOR.
		videoInviteVo = in.readParcelable(VideoInviteVo.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Must stay after super.writeToParcel, or the constructor would read the nested invite
		// where base fields are expected.
		dest.writeParcelable(videoInviteVo, flags);
	}

	public static final Parcelable.Creator<VideoInviteResult> CREATOR = new Parcelable.Creator<VideoInviteResult>() {
		@Override
		public VideoInviteResult createFromParcel(Parcel in) {
			return new VideoInviteResult(in);
		}

		@Override
		public VideoInviteResult[] newArray(int size) {
			return new VideoInviteResult[size];
		}
	};

	public VideoInviteVo getVideoInviteVo() {
		return videoInviteVo;
	}

	public void setVideoInviteVo(VideoInviteVo videoInviteVo) {
		this.videoInviteVo = videoInviteVo;
	}
}
