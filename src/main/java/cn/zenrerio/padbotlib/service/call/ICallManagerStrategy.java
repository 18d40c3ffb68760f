package cn.zenrerio.padbotlib.service.call;

import android.view.SurfaceView;

import cn.zenrerio.padbotlib.service.call.listener.OnAuthenticateListener;
import cn.zenrerio.padbotlib.service.call.listener.OnCallStatusListener;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageReceiveListener;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageSendStatusListener;
import cn.zenrerio.padbotlib.service.call.listener.OnSwitchCameraOfProvidingExternalVideoDataListener;

/**
 * 描述：ICallManagerStrategy 音视频通话的接口
 */
public interface ICallManagerStrategy {

    /**
     * 初始化
     */
    void init();

    /**
     * 资源销毁
     */
    void destroy();

    /**
     * 注册消息监听，消息包括文本消息、图片消息，指令消息的接收监听
     * @param onMessageReceiveListener
     */
    void addMessageReceiveListener(OnMessageReceiveListener onMessageReceiveListener);

    /**
     * 注销消息监听，消息包括文本消息、图片消息，指令消息的接收监听
     * @param onMessageReceiveListener
     */
    void removeMessageReceiveListener(OnMessageReceiveListener onMessageReceiveListener);

    /**
     * 配置音视频通话参数
     * @param options
     */
    void configCallOptions(CallOptions options);

    /**
     * IM服务器登录
     * @param username
     * @param password
     * @param onAuthenticateListener
     */
    void authenticate(String username, String password, OnAuthenticateListener onAuthenticateListener);

    /**
     * 通话状态监听
     * @param onCallStatusListener
     */
    void addCallStatusListener(OnCallStatusListener onCallStatusListener);

    /**
     * 通话状态监听
     * @param onCallStatusListener
     */
    void removeCallStatusListener(OnCallStatusListener onCallStatusListener);

    /**
     * 发起一个视频通话
     * @param username 对方username
     * @param ext 扩展信息
     * @throws Exception
     */
    void sendCall(String username, String ext) throws Exception;

    /**
     * 接听视频通话
     * @throws Exception
     */
    void agreeCall() throws Exception;

    /**
     * 拒接视频通话
     * @throws Exception
     */
    void rejectCall() throws Exception;

    /**
     * 挂断视频通话
     * @throws Exception
     */
    void endCall() throws Exception;

    /**
     * 设置视频显示模式，铺满或适应
     * @param surfaceView
     * @param displayScaleMode
     */
    void setDisplayScaleMode(SurfaceView surfaceView, DisplayScaleMode displayScaleMode);

    /**
     * 切换前后置摄像头
     */
    void switchCamera();

    /**
     * 当PadBot内进行视频源采集时，设置为 true
     * @param enable
     */
    void setEnableExternalVideoData(boolean enable);

    /**
     * 当PadBot内进行视频源采集时，采集到的视频帧数据进行传输
     * @param data 上一帧视频数据
     * @param width 上一帧视频宽度
     * @param height 上一帧视频高度
     * @param rotation 上一帧视频旋转角度
     */
    void transferVideoWithExternalData(byte[] data, int width, int height, int rotation);

    /**
     * 发送文本消息
     * @param content  文本内容
     * @param to 消息接收人username
     * @param onMessageSendStatusListener 消息发送状态监听器
     */
    void sendTxtMessage(String content, String to, OnMessageSendStatusListener onMessageSendStatusListener);

    /**
     * 发送指令消息
     * @param cmd 指令类型
     * @param to 消息接收人username
     * @param onMessageSendStatusListener 消息发送状态监听器
     */
    void sendCmdMessage(String cmd, String to, OnMessageSendStatusListener onMessageSendStatusListener);

    /**
     * 发送图片消息
     * @param path 图片路径
     * @param isOriginal 发送原图
     * @param to 消息到达人
     * @param onMessageSendStatusListener 消息发送状态监听器
     */
    void sendImageMessage(String path, boolean isOriginal, String to, OnMessageSendStatusListener onMessageSendStatusListener);

    /**
     * 暂停语音传输
     * @throws Exception
     */
    void pauseVoiceTransfer() throws Exception;

    /**
     * 恢复语音传输
     * @throws Exception
     */
    void resumeVoiceTransfer() throws Exception;

    /**
     * 暂停视频传输
     * @throws Exception
     */
    void pauseVideoTransfer() throws Exception;

    /**
     * 恢复视频传输
     * @throws Exception
     */
    void resumeVideoTransfer() throws Exception;

    /**
     * 开始记录对方的视频
     * @param path 视频文件路径。
     */
    void startRecordVideo(String path);

    /**
     * 停止记录对方视频
     * @return 录制的视频文件路径
     */
    String stopRecordVideo();

    /**
     * 设置用于显示通话双方视图
     * @param loSurface 本地录像显示的surface。
     * @param opSurface 对方录像显示的surface。
     */
    void setDispaly(SurfaceView loSurface, SurfaceView opSurface);

    /**
     * 设置摄像头镜像模式
     * @param mode 摄像头镜像模式
     */
    void setLocalVideoViewMirror(int mode);

    /**
     * 注册当PadBot端采集视频源时，切换前后置摄像头的回调，用于页面显示相应的变化
     * @param listener
     */
    void addSwitchCameraOfProvidingExternalVideoDataListener(OnSwitchCameraOfProvidingExternalVideoDataListener listener);

    /**
     * 注销当PadBot端采集视频源时，切换前后置摄像头的回调
     */
    void removeSwitchCameraOfProvidingExternalVideoDataListener();
}
