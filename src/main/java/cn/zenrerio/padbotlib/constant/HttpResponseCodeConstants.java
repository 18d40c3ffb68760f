/*
 * Names the integer result codes carried in HTTP responses. 10000 is success, 10001–10006 are
 * generic request errors, 201xx–205xx cover verification codes, login, QR codes and phone binding,
 * 204xx cover invitations and robot-use permissions, and 90000 marks a poor network. Similar
 * meanings appear under different codes, for example QRCODE_EXPIRED (20300) and VIDEO_CODE_EXPIRED
 * (20404), so a response has to be compared against the constant for the request that produced it.
 */
package cn.zenrerio.padbotlib.constant;

/**
 * http响应码
 */

public class HttpResponseCodeConstants {
    public static final int MESSAGE_CODE_SUCCESS = 10000;//成功

    public static final int ERROR_PARAMETER_IS_NULL = 10001;//参数为空错误
    public static final int ERROR_GET_INFO = 10002;//获取数据错误
    public static final int ERROR_HANDLE = 10003;//处理错误
    public static final int ERROR_INVALID_REQUEST = 10004;//请求无效错误
    public static final int ERROR_PARAMETER_INVALID = 10005;//参数输入有误
    public static final int ERROR_REPEAT = 10006;//重复请求

    public static final int SECURITY_CODE_FAILED = 20100;//验证码输入有误
    public static final int SECURITY_CODE_FREQUENTLY = 20101;//获取验证码频繁

    public static final int NOT_REGISTER = 20200;//未注册
    public static final int PASSWORD_ERROR = 20201;//密码错误
    public static final int VERIFICATION_INVALID = 20202; //验证码无效
    public static final int VERIFICATION_EXPIRED = 20203;//验证码已过期

    public static final int QRCODE_EXPIRED = 20300;           //二维码已经过期
    public static final int ROBOT_OCCUPIED = 20301;           //机器人被占用
    public static final int QRCODE_INVALID = 20302;           // 二维码无效   （非法二维码）

    public static final int PHONE_NUMBER_HAD_BINDED = 20500;//手机号已经被绑定


    /**
     * 以下https response code
     *
     */
    public static final int INVITE_CAN_NOT_ADD_OWNER_SELF = 20405;
    /**
     * This block is declared out of numeric order, but it uses each value from 20400 to 20409
     * exactly once.
     */
    public static final int USE_COUNT_LIMIT = 20402;//(已使用过二维码)
    public static final int BEYOND_ROBOT_PERMISSION_TIME = 20409;//使用机器人时间已过期
    public static final int USE_ROBOT_PERMISSION_EXPIRED = 20408;//使用机器人权限已过期
    public static final int VIDEO_INVITE_NOT_STARTED = 20407;//邀请未开始
    public static final int VIDEO_INVITE_ABANDON = 20406;
    public static final int VIDEO_CODE_EXPIRED = 20404;//二维码已过期
    public static final int VIDEO_CODE_INVALID = 20403;//二维码无效
    public static final int VIDEO_INVITE_EXPIRE = 20401;//邀请已过期
    public static final int VIDEO_BUSY = 20400;//机器人忙
    public static final int POOR_NETWORK = 90000;//网络差
}
