/*
 * Defines the vocabulary for the robot chassis and its base-info content provider. It covers the
 * provider authority, path and property keys, the charge-status codes, the prefixes of reply text,
 * and the short command strings sent for queries, charging, ultrasonic sensors, heartbeat, motion
 * and speed. Commands are strings of one or two characters, so each value has to stay distinct
 * from every other command.
 */
package cn.zenrerio.padbotlib.constant;

public class SerialPortConstants {
    /**
     * These two property keys, the path and the authority together identify the provider data that
     * holds the firmware version and the unique chassis serial number.
     */
    public static final String PROVIDER_PROPERTY_KEY_VERSION_CODE = "VERSION_CODE";
    public static final String PROVIDER_PROPERTY_KEY_SERIAL_NUMBER = "SERIAL_NUMBER";
    public static final String PROVIDER_PATH_BASE_INFO = "baseinfo";
    public static final String PROVIDER_AUTHORITY_BASE_INFO = "cn.zenrerio.padbotserialport.baseinfoprovider";

    /**
     * The four charge states use the values 0 to 3, in the order idle, charger found, charging and
     * searching.
     */
    public static final int CHARGE_STATUS_IDLE = 0;//悬空状态
    public static final int CHARGE_STATUS_FINDED = 1;//已找到充电头
    public static final int CHARGE_STATUS_CHARGING = 2;//正在充电
    public static final int CHARGE_STATUS_FINDING = 3;//寻找充电头中

    /**
     * Each reply prefix is a distinct short tag. vol and msg12_ both relate to voltage, the second
     * one to the coulometer.
     */
    public static final String REPLY_VERSION_PREFIX = "ver";
    public static final String REPLY_SERIAL_NUMBER_PREFIX = "rid";
    public static final String REPLY_VOLTAGE_PREFIX = "vol";
    public static final String REPLY_VOLTAGE_COULOMETER_PREFIX = "msg12_";//库仑计数计时器

    public static final String REPLY_CHARGE_STATUS_PREFIX = "hac";
    public static final String REPLY_CHARGE_INFRA_PREFIX = "inf";//超声波传感器

    /**
     * Query commands: ";" asks for the version, "!" for the serial number, and the three-character
     * forms "m:n" and "m?n" ask for voltage and charge status.
     */
    public static final String COMMAND_SEARCH_VERSION = ";";//查询版本
    public static final String COMMAND_SEARCH_SERIAL_NUMBER = "!";//查询底盘序列号（唯一的）
    public static final String COMMAND_SEARCH_VOLTAGE = "m:n";//查询底盘电压
    public static final String COMMAND_SEARCH_CHARGE_STATUS = "m?n";//查询充电状态

    /**
     * The charging and sensor commands come in on/off pairs: "<" and ">" start and stop searching
     * for the charger, "+" and "-" toggle auto-charge, and "Y" and "Z" toggle ultrasonic sensing.
     */
    public static final String ROBOT_BEGI_FINDING_CHARGE = "<";//寻找充电头
    public static final String ROBOT_END_FINDING_CHARGE = ">";//停止找充电头
    public static final String ROBOT_STOP_CHARGING = "%";//停止充电
    public static final String ENABLE_AUTOCHARGE_ORDER = "+";//开启自动充电模式
    public static final String DISABLE_AUTOCHARGE_ORDER = "-";//停止自动充电模式
    public static final String ROBOT_ENABLE_INFRA_ORDER = "Y";//开启超声波
    public static final String ROBOT_DISABLE_INFRA_ORDER = "Z";//关闭超声波

    /**
     * The heartbeat is the bare letter X. Every motion order below is X followed by one more
     * character.
     */
    public static final String ROBOT_HEARTBEAT_ORDER = "X";//底盘心跳

    /**
     * X1–X4 are the four basic directions, and X5–XC are the head and turning variants that
     * follow.
     */
    public static final String ROBOT_FORWARD_ORDER = "X1";//前进
    public static final String ROBOT_BACKWARD_ORDER = "X4";//后退
    public static final String ROBOT_LEFT_ORDER = "X2";//左转弯
    public static final String ROBOT_RIGHT_ORDER = "X3";//右转弯

    public static final String ROBOT_HEAD_UP_ORDER = "X5";//橫向放
    public static final String ROBOT_HEAD_DOWN_ORDER = "XA";//馬上拍正

    public static final String ROBOT_LEFT_THRICE_ORDER = "X8";//左轉胯马
    public static final String ROBOT_RIGHT_THRICE_ORDER = "X9";//右转跨马

    public static final String ROBOT_LEFT_TWICE_ORDER = "X6";//左转掂马
    public static final String ROBOT_RIGHT_TWICE_ORDER = "X7";//右转掂马

    public static final String ROBOT_LEFT_HALF_ORDER = "XB";//左邊半轉
    public static final String ROBOT_RIGHT_HALF_ORDER = "XC";//右邊半转


    public static final String ROBOT_FORWARD_RIGHT_40_ORDER = "XM";//右转 直径 30cm,不再往前开
    public static final String ROBOT_FORWARD_RIGHT_30_ORDER = "XL";//右转 直径 40cm,不再往前开
    public static final String ROBOT_FORWARD_RIGHT_20_ORDER = "XK";//右转 直径 60cm,不再往前开
    public static final String ROBOT_FORWARD_RIGHT_10_ORDER = "XJ";//右转 直径 80cm,不再往前开

    public static final String ROBOT_FORWARD_LEFT_40_ORDER = "XI";//左转 直径 30cm,不再往前开
    public static final String ROBOT_FORWARD_LEFT_30_ORDER = "XH";//左转 直径 40cm,不再往前开
    public static final String ROBOT_FORWARD_LEFT_20_ORDER = "XG";//左转 直径 60cm,不再往前开
    public static final String ROBOT_FORWARD_LEFT_10_ORDER = "XF";//左转 直径 80cm,不再往前开


    public static final String ROBOT_BACKWARD_RIGHT_40_ORDER = "XU";//右转 直径 30cm,不再往前开
    public static final String ROBOT_BACKWARD_RIGHT_30_ORDER = "XT";//右转 直径 40cm,不再往前开
    public static final String ROBOT_BACKWARD_RIGHT_20_ORDER = "XS";//右转 直径 60cm,不再往前开
    public static final String ROBOT_BACKWARD_RIGHT_10_ORDER = "XR";//右转 直径 80cm,不再往前开

    public static final String ROBOT_BACKWARD_LEFT_40_ORDER = "XQ";//左转 直径 30cm,不再往前开
    public static final String ROBOT_BACKWARD_LEFT_30_ORDER = "XP";//左转 直径 40cm,不再往前开
    public static final String ROBOT_BACKWARD_LEFT_20_ORDER = "XO";//左转 直径 60cm,不再往前开
    public static final String ROBOT_BACKWARD_LEFT_10_ORDER = "XN";//左转 直径 80cm,不再往前开

    /**
     * There are two stop forms: the bare "0" and "X0", which follows the X-prefixed motion format.
     */
    public static final String ROBOT_STOP_ORDER = "0";//停止
    public static final String ROBOT_STOP_ORDER_X0 = "X0";//停止

    /**
     * Six speed levels map to the single characters D, E, V, W, [ and ]. Only level 1 is marked as
     * the slowest; the rest are ordered by level number.
     */
    public static final String ROBOT_WARD_LEVEL1_SPEED_ORDER = "D";//最慢
    public static final String ROBOT_WARD_LEVEL2_SPEED_ORDER = "E";
    public static final String ROBOT_WARD_LEVEL3_SPEED_ORDER = "V";
    public static final String ROBOT_WARD_LEVEL4_SPEED_ORDER = "W";
    public static final String ROBOT_WARD_LEVEL5_SPEED_ORDER = "[";
    public static final String ROBOT_WARD_LEVEL6_SPEED_ORDER = "]";


}
