/*
 * Holds shared configuration: server and storage endpoints read from JVM system properties with
 * built-in defaults, plus fixed call-video settings and the integer codes for connection types and
 * signal levels. The property-backed fields are non-final static Strings, so they are resolved
 * once when the class loads and can be reassigned later.
 */
package cn.zenrerio.padbotlib.constant;

public class BaseConstants {

    /**
     * System.getProperty returns the default when the key is unset, and the property has to be set
     * before this class is first loaded to take effect.
     */
    public static String SERVER_IP = System.getProperty("padbot.server.ip", "http://api.vendor.example:9080/cloud/");
    public static String WEB_SYNC_SERVER_IP = System.getProperty("padbot.websync.url", "http://sync.vendor.example:8071/websync.ashx");


    public static String ALIYUN_OSS_END_POINT = System.getProperty("padbot.oss.endpoint", "http://oss.vendor.example");
    public static String ALIYUN_OSS_BUCKET_NAME = "padbot-telepresence";

    public static String ALIYUN_OSS_STS_SERVER = System.getProperty("padbot.oss.sts", "http://api.vendor.example:7080/");
    public static String ALIYUN_OSS_PHOTO_DIR = "head-photo/";

    // Host that NetworkHelper.checkNetworkOnline pings.
    public static String NETWORK_CHECK_HOST = System.getProperty("padbot.ping.host", "www.baidu.com");

    public static final String CALL_MANAGER_TYPE_EASEMOB = "1";

    public static final int CALL_VIDEO_WIDTH_RESOLUTION = 480;
    public static final int CALL_VIDEO_HEIGHT_RESOLUTION = 640;
    public static final int CALL_MAX_FRAME_RATE = 30;

    public static final String EASEMOB_USER_PASSWORD = "EASEMOB_USER_PASSWORD_PLACEHOLDER";

    /**
     * Passed as the type argument of OnNetworkConnectionMonitorEvent; NetworkBroadcastReceiver
     * sends WIFI on a Wi-Fi connection and NONE on a disconnect.
     */
    public static final int NETWORK_CONNECTION_TYPE_WIFI = 1;
    public static final int NETWORK_CONNECTION_TYPE_MOBILE = 2;
    public static final int NETWORK_CONNECTION_TYPE_WIFI_MOBILE = 3;
    public static final int NETWORK_CONNECTION_TYPE_NONE = 4;

    public static final int NETWORK_SINGNAL_LEVEL_0 = 0;
    public static final int NETWORK_SINGNAL_LEVEL_1 = 1;
    public static final int NETWORK_SINGNAL_LEVEL_2 = 2;
    public static final int NETWORK_SINGNAL_LEVEL_3 = 3;
    public static final int NETWORK_SINGNAL_LEVEL_4 = 4;

}
