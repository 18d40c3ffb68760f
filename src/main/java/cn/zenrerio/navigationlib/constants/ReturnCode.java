/*
 * Integer result codes in the 10000 range: 10000 means success, and 10001 to 10004 name kinds of
 * failure.
 */
package cn.zenrerio.navigationlib.constants;

/**
 * @Description: 返回状态码
 */

public class ReturnCode {
    public static final int SUCCESS = 10000;            // 成功
    public static final int ERROR_PARAMETER_NULL = 10001;       // 参数为空
    public static final int ERROR_PARAMETER_INVALID = 10002;    // 参数无效
    public static final int ERROR_GET_INFO = 10003;             //获取信息为空
    public static final int ERROR_HANDLE = 10004;               //处理异常
}
