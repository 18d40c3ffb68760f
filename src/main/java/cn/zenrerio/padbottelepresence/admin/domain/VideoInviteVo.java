/*
 * Holds one video invite as the server returns it, including its video code and QR code strings.
 * Gson maps the short JSON keys to the fields, and the Parcel constructor and writeToParcel let
 * the object travel inside a VideoInviteResult. Both parcel methods walk the fields in declaration
 * order: strings and numbers first, then three booleans stored as single bytes. The accessors only
 * read and write fields, with no validation.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoInviteVo implements Parcelable {
	@SerializedName("id")
	private String id;
	
	@SerializedName("in")
	private String inviteName;
	
	@SerializedName("st")
	private long startTime;
	
	@SerializedName("et")
	private long endTime;
	
	@SerializedName("ct")
	private long createTime;
	
	@SerializedName("rm")
	private String remark;
	
	@SerializedName("cl")
	private int useCountLimit;
	
	@SerializedName("vc")
	private String videoCode;
	
	@SerializedName("sn")
	private String serialNumber;
	
	@SerializedName("ru")
	private String robotUsername;

	@SerializedName("iu")
	private String inviterName;
	
	@SerializedName("qr")
	private String qrCode;
	
	@SerializedName("ik")
	private String inviterNickname;
	
	@SerializedName("iv")
	private boolean isValid;
	
	@SerializedName("ia")
	private boolean isAbandon;
	
	@SerializedName("ip")
	private boolean isPre;

	/**
	 * Must read in the same sequence writeToParcel writes; adding a field to one method but not
	 * the other would misalign every later read.
	 */
	protected VideoInviteVo(Parcel in) {
		id = in.readString();
		inviteName = in.readString();
		startTime = in.readLong();
		endTime = in.readLong();
		createTime = in.readLong();
		remark = in.readString();
		useCountLimit = in.readInt();
		videoCode = in.readString();
		serialNumber = in.readString();
		robotUsername = in.readString();
		inviterName = in.readString();
		qrCode = in.readString();
		inviterNickname = in.readString();
		// isValid treats any nonzero byte as true, while isAbandon and isPre require exactly 1.
		// Because writeToParcel emits only 0 or 1, both tests give the same result for parcels it
		// produced.
		isValid = in.readByte() != 0;
		isAbandon = in.readByte() == 1;
		isPre = in.readByte() == 1;

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(inviteName);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeLong(createTime);
		dest.writeString(remark);
		dest.writeInt(useCountLimit);
		dest.writeString(videoCode);
		dest.writeString(serialNumber);
		dest.writeString(robotUsername);
		dest.writeString(inviterName);
		dest.writeString(qrCode);
		dest.writeString(inviterNickname);
		// Each boolean becomes one byte, 1 for true and 0 for false, in the sequence isValid,
		// isAbandon, isPre.
		dest.writeByte((byte) (isValid ? 1 : 0));
		dest.writeByte((byte) (isAbandon ? 1 : 0));
		dest.writeByte((byte) (isPre ? 1 : 0));
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this public static field by name to rebuild the object when VideoInviteResult
	 * reads it with readParcelable.
	 */
	public static final Creator<VideoInviteVo> CREATOR = new Creator<VideoInviteVo>() {
		@Override
		public VideoInviteVo createFromParcel(Parcel in) {
			return new VideoInviteVo(in);
		}

		@Override
		public VideoInviteVo[] newArray(int size) {
			return new VideoInviteVo[size];
		}
	};

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getInviteName() {
		return inviteName;
	}
	public void setInviteName(String inviteName) {
		this.inviteName = inviteName;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getUseCountLimit() {
		return useCountLimit;
	}
	public void setUseCountLimit(int useCountLimit) {
		this.useCountLimit = useCountLimit;
	}
	public String getVideoCode() {
		return videoCode;
	}
	public void setVideoCode(String videoCode) {
		this.videoCode = videoCode;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getRobotUsername() {
		return robotUsername;
	}
	public void setRobotUsername(String robotUsername) {
		this.robotUsername = robotUsername;
	}
	public String getInviterName() {
		return inviterName;
	}
	public void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public boolean isValid() {
		return isValid;
	}
	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}
	public String getQrCode() {
		return qrCode;
	}
	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
	public String getInviterNickname() {
		return inviterNickname;
	}
	public void setInviterNickname(String inviterNickname) {
		this.inviterNickname = inviterNickname;
	}

	public boolean isAbandon() {
		return isAbandon;
	}

	public void setAbandon(boolean abandon) {
		isAbandon = abandon;
	}

	public boolean isPre() {
		return isPre;
	}

	public void setPre(boolean pre) {
		isPre = pre;
	}
}
