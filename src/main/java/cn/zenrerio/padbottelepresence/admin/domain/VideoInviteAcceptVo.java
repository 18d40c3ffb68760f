/*
 * Holds one accepted video invite as the server sends it: Gson fills the fields from the short
 * JSON keys in the SerializedName annotations, and the Parcel constructor and writeToParcel copy
 * the same fields so the object can be nested in a VideoInviteAcceptResult. The two parcel methods
 * are a matched pair that walk the fields in one fixed sequence, which differs from the
 * declaration sequence. Any field added to one must be added at the same position in the other.
 * The accessors only read and write fields, with no checks.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoInviteAcceptVo implements Parcelable{
	@SerializedName("id")
	private String id;// 视讯邀请ID
	
	@SerializedName("ou")
	private String ownerUsername;// 邀请拥有者用户名
	
	@SerializedName("ct")
	private long createTime;// 视讯生成时间
		
	@SerializedName("in")
	private String inviteName;// 视讯邀请名称
	
	@SerializedName("st")
	private long startTime;// 视讯邀请有效开始时间
	
	@SerializedName("et")
	private long endTime;// 视讯邀请有效结束时间
	
	@SerializedName("rm")
	private String remark;// 备注

	@SerializedName("cl")
	private int useCountLimit;// 使用次数限制
	
	@SerializedName("sn")
	private String serialNumber;// 要打开视讯邀请的机身号
	
	@SerializedName("ru")
	private String robotUserName;
	
	@SerializedName("hx")
	private String easemobUsername;// 环信用户名
	
	@SerializedName("iv")
	private boolean isValid;// 视讯邀请当前是否有效

	@SerializedName("ic")
	private String inviterNickname;// 邀请人昵称
	
	@SerializedName("cd")
	private long currentDateTime;// 当前服务器操作时间
	
	@SerializedName("ia")
	private boolean isAbandon;
	
	@SerializedName("ih")
	private String inviterHeadPhotoUrl;// 头像URL(邀请人)
	
	@SerializedName("rc")
	private String robotUserNickname;// Robot昵称
	
	@SerializedName("ip")
	private boolean isPre;// 是否为预登录视讯邀请

	/**
	 * Unlike the other fields this one is public, so callers can change it without the setter; the
	 * int is carried with no range check here.
	 */
	@SerializedName("nt")
	public int navigationType;// 机器人导航类型
	/**
	 * Reads in exactly the sequence writeToParcel writes, not the declaration sequence: for
	 * example, isValid comes after inviterNickname and isPre comes before inviterHeadPhotoUrl.
	 * Reading one value out of place would shift every later value.
	 */
	protected VideoInviteAcceptVo(Parcel in) {
		id = in.readString();
		ownerUsername = in.readString();
		createTime = in.readLong();
		inviteName = in.readString();
		startTime = in.readLong();
		endTime = in.readLong();
		remark = in.readString();
		useCountLimit = in.readInt();
		serialNumber = in.readString();
		robotUserName = in.readString();
		easemobUsername = in.readString();
		inviterNickname = in.readString();
		// Each boolean travels as one byte; any nonzero byte reads as true, and the writer only
		// emits 1 or 0.
		isValid = in.readByte() != 0;
		currentDateTime = in.readLong();
		isAbandon = in.readByte() != 0;
		isPre = in.readByte() != 0;
		inviterHeadPhotoUrl = in.readString();
		robotUserNickname = in.readString();
		navigationType = in.readInt();

	}

	/**
	 * Strings, longs, ints and one-byte booleans are written in this fixed sequence; null String
	 * fields are allowed because Parcel.writeString accepts null and readString returns it as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(ownerUsername);
		dest.writeLong(createTime);
		dest.writeString(inviteName);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeString(remark);
		dest.writeInt(useCountLimit);
		dest.writeString(serialNumber);
		dest.writeString(robotUserName);
		dest.writeString(easemobUsername);
		dest.writeString(inviterNickname);
		dest.writeByte((byte) (isValid ? 1 : 0));
		dest.writeLong(currentDateTime);
		dest.writeByte((byte) (isAbandon ? 1 : 0));
		dest.writeByte((byte) (isPre ? 1 : 0));
		dest.writeString(inviterHeadPhotoUrl);
		dest.writeString(robotUserNickname);
		dest.writeInt(navigationType);
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this public static field by name to rebuild the object, for example when
	 * VideoInviteAcceptResult calls readParcelable with this class's loader.
	 */
	public static final Creator<VideoInviteAcceptVo> CREATOR = new Creator<VideoInviteAcceptVo>() {
		@Override
		public VideoInviteAcceptVo createFromParcel(Parcel in) {
			return new VideoInviteAcceptVo(in);
		}

		@Override
		public VideoInviteAcceptVo[] newArray(int size) {
			return new VideoInviteAcceptVo[size];
		}
	};

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOwnerUsername() {
		return ownerUsername;
	}
	public void setOwnerUsername(String ownerUsername) {
		this.ownerUsername = ownerUsername;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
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
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getRobotUserName() {
		return robotUserName;
	}
	public void setRobotUserName(String robotUserName) {
		this.robotUserName = robotUserName;
	}
	public String getEasemobUsername() {
		return easemobUsername;
	}
	public void setEasemobUsername(String easemobUsername) {
		this.easemobUsername = easemobUsername;
	}
	/**
	 * The boolean accessors follow the is/set pattern, so setValid, setAbandon and setPre write
	 * isValid, isAbandon and isPre.
	 */
	public boolean isValid() {
		return isValid;
	}
	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}
	public String getInviterNickname() {
		return inviterNickname;
	}
	public void setInviterNickname(String inviterNickname) {
		this.inviterNickname = inviterNickname;
	}
	public long getCurrentDateTime() {
		return currentDateTime;
	}
	public void setCurrentDateTime(long currentDateTime) {
		this.currentDateTime = currentDateTime;
	}

	public boolean isAbandon() {
		return isAbandon;
	}

	public void setAbandon(boolean abandon) {
		isAbandon = abandon;
	}

	public String getInviterHeadPhotoUrl() {
		return inviterHeadPhotoUrl;
	}

	public void setInviterHeadPhotoUrl(String inviterHeadPhotoUrl) {
		this.inviterHeadPhotoUrl = inviterHeadPhotoUrl;
	}

	public String getRobotUserNickname() {
		return robotUserNickname;
	}

	public void setRobotUserNickname(String robotUserNickname) {
		this.robotUserNickname = robotUserNickname;
	}

	public boolean isPre() {
		return isPre;
	}

	public void setPre(boolean pre) {
		isPre = pre;
	}

	/**
	 * Returns the same value as the public navigationType field, which callers can also read
	 * directly.
	 */
	public int getNavigationType() {
		return navigationType;
	}

	public void setNavigationType(int navigationType) {
		this.navigationType = navigationType;
	}
}
