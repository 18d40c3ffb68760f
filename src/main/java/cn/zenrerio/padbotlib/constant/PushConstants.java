/*
 * Names the string type codes carried by push messages: login and session changes, call requests,
 * friend and authorization changes, robot control and hardware replies, and refreshes of local
 * data such as Q&A, cruise paths, maps and map points. The codes are decimal strings, so they are
 * matched with String equality, not numeric comparison. They are declared out of numeric order and
 * leave gaps: 11, 12, 18, 19, 24, 25, 29, 36, 40 and 43 have no constant here.
 */
package cn.zenrerio.padbotlib.constant;

/**
 * 推送消息的类型常量
 */

public class PushConstants {
    public static final String PUSH_TYPE_USER_LOGIN = "1";//别的地方登录
    public static final String PUSH_TYPE_USER_LOGOUT = "2";//退出登录
    /**
     * Both this type and PUSH_TYPE_CALLING_REQUEST_SINGLE ("34") signal a call request, so a
     * handler that reacts to private calls may receive either one.
     */
    public static final String PUSH_TYPE_CALLING_REQUEST = "3";//视频请求（包括私聊和群聊）
    public static final String PUSH_TYPE_SYSTEM_MESSAGE = "4";//系统消息推送
    public static final String PUSH_TYPE_INVALID_LOGIN = "5";//使多方登录失效
    public static final String PUSH_TYPE_FRIEND_AUTH = "6";//添加好友时，不需要验证，直接通过
    public static final String PUSH_TYPE_FRIEND_UNAUTH = "7";//添加好友時，需要验证,验证没有通过
    public static final String PUSH_TYPE_DELETE_FRIEND = "8";//删除好友消息提醒

    /**
     * This type and the next one form a pair that reports the app moving between foreground and
     * background.
     */
    public static final String PUSH_TYPE_FOREGROUND = "9";//APP 在前台
    public static final String PUSH_TYPE_BACKGROUND = "10";//APP 进入后台

    /**
     * One type covers both cases, and the per-line comment ties it to whether a field is empty:
     * empty means add, non-empty means modify.
     */
    public static final String PUSH_TYPE_FRIEND_UPDATE = "20";//好友添加机器人，滞空表示增加，非空表示修改

    public static final String PUSH_TYPE_UNBIND_ROBOT = "21";//解绑机器人

    public static final String PUSH_TYPE_OPEN_WEBVIEW = "22";//弹出一个网页

    public static final String PUSH_TYPE_ROBOT_NAVIFATE_CONTROL = "23";//对机器人的控制导航导航

    public static final String PUSH_TYPE_UPDATE_WELCOME_WORD = "26";//更新绑定欢迎词

    public static final String PUSH_TYPE_MAP_UPDATE = "27";//地图添加删除更新

    public static final String PUSH_TYPE_ROBOT_CONTROL_RESPONSE = "28";//机器人运动控制的响应

    public static final String PUSH_TYPE_ROBOT_CONTROL = "37";//机器人运动的控制

    public static final String PUSH_TYPE_CONNECT_HEARTBEAT = "38";//自由心跳包

    public static final String PUSH_TYPE_AUTH_ONE_WAY_CALLING = "39";//添加单向授权 固定状态 5或14

    public static final String PUSH_TYPE_ROBOT_LOWELECTRIC = "35";//机器人电池电量低

    public static final String PUSH_TYPE_CALLING_REQUEST_SINGLE = "34";//视频请求（私聊）

    public static final String PUSH_TYPE_CALLING_CHANGE_CAMERA = "30";//通话中切换摄像头

    public static final String PUSH_TYPE_ADMIN_AUTH_FRIEND = "31";//管理员授权好友
    public static final String PUSH_TYPE_ADMIN_UNAUTH_FRIEND = "32";//管理员取消好友授权

    public static final String PUSH_TYPE_ADMIN_CLEAR_LOCK_PASSWROD = "33";//管理员清除锁定密码

    public static final String PUSH_TYPE_ROBOT_HARDWARE_RETURN = "41";//硬件推送信息

    public static final String PUSH_TYPE_ROBOT_ACTION = "42";//ActionExec 机器人动作

    public static final String PUSH_TYPE_ROBOT_DANCE = "44";//机器人跳舞


    /**
     * Types 45–51 tell the receiver to refresh local copies. 46 refreshes the whole local Q&A
     * store, while 47–49 save, update or delete one local Q&A entry.
     */
    public static final String PUSH_TYPE_UPDATE_SLEEP_WORD = "45";//更新本地 更新本地待机询问语
    public static final String PUSH_TYPE_UPDATE_LOCAL_QA_DB = "46";//更新本地 更新本地qa
    public static final String PUSH_TYPE_LOCAL_QA_SAVE = "47";//保存本地qa
    public static final String PUSH_TYPE_LOCAL_QA_UPDATE = "48";//更新本地qa
    public static final String PUSH_TYPE_LOCAL_QA_DELETE = "49";//删除本地qa
    public static final String PUSH_TYPE_CRUISE_PATH_UPDATE = "50";//更新本地 巡航路径


    public static final String PUSH_TYPE_POINT_COORD_UPDATE = "51";//更新地图坐标点

    public static final String PUSH_TYPE_VALIDATE_LOGIN = "52";//登录验证


    /**
     * Types 13–17 are declared at the end out of order; 16 carries both get and set requests for a
     * friend's designated point.
     */
    public static final String PUSH_TYPE_SHARE_LOCATION = "13";//分享位置
    public static final String PUSH_TYPE_CANCEL_SHARE_LOCATION = "14";//取消分享位置
    public static final String PUSH_TYPE_CHAT_MESSAGE = "15";//聊天文本消息
    public static final String PUSH_TYPE_ROBOT_CONFIG = "17";//机器人配置
    public static final String PUSH_TYPE_FRIEND_AREA = "16";//好友添加删除指定点 get/set
}
