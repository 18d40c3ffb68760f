/*
 * Adapts the Hyphenate EMClient SDK to ICallManagerStrategy, so callers can log in, place and
 * control video calls, and send or receive text, command and image messages without touching SDK
 * types. Most methods forward directly to the EMClient singleton's callManager() or chatManager().
 * init must run first, because it initializes the SDK and creates the connection listener that
 * destroy later removes. Caller listeners are wrapped in SDK listener objects, and two maps
 * remember each wrapper so that removal unregisters exactly the wrapper that was added. A flag set
 * by setEnableExternalVideoData decides whether switchCamera goes to the SDK or to a registered
 * external-capture callback.
 */
package cn.zenrerio.padbotlib.service.call;

import android.view.SurfaceView;

import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.service.call.listener.OnAuthenticateListener;
import cn.zenrerio.padbotlib.service.call.listener.OnCallStatusListener;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageReceiveListener;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageSendStatusListener;
import cn.zenrerio.padbotlib.service.call.listener.OnSwitchCameraOfProvidingExternalVideoDataListener;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbotlib.utils.UiUtil;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;
import com.superrtc.sdk.VideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：EMCallManager 环信实现音视频通话功能
 */
public class EMCallManager implements ICallManagerStrategy {

    /**
     * Mirrors the value last passed to the SDK call options by setEnableExternalVideoData, and is
     * read by switchCamera; it is false until that method is called.
     */
    private boolean isEnableExternalVideoData;
    /**
     * Holds a single callback, not a list: a second add replaces the first, and remove clears it
     * whichever listener was added.
     */
    private OnSwitchCameraOfProvidingExternalVideoDataListener onSwitchCameraOfProvideExternalVideoDataListener;

    /**
     * Maps each caller listener to the SDK wrapper created for it, so a caller listener is
     * registered at most once and can later be unregistered through that same wrapper; keys are
     * matched by equals/hashCode.
     */
    private final Map<OnMessageReceiveListener, EMMessageListener> messageListenerMap = new HashMap<>();
    /**
     * Same pairing as the message map, but for call-state wrappers; add and remove keep the map
     * and the SDK registrations in step.
     */
    private final Map<OnCallStatusListener, EMCallStateChangeListener> callStatusListenerMap = new HashMap<>();

    /**
     * Kept in a field so destroy can remove the same instance that init registered; it is null
     * until init runs.
     */
    private EMConnectionListener mEMConnectionListener;
    /**
     * 初始化SDK，注册连接状态监听
     */
    @Override
    public void init() {
        EMOptions options = new EMOptions();
        // With auto-login off, a session only starts when authenticate calls login.
        options.setAutoLogin(false);
        // init EaseMob SDK
        EMClient.getInstance().init(BaseApplication.getAppContext(), options);
        // DEBUG
        EMClient.getInstance().setDebugMode(true);

        // This listener only logs connection changes; callers are not notified of them.
        mEMConnectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
                LogUtil.d("***************EMClient onConnected");

            }
            @Override
            public void onDisconnected(int errorCode) {
                LogUtil.e("***************EMClient onDisconnected errorCode="+errorCode);
            }
        };
        EMClient.getInstance().addConnectionListener(mEMConnectionListener);
    }

    /**
     * 注销连接监听并退出登录
     */
    @Override
    public void destroy() {

        // Any exception from listener removal or logout is logged and swallowed, so destroy never
        // throws to its caller.
        try {
            LogUtil.e("EMCallManager destroy");
            EMClient.getInstance().removeConnectionListener(mEMConnectionListener);
            // The connection listener was already removed, so the disconnect caused by this logout
            // is not logged by it.
            EMClient.getInstance().logout(true);
        } catch (Exception e) {
            LogUtil.e("EMCallManager destroy e = " + e.toString());
        }
    }

    /**
     * 配置音视频通话参数
     * @param options
     */
    @Override
    public void configCallOptions(CallOptions options) {
        // 设置通话配置
        if (options.videoWidthResolution != 0){
            // A zero field means "leave unchanged", so no option can be set to 0 here. Width and
            // height are set separately, each keeping the other dimension by reading the current
            // value back from the SDK. Example: current 640x480 with width 1280 and height 720
            // requested gives 1280x480 after this line, then 1280x720 after the next, because the
            // width is read back.
            EMClient.getInstance().callManager().getCallOptions().setVideoResolution(options.videoWidthResolution, (int)EMClient.getInstance().callManager().getCallOptions().getVideoResolutionHeight());
        }
        if (options.videoHeightResolution != 0){
            EMClient.getInstance().callManager().getCallOptions().setVideoResolution((int) EMClient.getInstance().callManager().getCallOptions().getVideoResolutionWidth(), options.videoHeightResolution);
        }
        if (options.maxVideoFrameRate != 0){
            EMClient.getInstance().callManager().getCallOptions().setMaxVideoFrameRate(options.maxVideoFrameRate);
        }
        if (options.maxVideoKbps != 0){
            EMClient.getInstance().callManager().getCallOptions().setMaxVideoKbps(options.maxVideoKbps);
        }
        if (options.minVideoKbps != 0){
            EMClient.getInstance().callManager().getCallOptions().setMinVideoKbps(options.minVideoKbps);
        }
        if (options.audioSampleRate != 0){
            EMClient.getInstance().callManager().getCallOptions().setAudioSampleRate(options.audioSampleRate);
        }
        // Because 0 is skipped, rotation cannot be reset to 0 through this method; an earlier
        // non-zero rotation stays until another non-zero value replaces it.
        if (options.rotation != 0){
            EMClient.getInstance().callManager().getCallOptions().setRotation(options.rotation);
        }
    }

    /**
     * 环信登录IM服务器
     * @param username
     * @param password
     * @param onAuthenticateListener
     */
    @Override
    public void authenticate(final String username, final String password, final OnAuthenticateListener onAuthenticateListener) {
        // If either credential is empty, login is not attempted and the listener receives no
        // callback at all.
        if (StringUtil.isNotEmpty(username) && StringUtil.isNotEmpty(password)){
            // The listener is invoked directly from the SDK callback and is not posted to the UI
            // thread, unlike the call-state events below.
            EMClient.getInstance().login(username, password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    LogUtil.i("call authenticate onSuccess");
                    if (onAuthenticateListener != null){
                        onAuthenticateListener.onSuccess();
                    }

                }

                @Override
                public void onError(int code, String error) {
                    LogUtil.w("call authenticate code=" + code + ",error=" + error);
                    // 用户不存在时注册账号
                    if (code == 204){
                        try {
                            EMClient.getInstance().createAccount(username,password);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    if (onAuthenticateListener != null){
                        onAuthenticateListener.onError(code,error);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });

        }
    }

    /**
     * 发起一个视频通话
     * @param username 对方username
     * @param ext 扩展信息
     * @throws Exception
     */
    @Override
    public void sendCall(String username, String ext) throws Exception {

        // Always places a video call, and ext is handed to the SDK with it; SDK exceptions
        // propagate through the throws clause.
        EMClient.getInstance().callManager().makeVideoCall(username, ext);
    }

    /**
     * 接听视频通话
     * @throws Exception
     */
    @Override
    public void agreeCall() throws Exception {
        EMClient.getInstance().callManager().answerCall();
    }

    /**
     * 挂断视频通话
     * @throws Exception
     */
    @Override
    public void endCall() throws Exception {
        EMClient.getInstance().callManager().endCall();
    }

    /**
     * 拒接视频通话
     * @throws Exception
     */
    @Override
    public void rejectCall() throws Exception {
        EMClient.getInstance().callManager().rejectCall();
    }

    /**
     * 设置视频显示模式，铺满或适应
     * @param surfaceView
     * @param displayScaleMode
     */
    @Override
    public void setDisplayScaleMode(SurfaceView surfaceView, DisplayScaleMode displayScaleMode) {
        // Both branches cast the view to EMCallSurfaceView, so passing any other SurfaceView
        // throws ClassCastException; a mode other than these two leaves the view unchanged.
        if (displayScaleMode == DisplayScaleMode.ScaleModeAspectFill){
            ((EMCallSurfaceView)surfaceView).setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
        }else if (displayScaleMode == DisplayScaleMode.ScaleModeAspectFit){
            ((EMCallSurfaceView)surfaceView).setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFit);
        }
    }

    /**
     * 切换前后置摄像头
     */
    @Override
    public void switchCamera() {
        // With external video off, the SDK switches its own camera. With it on, the app owns
        // capture, so the switch is posted to the UI thread for the registered callback; if no
        // callback is registered, nothing happens.
        if (!isEnableExternalVideoData) {
            EMClient.getInstance().callManager().switchCamera();
        } else if(onSwitchCameraOfProvideExternalVideoDataListener != null){
            UiUtil.runOnUiThread(() -> onSwitchCameraOfProvideExternalVideoDataListener.onSwitchCameraOfProvidingExternalVideoData());
        }

    }

    /**
     * 当PadBot内进行视频源采集时，设置为 true
     * @param enable
     */
    @Override
    public void setEnableExternalVideoData(boolean enable) {
        isEnableExternalVideoData = enable;
        // The field and the SDK option are updated together, so switchCamera's choice always
        // matches the mode the SDK was given.
        EMClient.getInstance().callManager().getCallOptions().setEnableExternalVideoData(enable);
    }

    /**
     * 当PadBot内进行视频源采集时，采集到的视频帧数据进行传输
     * @param data 上一帧视频数据
     * @param width 上一帧视频宽度
     * @param height 上一帧视频高度
     * @param rotation 上一帧视频旋转角度
     */
    @Override
    public void transferVideoWithExternalData(byte[] data, int width, int height, int rotation) {
        // Frame data and dimensions go straight to the SDK with no checks here; they are only
        // meaningful once external video data has been enabled.
        EMClient.getInstance().callManager().inputExternalVideoData(data, width, height, rotation);
    }

    /**
     * 发送文本消息
     * @param content  文本内容
     * @param to 消息接收人username
     */
    @Override
    public void sendTxtMessage(String content, String to, final OnMessageSendStatusListener onMessageSendStatusListener) {
        // The status callback is attached only when a listener is supplied; otherwise the send
        // proceeds without any result reporting.
        EMMessage message = EMMessage.createTxtSendMessage(content, to);
        if (onMessageSendStatusListener != null){
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    onMessageSendStatusListener.onSuccess();
                }

                @Override
                public void onError(int i, String s) {
                    onMessageSendStatusListener.onError(i, s);
                }

                @Override
                public void onProgress(int i, String s) {
                    onMessageSendStatusListener.onProgress(i, s);
                }
            });
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 发送指令消息
     * @param cmd 指令类型
     * @param to 消息到达人username
     */
    @Override
    public void sendCmdMessage(String cmd, String to, final OnMessageSendStatusListener onMessageSendStatusListener) {

        // Unlike the text and image builders, this one takes no recipient, so setTo and addBody
        // follow. The cmd string becomes the body action, which the receiving side reads as
        // cmdBody.action() in addMessageReceiveListener.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        if (onMessageSendStatusListener != null){
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    onMessageSendStatusListener.onSuccess();
                }

                @Override
                public void onError(int i, String s) {
                    onMessageSendStatusListener.onError(i, s);
                }

                @Override
                public void onProgress(int i, String s) {
                    onMessageSendStatusListener.onProgress(i, s);
                }
            });
        }
        //设置消息body
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(cmd);
        message.setTo(to);
        message.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 发送图片消息
     * @param path 本地图片的路径
     * @param to 消息到达人username
     */
    @Override
    public void sendImageMessage(String path, boolean isOriginal, String to, final OnMessageSendStatusListener onMessageSendStatusListener) {
        // isOriginal goes into the image body, where the receiver reads it back as
        // isSendOriginalImage.
        EMMessage message = EMMessage.createImageSendMessage(path, isOriginal, to);

        if (onMessageSendStatusListener != null){
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    onMessageSendStatusListener.onSuccess();
                }

                @Override
                public void onError(int i, String s) {
                    onMessageSendStatusListener.onError(i, s);
                }

                @Override
                public void onProgress(int i, String s) {
                    onMessageSendStatusListener.onProgress(i, s);
                }
            });
        }
        EMClient.getInstance().chatManager().sendMessage(message);

    }

    /**
     * 暂停语音传输
     * @throws Exception
     */
    @Override
    public void pauseVoiceTransfer() throws Exception {
        // This and the three transfer methods below keep no state here; the SDK decides whether a
        // call is active, and its exceptions reach the caller.
        EMClient.getInstance().callManager().pauseVoiceTransfer();
    }

    /**
     * 恢复语音传输
     * @throws Exception
     */
    @Override
    public void resumeVoiceTransfer() throws Exception {
        EMClient.getInstance().callManager().resumeVoiceTransfer();
    }

    /**
     * 暂停视频传输
     * @throws Exception
     */
    @Override
    public void pauseVideoTransfer() throws Exception {
        EMClient.getInstance().callManager().pauseVideoTransfer();
    }

    /**
     * 恢复视频传输
     * @throws Exception
     */
    @Override
    public void resumeVideoTransfer() throws Exception {
        EMClient.getInstance().callManager().resumeVideoTransfer();
    }

    /**
     * Mirror mode is ignored by this implementation; the call has no effect.
     */
    @Override
    public void setLocalVideoViewMirror(int mode) {

    }

    /**
     * 开始记录对方的视频，此实现不支持
     * @param path 视频文件路径。
     */
    @Override
    public void startRecordVideo(String path) {

    }

    /**
     * 停止记录对方视频，此实现不支持
     * @return 空字符串
     */
    @Override
    public String stopRecordVideo() {
        // Callers that treat the result as a file path need to handle the empty string.
        return "";
    }

    /**
     * 设置用于显示通话双方视图
     * @param localSurface 本地录像显示的surface。
     * @param oppositeSurface 对方录像显示的surface。
     */
    @Override
    public void setDispaly(SurfaceView localSurface, SurfaceView oppositeSurface) {
        // Both views are cast to EMCallSurfaceView, local first and remote second; passing any
        // other SurfaceView throws ClassCastException.
        EMClient.getInstance().callManager().setSurfaceView((EMCallSurfaceView)localSurface, (EMCallSurfaceView)oppositeSurface);
    }

    /**
     * 注册消息监听，消息包括文本消息、图片消息，指令消息的接收监听
     * @param onMessageReceiveListener
     */
    @Override
    public void addMessageReceiveListener(final OnMessageReceiveListener onMessageReceiveListener) {
        // Null listeners and ones already in the map are ignored, so registering the same listener
        // twice still delivers each message only once.
        if (onMessageReceiveListener != null && !messageListenerMap.containsKey(onMessageReceiveListener)) {
            EMMessageListener messageListener = new EMMessageListener() {

                @Override
                public void onMessageReceived(List<EMMessage> list) {
                    for (EMMessage emMessage : list) {
                        // Only text and image messages are forwarded; any other message type in
                        // the batch is skipped.
                        switch (emMessage.getType()) {
                            case TXT:
                                // Each body cast matches the message type selected by its case
                                // label.
                                EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
                                onMessageReceiveListener.onTxtMessageReceived(txtBody.getMessage());
                                break;
                            case IMAGE:
                                EMImageMessageBody imgBody = (EMImageMessageBody) emMessage.getBody();
                                // Forwards the original-image flag, then the local URI, the
                                // thumbnail URL and the remote URL, in that order.
                                onMessageReceiveListener.onImageMessageReceived(imgBody.isSendOriginalImage(), imgBody.getLocalUri(), imgBody.getThumbnailUrl(), imgBody.getRemoteUrl());
                                break;
                        }
                    }
                }

                @Override
                public void onCmdMessageReceived(List<EMMessage> list) {
                    for (EMMessage emMessage : list) {
                        // Command messages arrive through this separate callback, and only each
                        // body's action string is passed to the caller.
                        EMCmdMessageBody cmdBody = (EMCmdMessageBody) emMessage.getBody();
                        onMessageReceiveListener.onCmdMessageReceived(cmdBody.action());
                    }
                }

                // Change, delivery, recall and read notifications are received but not forwarded
                // to the caller.
                @Override
                public void onMessageChanged(EMMessage emMessage, Object o) {

                }

                @Override
                public void onMessageDelivered(List<EMMessage> list) {

                }

                @Override
                public void onMessageRecalled(List<EMMessage> list) {

                }

                @Override
                public void onMessageRead(List<EMMessage> list) {

                }
            };

            // The SDK registration and the map entry are made together, so the map always holds
            // exactly the wrappers currently registered by this class.
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
            messageListenerMap.put(onMessageReceiveListener, messageListener);
        }
    }

    /**
     * 注销消息监听，消息包括文本消息、图片消息，指令消息的接收监听
     * @param onMessageReceiveListener
     */
    @Override
    public void removeMessageReceiveListener(final OnMessageReceiveListener onMessageReceiveListener) {
        // Null or unknown listeners are ignored. Otherwise the stored wrapper is unregistered from
        // the SDK before its map entry is dropped.
        if (onMessageReceiveListener != null && messageListenerMap.containsKey(onMessageReceiveListener)) {
            EMMessageListener messageListener = messageListenerMap.get(onMessageReceiveListener);
            if (messageListener != null) {
                EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            }
            messageListenerMap.remove(onMessageReceiveListener);
        }

    }

    /**
     * 通话状态监听
     * @param onCallStatusListener
     */
    @Override
    public void addCallStatusListener(OnCallStatusListener onCallStatusListener) {
        // Null listeners and ones already in the map are ignored, matching the message-listener
        // rule.
        if (onCallStatusListener != null && !callStatusListenerMap.containsKey(onCallStatusListener)) {
            EMCallStateChangeListener callStateListener = new EMCallStateChangeListener() {

                @Override
                public void onCallStateChanged(CallState callState, CallError error) {
                    LogUtil.i("callState=" + callState + ",error=" + error);
                    // State events come from the SDK callback and are re-posted to the UI thread,
                    // so caller listeners can update views directly.
                    UiUtil.runOnUiThread(() -> {
                        switch (callState) {
                            case CONNECTING: // 正在连接对方
                                onCallStatusListener.onCallConnecting();
                                break;
                            case CONNECTED: // 双方已经建立连接
                                onCallStatusListener.onCallConnected();
                                break;

                            case ACCEPTED: // 电话接通成功
                                onCallStatusListener.onCallAccepted();
                                break;
                            case DISCONNECTED: // 电话断了
                                // A disconnect is split by its error. Example: DISCONNECTED with
                                // ERROR_BUSY calls onCallBusy, and ERROR_NONE means a normal
                                // hang-up. Both SDK-version-outdated errors share one callback,
                                // and an error not listed here produces no callback.
                                switch (error) {
                                    case ERROR_NONE:
                                        onCallStatusListener.onCallFinished();
                                        break;
                                    case ERROR_TRANSPORT:
                                        onCallStatusListener.onCallConnectFailed();
                                        break;
                                    case ERROR_UNAVAILABLE:
                                        onCallStatusListener.onCallOffline();
                                        break;
                                    case REJECTED:
                                        onCallStatusListener.onCallRejected();
                                        break;
                                    case ERROR_NORESPONSE:
                                        onCallStatusListener.onCallNoResponsed();
                                        break;
                                    case ERROR_BUSY:
                                        onCallStatusListener.onCallBusy();
                                        break;
                                    case ERROR_LOCAL_SDK_VERSION_OUTDATED:
                                    case ERROR_REMOTE_SDK_VERSION_OUTDATED:
                                        onCallStatusListener.onCallVersionOutdated();
                                        break;
                                }
                                break;
                            case NETWORK_DISCONNECTED: // 网络断了
                                onCallStatusListener.onCallNetworkError();
                                break;
                            case NETWORK_UNSTABLE:
                                // ERROR_NO_DATA marks an instability in which no media is flowing;
                                // any other error with this state is reported as plain
                                // instability.
                                if (error == EMCallStateChangeListener.CallError.ERROR_NO_DATA) {
                                    onCallStatusListener.onCallNoDataTransfer();
                                } else {
                                    onCallStatusListener.onCallNetworkUnstable();
                                }
                                break;
                            case NETWORK_NORMAL:
                                onCallStatusListener.onCallNetworkNormal();
                                break;
                            // Call states not listed in this switch produce no callback.
                            case VIDEO_PAUSE:
                                onCallStatusListener.onVideoTransferPaused();
                                break;
                            case VIDEO_RESUME:
                                onCallStatusListener.onVideoTransferResume();
                                break;
                        }
                    });

                }
            };
            // Registered with the SDK before being stored, mirroring addMessageReceiveListener.
            EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
            LogUtil.d("add onCallStatusListener=" + onCallStatusListener);
            callStatusListenerMap.put(onCallStatusListener, callStateListener);
        }
    }

    /**
     * 通话状态监听
     * @param onCallStatusListener
     */
    @Override
    public void removeCallStatusListener(OnCallStatusListener onCallStatusListener) {
        // Null or unknown listeners are ignored. Otherwise the stored wrapper is unregistered from
        // the SDK, then removed from the map.
        if (onCallStatusListener != null && callStatusListenerMap.containsKey(onCallStatusListener)) {
            EMCallStateChangeListener callStateListener = callStatusListenerMap.get(onCallStatusListener);
            if (callStateListener != null) {
                EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
            }
            LogUtil.d("remove onCallStatusListener=" + onCallStatusListener);
            callStatusListenerMap.remove(onCallStatusListener);
        }
    }

    /**
     * 注册当PadBot端采集视频源时，切换前后置摄像头的回调，用于页面显示相应的变化
     * @param listener
     */
    @Override
    public void addSwitchCameraOfProvidingExternalVideoDataListener(OnSwitchCameraOfProvidingExternalVideoDataListener listener) {
        // Replaces any previously registered callback. switchCamera uses it only while external
        // video data is enabled.
        this.onSwitchCameraOfProvideExternalVideoDataListener = listener;
    }

    /**
     * 注销当PadBot端采集视频源时，切换前后置摄像头的回调
     */
    @Override
    public void removeSwitchCameraOfProvidingExternalVideoDataListener() {
        // Clears the slot whichever listener was added, so later switchCamera calls in external
        // mode do nothing.
        this.onSwitchCameraOfProvideExternalVideoDataListener = null;
    }

}
