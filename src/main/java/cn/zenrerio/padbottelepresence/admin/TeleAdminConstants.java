/*
 * Application-wide constants: process and package identity, the display datum, request codes,
 * bundle and intent keys, SDK keys and enumeration codes. Startup reads them, and APP_VERSION, the
 * one mutable field, is overwritten there.
 */
package cn.zenrerio.padbottelepresence.admin;

public class TeleAdminConstants {
	/**
	 * Compared with the current process name in TeleAdminApplication.needInitApp to pick the main
	 * process.
	 */
	public static final String PACKAGE_NAME= "cn.zenrerio.padbottelepresence.admin";
	/**
	 * Together with the height below, it gives a 540 by 960 dp design datum, stored by
	 * setAppDisplayMatchDatumDp.
	 */
	public static final int DISPLAY_MATCH_WIDTH_DATUM_DP = 540;
	public static final int DISPLAY_MATCH_HEIGHT_DATUM_DP = 960;
	public static final String REGISTER_APP = "VIDEO_ROBOT";

	/**
	 * Not final. TeleAdminApplication.init replaces it with the installed version name, so "1.0.0"
	 * holds only before that runs.
	 */
	public static String APP_VERSION = "1.0.0";


	/**
	 * The request codes lie between 62001 and 62008, and 62007 is not assigned here. They must
	 * stay distinct so a result callback can tell the requests apart.
	 */
	public static final int CAMERA_REQUEST = 62002; //相机拍照
	public static final int CROP_REQUEST = 62003; //裁剪
	public static final int ALBUM_REQUEST = 62004; //相册选择
	public static final int IMAGE_REQUEST = 62005; //图片选择
	public static final int ICON_ALBUM_REQUEST = 62006; //头像图片选择
	public static final int ICON_CAMERA_REQUEST = 62001; //头像拍照
	public static final int VIDEO_CAMERA_REQUEST = 62008; //视频录制

	public static final String CROP_EXTRAL_URI = "OUTPUT_URI";
	public static final String INTENT_EXTRAL_ALBUM = "select";
	public static final String DEFAULT_COUNTRY_ID = "42";
	/**
	 * APP_KEY, APP_TYPE and APP_TOKEN go out as the appkey, apptype and apptoken request headers
	 * built in TeleAdminApplication.init.
	 */
	public static final String APP_KEY ="YOUR_APP_KEY";
	public static final String APP_TYPE ="p";
	public static final String APP_TOKEN ="YOUR_APP_TOKEN";


	public static final String BUNDLE_KEY_COUNTRYCODE = "countryCode";
	public static final String BUNDLE_KEY_PHONENUMBER = "phoneNumber";
	public static final String BUNDLE_KEY_VERIFICATIONCODE = "verificationCode";


	//视频邀请时间格式化常量
    public static final String VIDEO_INVITATION_DATE_FORMAT = "yyyy-MM-dd HH:mm";

	/**
	 * Action codes carried in QR content: svi for a shared video invite, up5 for the other action.
	 */
	public static final String QRCODE_ACTION_SHARE_VIDEO_INVITE = "svi";

    public static final String QRCODE_ACTION_USE_P5 = "up5";

    /**
     * The count types and date types below both use 0, 1 and 2, so a bare value means nothing
     * until you know which group it belongs to.
     */
    public static final int COUNT_TYPE_ONE_COUNT = 0;

    public static final int COUNT_TYPE_NO_LIMIT = 1;

    public static final int COUNT_TYPE_CUSTOM_DEFINED = 2;

    public static final int DATE_TYPE_ONE_DAY = 0;

    public static final int DATE_TYPE_CUSTOM_DEFINED = 1;

    public static final int DATE_TYPE_FOREVER = 2;

	/**
	 * Two-value code, 0 for permanent and 1 for temporary.
	 */
	public static final int BUY_TYPE_PERMANENT = 0;

	public static final int BUY_TYPE_TEMPORARY = 1;

	/**
	 * This key and the secret below are passed to MobSDK.init at startup.
	 */
	public static final String MOB_APP_KEY = "YOUR_MOB_APP_KEY";

	public static final String MOB_APP_SECRET ="YOUR_MOB_APP_SECRET";
	/**
	 * Passed to Bugly.init at startup.
	 */
	public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Speed levels are kept as the strings "1" to "4", not as ints.
     */
    public static final String ROBOT_SPEED_1 = "1";
    public static final String ROBOT_SPEED_2 = "2";
    public static final String ROBOT_SPEED_3 = "3";
    public static final String ROBOT_SPEED_4 = "4";

}
