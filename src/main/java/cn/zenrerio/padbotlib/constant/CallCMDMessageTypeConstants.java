package cn.zenrerio.padbotlib.constant;

/**
 * 音视频命令透传消息的TYPE常量
 */

public class CallCMDMessageTypeConstants {
    //下面是和panelkit交互的type 是小于255 的
    public static final int TYPE_CONTROL_VOICE = 1;//声音
    /**
     * Types are plain ints shared with panelkit, so a value must never be reused for another
     * meaning.
     */
    public static final int TYPE_NOTIFY_VOICE = 2;
    public static final int TYPE_SWITCH_CAMERA = 3;//通知机器人开启前后摄像头 0表示前置，1表示后置

    public static final int TYPE_CONTROL_ROBOT_MOTION = 4;//控制机器人 method 0 转向，1 前后移动，altitude 移动的高度  azimuth移动的方位角

    public static final int TYPE_NOTIFY_INFRA_STATUS = 5;//通知机器人超声波感应状态 status 0表示移除，1表示增加  index(0,1,2,3)表示传感板位置
    public static final int TYPE_NOTIFY_NAVIGATION_POSITION = 6;//通知位置
    public static final int TYPE_NOTIFY_NAVIGATION_TARGET_POINT = 7;//目标点
    public static final int TYPE_NOTIFY_NAVIGATION_MOVE_STATUS_CHANGED = 8;//移动状态
    public static final int TYPE_NOTIFY_NAVIGATION_STATE_CHANGED = 9; //模式 1自由移动，2地图导航，3绕圈圈
    public static final int TYPE_NOTIFY_NAVIGATION_START_UP_FAILED = 10;//通知导航模块启动失败 fail还是success 忽略  errocode:0(01 0x02 0x04)
    public static final int TYPE_NOTIFY_SWITCH_CAMERA_SUCCESS = 11;//通知音频模块，摄像头操作成功 index（0 或1）
    public static final int TYPE_NOTIFY_SWITCH_CAMERA_FAILED = 12;//通知音频模块，摄像头操作失败 index 0或1
    public static final int TYPE_SEND_CALL_BEAT_HEART = 13; //通话中 每秒收到的心跳KEY
    public static final int TYPE_SEND_CALL_EXTRA_MESSAGE = 14; //发送给panelkit 用户的命令
    public static final int TYPE_NOTIFY_STOP_NAVIGATION = 15; //停止导航
    public static final int TYPE_NOTIFY_ROTATE_DEGREE = 16; //机器人旋转角度
    public static final int TYPE_NOTIFY_ROBOT_ELECTRICITY = 17; //机器人电量
    public static final int TYPE_QUERY_ROBOT_CONFIG = 18; //查询当前机器人的配置
    /**
     * Sent back in answer to TYPE_QUERY_ROBOT_CONFIG.
     */
    public static final int TYPE_REPLY_ROBOT_CONFIG = 19; //回复当前机器人的配置
    public static final int TYPE_CONFIG_ROBOT_SPEED = 20; //配置机器人的运动速度
    public static final int TYPE_CONFIG_ROBOT_CHARGE = 21; //配置机器人充电
    public static final int TYPE_NOTIFY_CAMERA_COUNT = 22; //摄像头个数
    public static final int TYPE_NAVIGATION_RELOCATE = 23; //手动重定位
    public static final int TYPE_NOTIFY_NAVIGATION_LOCATE_STATUS = 24; //重定位状态
    /**
     * Values run 1 to 25 with no gaps; a new type needs an unused value and, per the rule above,
     * must stay below 255.
     */
    public static final int TYPE_TAKE_CAPTRUE = 25;   //照片抓拍
}
