/*
 * Holds the extra fields attached to a message about a remote user: that user's username, nickname
 * and head portrait URL, an easemobUsername and an invite name. The single constructor sets all
 * five. Every field also has a setter, so any of them can change after construction.
 */
package cn.zenrerio.padbotlib.domain;

/**
 * 环信用户扩展信息
 */

public class EasemobExtraMessageVo {

	private String remoteUsername;
	private String remoteNickname;
	private String remoteHeadPortraitUrl;
	private String easemobUsername;
	private String inviteName;

	/**
	 * Takes the five values in field order. All of them are Strings, so two swapped arguments
	 * still compile and only show up as wrong data.
	 */
	public EasemobExtraMessageVo(String remoteUsername, String remoteNickname, String remoteHeadPortraitUrl,
			String easemobUsername, String inviteName) {
		this.remoteUsername = remoteUsername;
		this.remoteNickname = remoteNickname;
		this.remoteHeadPortraitUrl = remoteHeadPortraitUrl;
		this.easemobUsername = easemobUsername;
		this.inviteName = inviteName;
	}

	public String getRemoteUsername() {
		return remoteUsername;
	}

	public void setRemoteUsername(String remoteUsername) {
		this.remoteUsername = remoteUsername;
	}

	public String getRemoteNickname() {
		return remoteNickname;
	}

	public void setRemoteNickname(String remoteNickname) {
		this.remoteNickname = remoteNickname;
	}

	public String getRemoteHeadPortraitUrl() {
		return remoteHeadPortraitUrl;
	}

	public void setRemoteHeadPortraitUrl(String remoteHeadPortraitUrl) {
		this.remoteHeadPortraitUrl = remoteHeadPortraitUrl;
	}

	public String getEasemobUsername() {
		return easemobUsername;
	}

	public void setEasemobUsername(String easemobUsername) {
		this.easemobUsername = easemobUsername;
	}

	public String getInviteName() {
		return inviteName;
	}

	public void setInviteName(String inviteName) {
		this.inviteName = inviteName;
	}

}
