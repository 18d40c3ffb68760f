/*
 * Drives the robot control screen by sending command messages to one robot node through the
 * CallManager singleton and by watching the robot's replies. After each motion order, one RxJava
 * interval sends a heartbeat message with the text "X" every 600 ms until the next motion or stop
 * order. A second interval sends a type 18 query every 3 s, and every message received from the
 * robot updates robotLastReplyTime, which isRobotNotOnline compares against a 7 s limit. Incoming
 * command messages of type 5 and 19 are parsed and passed to the view on the UI thread.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.net.Uri;

import cn.zenrerio.padbotlib.domain.CallCMDMessageVo;
import cn.zenrerio.padbotlib.domain.RobotConfigVo;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.service.call.CallManager;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageReceiveListener;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageSendStatusListener;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbotlib.utils.UiUtil;
import cn.zenrerio.padbottelepresence.admin.constract.ControlConstract;
import cn.zenrerio.padbottelepresence.admin.model.MainModel;
import cn.zenrerio.padbottelepresence.admin.model.RobotInfoModel;
import cn.zenrerio.padbottelepresence.admin.utils.ControlUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Listens to every robot message that CallManager delivers, so each receive callback below can
 * update the reply timestamp.
 */
public class ControlPresenter extends BasePresenter<ControlConstract.View> implements ControlConstract.Presenter,OnMessageReceiveListener {
    // 机器人配置信息请求周期时间
    private static final int CYCLE_QUERY_ROBOT_CONFIG = 3*1000;
    //判断机器人最新回复超过时间间隔，认为机器人离线
    private static final int JUDGE_OFFLINE_TIME_INTERVAL = 7*1000;
    //机器人最新回复时间
    private long robotLastReplyTime = 0;

    /**
     * Set by ControlPresenter_MembersInjector after the constructor has run, so it is still null
     * inside the constructor.
     */
    @Inject
    MainModel mainModel;
    @Inject
    RobotInfoModel robotInfoModel;

    //发送机器人控制心跳间隔时间
    private static final int CYCLE_SEND_MOTION_HEART_BEAT = 600;

    /**
     * Non-null while a heartbeat stream is running; each call to sentControlMotionOrder replaces
     * it.
     */
    private Disposable mSendMotionHeartBeatDisposable;
    private Disposable mQueryRobotConfigDisposable;

    @Inject
    public ControlPresenter() {
        // Registration happens at construction, before any view is attached, and lasts until
        // detachView.
        CallManager.getInstance().addMessageReceiveListener(this);
    }

    @Override
    public void detachView() {
        // Unregisters first so that CallManager no longer calls back into a presenter whose view
        // is gone.
        CallManager.getInstance().removeMessageReceiveListener(this);
        super.detachView();
    }

    /**
     * 发送机器人控制移动指令
     * @param controlMotionOrderStr
     */
    public void sentControlMotionOrder(String controlMotionOrderStr,String nodeId) {
        // Cancels any earlier heartbeat so that only one stream is active; without this, repeated
        // orders would stack timers that each send "X".
        disposeSendMotionHeartBeatDisposable();
        CallCMDMessageVo callMessage = new CallCMDMessageVo(4,controlMotionOrderStr);
        String content = JsonUtil.objectToJson(callMessage);
        // Passes no status listener, so send failures are not observed.
        CallManager.getInstance().sendCmdMessage(content,nodeId,null);
        LogUtil.d(TAG_LOG,"-----发送控制运动指令 order="+controlMotionOrderStr);
        // Runs on an io thread until disposed, and captures nodeId, so heartbeats always go to the
        // node from the order that started them.
        mSendMotionHeartBeatDisposable = Observable.interval(CYCLE_SEND_MOTION_HEART_BEAT,CYCLE_SEND_MOTION_HEART_BEAT, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    LogUtil.d(TAG_LOG,"发送控制运动的心跳 order=X");
                    CallCMDMessageVo callMessage1 = new CallCMDMessageVo(4,"X");
                    String content1 = JsonUtil.objectToJson(callMessage1);
                    CallManager.getInstance().sendCmdMessage(content1,nodeId,null);
                });
    }

    /**
     * 发送停止运动指令
     * @param controlMotionOrderStr
     * @param nodeId
     */
    public void sendStopMotionOrder(String controlMotionOrderStr,String nodeId) {
        // Stops the heartbeat before the stop order is sent, so the periodic "X" messages end.
        disposeSendMotionHeartBeatDisposable();
        LogUtil.d(TAG_LOG,"------发送停止运动指令 order="+controlMotionOrderStr);
        CallCMDMessageVo callMessage = new CallCMDMessageVo(4,controlMotionOrderStr);
        String content = JsonUtil.objectToJson(callMessage);
        CallManager.getInstance().sendCmdMessage(content,nodeId,null);
    }

    /**
     * Does nothing when no stream exists or it is already disposed; otherwise it disposes the
     * stream and clears the field.
     */
    public void disposeSendMotionHeartBeatDisposable(){
        if(mSendMotionHeartBeatDisposable!=null&&!mSendMotionHeartBeatDisposable.isDisposed()){
            mSendMotionHeartBeatDisposable.dispose();
            mSendMotionHeartBeatDisposable = null;
        }
    }

    public void disposeQueryRobotConfigDisposable(){
        if(mQueryRobotConfigDisposable!=null&&!mQueryRobotConfigDisposable.isDisposed()){
            mQueryRobotConfigDisposable.dispose();
            mQueryRobotConfigDisposable = null;
        }
    }

    /**
     * A gap of exactly 7000 ms still counts as online, because the comparison is strict.
     */
    public boolean isRobotNotOnline() {
        return System.currentTimeMillis()-robotLastReplyTime>JUDGE_OFFLINE_TIME_INTERVAL;
    }

    public void startSendQueryRobotConfiOrderTimer(String nodeId) {
        disposeQueryRobotConfigDisposable();
        // Resets the timestamp so the offline window starts now and not from an old reply or from
        // 0.
        robotLastReplyTime = System.currentTimeMillis();
        // Initial delay 0 sends the first query at once, then again every 3000 ms until
        // disposeQueryRobotConfigDisposable is called.
        mQueryRobotConfigDisposable = Observable.interval(0,CYCLE_QUERY_ROBOT_CONFIG, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    LogUtil.d(TAG_LOG,"发送查询机器人配置信息指令");
                    // Type 18 carries no message text.
                    CallCMDMessageVo callMessage = new CallCMDMessageVo(18);
                    String content = JsonUtil.objectToJson(callMessage);
                    // These callbacks only log; a failed send does not touch robotLastReplyTime,
                    // which only incoming messages update.
                    CallManager.getInstance().sendCmdMessage(content,nodeId,new OnMessageSendStatusListener() {
                        @Override
                        public void onSuccess() {
                            LogUtil.d(TAG_LOG,"发送查询机器人配置信息指令 onSuccess()");
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            LogUtil.d(TAG_LOG,"发送查询机器人配置信息指令 onError(),errorCode="+errorCode+",errorMessage="+errorMessage);
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                            LogUtil.d(TAG_LOG,"发送查询机器人配置信息指令 onProgress(),status="+status);
                        }
                    });
                });
    }

    /**
     * 发送改变机器人的速度档位指令
     * @param speed
     * @param nodeId
     */
    public void sendConfigRobotSpeedOrder(String speed, String nodeId) {
        LogUtil.d(TAG_LOG,"------发送变换速度档位指令 speed="+speed);
        CallCMDMessageVo callMessage = new CallCMDMessageVo(20,speed);
        String content = JsonUtil.objectToJson(callMessage);
        CallManager.getInstance().sendCmdMessage(content,nodeId,null);
    }

    /**
     * 发送机器人充电指令
     * @param controlMotionOrderStr
     * @param nodeId
     */
    public void sendConfigRobotChargeOrder(String controlMotionOrderStr, String nodeId) {
        LogUtil.d(TAG_LOG,"------发送充电指令 order="+controlMotionOrderStr);
        CallCMDMessageVo callMessage = new CallCMDMessageVo(21,controlMotionOrderStr);
        String content = JsonUtil.objectToJson(callMessage);
        CallManager.getInstance().sendCmdMessage(content,nodeId,null);
    }

    @Override
    public void onTxtMessageReceived(String txt) {
        LogUtil.d(TAG_LOG,"接收到机器人回复信息, onTxtMessageReceived()");
        // Any text message counts as a reply, whatever its content.
        robotLastReplyTime = System.currentTimeMillis();
    }

    @Override
    public void onCmdMessageReceived(String action) {
        CallCMDMessageVo callCMDMessageVo = JsonUtil.jsonToObject(action,CallCMDMessageVo.class);
        LogUtil.d(TAG_LOG,"接收到机器人回复信息, action="+action+"，msg="+callCMDMessageVo.getMessage());
        // The timestamp is updated for every command type; only types 5 and 19 trigger further
        // handling, and other types are ignored.
        robotLastReplyTime = System.currentTimeMillis();
        switch (callCMDMessageVo.getType()){
            case 5:
                handleInfraStatus(callCMDMessageVo.getMessage());
                break;
            case 19:
                refreshRobotConfigInfo(callCMDMessageVo.getMessage());
                break;
        }
    }

    @Override
    public void onImageMessageReceived(boolean b, Uri uri, String s, String s1) {
        // Image messages also count as a reply.
        robotLastReplyTime = System.currentTimeMillis();
    }

    /**
     * 展示机器人配置信息
     */
    private void refreshRobotConfigInfo(String configStr) {
        // Parsing and view updates run in the posted task, and getView() is checked there because
        // the view may detach between posting and running.
        UiUtil.runOnUiThread(()->{
            if(getView()==null){
                return;
            }
            RobotConfigVo robotConfigVo = JsonUtil.jsonToObject(configStr,RobotConfigVo.class);
            getView().refreshRobotConfigInfo(robotConfigVo);
        });
    }

    /**
     * 处理机器人红外状态，更新障碍物提示
     * @param infraMsg
     */
    private void handleInfraStatus(String infraMsg) {
        // A null tip means there is nothing to change, an empty tip hides the obstacle hint, and a
        // non-empty tip shows it.
        String obstacleTip = ControlUtil.getInfraStatusTip(infraMsg);
        if(obstacleTip==null){
            return;
        }
        UiUtil.runOnUiThread(()->{
            if(getView()==null){
                return;
            }
            if(StringUtil.isNotEmpty(obstacleTip)){
                getView().updateRobotObstacleTip(obstacleTip);
            }else{
                getView().hideRobotObstacleTip();
            }
        });
    }
}
