package cn.zenrerio.padbotlib.service.call.listener;

/**
 * 消息发送状态回调
 */
public interface OnMessageSendStatusListener {

    void onSuccess();

    /**
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, String msg);

    /**
     * @param progress 发送进度
     * @param status 状态描述
     */
    void onProgress(int progress, String status);
}
