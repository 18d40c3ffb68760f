package cn.zenrerio.padbotlib.service.call.listener;

/**
 * IM服务器登录结果回调
 */
public interface OnAuthenticateListener {

    void onSuccess();

    /**
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, String msg);
}
