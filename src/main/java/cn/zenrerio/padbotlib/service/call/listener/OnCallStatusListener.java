package cn.zenrerio.padbotlib.service.call.listener;

/**
 * 音视频通话状态回调
 */
public interface OnCallStatusListener {

    /**
     * 正在连接
     */
    void onCallConnecting();

    /**
     * 已连接，等待对方接听
     */
    void onCallConnected();

    /**
     * 对方已接听，通话建立
     */
    void onCallAccepted();

    /**
     * 通话结束
     */
    void onCallFinished();

    /**
     * 连接失败
     */
    void onCallConnectFailed();

    /**
     * 对方不在线
     */
    void onCallOffline();

    /**
     * 对方拒绝接听
     */
    void onCallRejected();

    /**
     * 对方无响应
     */
    void onCallNoResponsed();

    /**
     * 对方忙线
     */
    void onCallBusy();

    /**
     * 双方通讯协议版本不一致
     */
    void onCallVersionOutdated();

    /**
     * 网络异常
     */
    void onCallNetworkError();

    /**
     * 没有通话数据
     */
    void onCallNoDataTransfer();

    /**
     * 网络不稳定
     */
    void onCallNetworkUnstable();

    /**
     * 网络恢复正常
     */
    void onCallNetworkNormal();

    /**
     * 对方暂停视频传输
     */
    void onVideoTransferPaused();

    /**
     * 对方恢复视频传输
     */
    void onVideoTransferResume();
}
