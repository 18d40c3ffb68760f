/*
 * Runs one outgoing video call screen: it places the call through CallManager, receives that
 * manager's status callbacks, and turns each outcome into a toast, a server notice through
 * CallModel and closing the view. A call starts with either sendCall overload, whose stored robot
 * or invite object later picks the server request that records the session and the user name
 * reported on reject or hang-up. The server's callingId is shared state that the agree, reject and
 * end notices all need, so they are skipped while it is empty. Three RxJava timers run beside the
 * call (connect timeout, overlay auto-hide, weak-network heartbeat), each held in a field so it
 * can be cancelled.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.view.SurfaceView;

import cn.zenrerio.padbotlib.domain.CallCMDMessageVo;
import cn.zenrerio.padbotlib.domain.EasemobExtraMessageVo;
import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.DefaultObserverListener;
import cn.zenrerio.padbotlib.net.observer.DefaultObserver;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.service.call.CallAudioManager;
import cn.zenrerio.padbotlib.service.call.CallManager;
import cn.zenrerio.padbotlib.service.call.DisplayScaleMode;
import cn.zenrerio.padbotlib.service.call.listener.OnCallStatusListener;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.CallConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoCallResult;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.event.OnCallNetworkErrorEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnCallNetworkNormalEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnControlVoiceLevelEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnEndCallEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnNavigationTargetPointFinishEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnNavigationTargetPointSelectedEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnReceiveCallBeartHeartEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnTouchMapEvent;
import cn.zenrerio.padbottelepresence.admin.model.CallModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import com.hyphenate.chat.EMClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallPresenter extends BasePresenter<CallConstract.View>
		implements CallConstract.Presenter, OnCallStatusListener {
	@Inject
	CallModel callModel;
	private static final int COUNT_SNED_CALL_BEAT_HEART = 10;//发送通话心跳的次数为11次
	/**
	 * The overlay stays visible for 30 s after its last reset, then the timer hides it.
	 */
	private static final int CYCLE_AUTO_HIDE_CALL_OVER_LAYER = 30000;
	/**
	 * If onCallAccepted has not cancelled the timer within 20 s of sendCall, the call is ended
	 * with a failure toast.
	 */
	private static final int CYCLE_SEND_CALL_TIME_OUT = 20000;
	/**
	 * Heartbeat period: with the limit above, ticks 0 through 10 send 11 messages, and tick 11,
	 * about 11 s after the network error, ends the call.
	 */
	private static final int CYCLE_SNED_CALL_BEAT_HEART = 1000;
	//自动隐藏悬浮层的rxjava disposable
	private Disposable mAutoHideCallOverLayerDisposable;
	//等待发送心跳rxjava disposable
	private Disposable mWaitSendCallBeatHeartDisposable;
	//发起通话超时disposable
	private Disposable mSendCallTimeoutDisposable;
	/**
	 * Server id of this call session, set when the robot or invite record request succeeds; while
	 * it is empty, the agree, reject and end notices are not sent.
	 */
	private String mCallingId;
	/**
	 * The sendCall overload used sets one of these two; a non-null mRobotUserVo selects the robot
	 * path in every later branch.
	 */
	private RobotUserVo mRobotUserVo;
	private VideoInviteAcceptVo mVideoInviteAcceptVo;
	/**
	 * Prevents a second agree notice, because notifyServiceAgreeCall runs both from onCallAccepted
	 * and after the callingId arrives.
	 */
	private boolean mNotifyServiceAgreeCall;
	private boolean mAgreeCallSelf;
	/**
	 * These flags mark a local end or reject, which suppresses the remote toast and makes the
	 * local user name the one reported to the server.
	 */
	private boolean mEndCallSelf;
	private boolean mRejectCallSelf;
	/**
	 * Remote username that heartbeat command messages are sent to.
	 */
	private String mTargetEasemobUsername;
	//通话界面悬浮层显示的标志
	private boolean showCallOverLayer = true;
	
	@Inject
	public CallPresenter() {
		// handleCallDisconnected removes the listener when a call ends, and detachView when the
		// screen closes without one.
		CallManager.getInstance().addCallStatusListener(this);
	}

	@Override
	public void detachView() {
		// Unregisters before the base detach so later status callbacks no longer reach this
		// presenter once the view is gone.
		CallManager.getInstance().removeCallStatusListener(this);
		super.detachView();
	}

	@Override
	public void setCallDisplay(SurfaceView areaSV, SurfaceView floatSV) {
		CallManager.getInstance().setDispaly(areaSV, floatSV);
	}

	@Override
	public void sendCall(RobotUserVo robotUserVo) {
		this.mRobotUserVo = robotUserVo;
		// Robot calls carry an empty invite name in the extra message.
		sendCall(robotUserVo.getEasemobUsername(), "");
	}

	@Override
	public void sendCall(VideoInviteAcceptVo videoInviteAcceptVo) {
		this.mVideoInviteAcceptVo = videoInviteAcceptVo;
		sendCall(videoInviteAcceptVo.getEasemobUsername(), videoInviteAcceptVo.getInviteName());
	}

	private void sendCall(String EasemobUsername, String name) {
		mTargetEasemobUsername = EasemobUsername;
		try {
			LogUtil.i("sendCall");
			String nickname;
			// The display name falls back to the formatted phone number when the login has no
			// nickname.
			if (StringUtil.isNotEmpty(GrobalDataContainer.remoteLoginResult.getNickname())) {
				nickname = GrobalDataContainer.remoteLoginResult.getNickname();
			} else {
				nickname = StringUtil.handlePhoneNumber(GrobalDataContainer.remoteLoginResult.getPhoneNumber());
			}
			// Caller details plus the invite name travel as JSON extra data with the call request.
			EasemobExtraMessageVo easemobExtraMessageVo = new EasemobExtraMessageVo(GrobalDataContainer.remoteLoginResult.getUserName(), nickname,GrobalDataContainer.remoteLoginResult.getPhotoUrl(),GrobalDataContainer.remoteLoginResult.getEasemobUsername(), name);
			String extraMsg = JsonUtil.objectToJson(easemobExtraMessageVo);
			CallManager.getInstance().sendCall(mTargetEasemobUsername,extraMsg);
			// The timeout starts only after the request is issued; onCallAccepted disposes it,
			// otherwise after 20 s the call is ended.
			mSendCallTimeoutDisposable = subscribe(Observable.timer(CYCLE_SEND_CALL_TIME_OUT, TimeUnit.MILLISECONDS), o -> {
				getView().showToast(R.string.failed_to_establish_video_connection);
				endCall();
			});
		} catch (Exception e) {
			LogUtil.e("sendCall e="+e.toString()+"isConnect="+EMClient.getInstance().isConnected()+",isLogin="+EMClient.getInstance().isLoggedInBefore());
			e.printStackTrace();
			getView().showToast(R.string.failed_to_establish_video_connection);
			// When the request throws, the timeout above is never started; the manager is
			// reinitialised and the screen is closed.
			CallManager.getInstance().init();
			handleCallDisconnected();
		}

	}

	@Override
	public void rejectCall() {
		try {
			LogUtil.i("rejectCall");
			// Set before the request so that onCallRejected, which may follow, knows the reject
			// was local.
			mRejectCallSelf = true;
			CallManager.getInstance().rejectCall();
		} catch (Exception e) {
			LogUtil.e("rejectCall e="+e.toString());
			e.printStackTrace();
			handleCallDisconnected();
		}
	}
	/**
	 * 控制视频通话界面的悬浮层显示
	 */
	@Override
   public void controlCallOverLayerVisible(){
		// Hiding cancels the pending auto-hide; showing restarts the 30 s countdown.
		if (showCallOverLayer) {
			showCallOverLayer = false;
			disposeAutoHideCallOverLayerDisposable();
			getView().showCallOverLayer(false);
		} else {
			showCallOverLayer = true;
			getView().showCallOverLayer(true);
			resetCallOverLayerAutoHideCycle();
		}
	}
	/**
	 * 重置30秒自动隐藏悬浮层定时
	 */
	@Override
   public void resetCallOverLayerAutoHideCycle(){
		// Cancels any running countdown first, so only one timer can hide the overlay.
		disposeAutoHideCallOverLayerDisposable();
		LogUtil.d("setCallOverLayerAutoHide");
		mAutoHideCallOverLayerDisposable = subscribe(Observable.timer(CYCLE_AUTO_HIDE_CALL_OVER_LAYER, TimeUnit.MILLISECONDS), new Consumer<Long>() {
			@Override
			public void accept(Long aLong) throws Exception {
				// Keeps the flag in step with the view, so the next toggle shows the overlay
				// again.
				getView().showCallOverLayer(false);
				showCallOverLayer = false;
			}
		});
	}

	@Override
	public void setDisplayScaleMode(SurfaceView surfaceView, DisplayScaleMode displayScaleMode) {
		CallManager.getInstance().setDisplayScaleMode(surfaceView,displayScaleMode);
   }

	private void disposeAutoHideCallOverLayerDisposable(){
		if (mAutoHideCallOverLayerDisposable != null && !mAutoHideCallOverLayerDisposable.isDisposed()) {
			LogUtil.d("disposeAutoHideCallOverLayerDisposable");
			mAutoHideCallOverLayerDisposable.dispose();
			mAutoHideCallOverLayerDisposable = null;
		}
	}
	/**
	 * Shared exit for failure and ending paths: speaker off, listener removed, overlay timer
	 * cancelled and screen finished.
	 */
	private void handleCallDisconnected() {
		CallAudioManager.getInstance().setSpeakerphoneOn(false);
		CallManager.getInstance().removeCallStatusListener(this);
		disposeAutoHideCallOverLayerDisposable();
		getView().finishSelf();
	}


	private void notifyServiceAgreeCall() {
		if (mAgreeCallSelf) //如果是自己同意的通话 就不需要通知服务器
			return;
		// Sends at most once and only after the callingId exists: if the call is accepted before
		// the record request returns, this first call does nothing and the success handler's call
		// sends the notice.
		if (StringUtil.isNotEmpty(mCallingId) && !mNotifyServiceAgreeCall) {
			mNotifyServiceAgreeCall = true;
			subscribeWithoutBindToLifeCycle(callModel.agreeVideoCall(GrobalDataContainer.remoteLoginResult.getUserName(), mCallingId), new DefaultObserver<>(new DefaultObserverListener<HandleResult>() {
				@Override
				public void onSuccess(HandleResult result) {
					LogUtil.i("通知服务器，已经同意视频通话 success");
				}
			}));
		}
	}
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
   public void onEvent(OnEndCallEvent onEndCallEvent){
		endCall();
	}
	@Override
	public void endCall() {
		try {
			LogUtil.i("endCall");
			// The flag is set before the request so that onCallFinished reports the local user as
			// the one who hung up.
			mEndCallSelf = true;
			CallManager.getInstance().endCall();
		} catch (Exception e) {
			LogUtil.e("endCall e="+e.toString());
			e.printStackTrace();
			// If the manager throws, the screen is closed here instead of waiting for
			// onCallFinished.
			handleCallDisconnected();
		}
	}

	@Override
	public void onCallConnecting() {

	}

	@Override
	public void onCallConnected() {
		// Records the session on the server through the path that sendCall chose; the returned
		// callingId enables the agree notice and any later reject or end notice.
		if (mRobotUserVo != null) {
			subscribe(callModel.sendVideoCallByRobot(GrobalDataContainer.remoteLoginResult.getUserName(), mRobotUserVo.getRobotUserName()), new DefaultObserver<>(new DefaultObserverListener<VideoCallResult>() {
				@Override
				public void onSuccess(VideoCallResult result) {
					mCallingId = result.getVideoCallVo().getCallingId();
					LogUtil.i("通过机器人发送视频通话,更新服务器onSuccess");
					notifyServiceAgreeCall();
				}
			}));
		} else {
			subscribe(callModel.sendVideoCallByInvite(GrobalDataContainer.remoteLoginResult.getUserName(), mVideoInviteAcceptVo.getId()), new DefaultObserver<>(new DefaultObserverListener<VideoCallResult>() {
				@Override
				public void onSuccess(VideoCallResult result) {
					mCallingId = result.getVideoCallVo().getCallingId();
					LogUtil.i("通过邀请发送视频通话,更新服务器onSuccess");
					notifyServiceAgreeCall();
				}
			}));
		}


	}

   @Override
   public void onCallConnectFailed(){
		getView().showToast(R.string.failed_to_establish_video_connection);
		handleCallDisconnected();
	}

	@Override
	public void onCallAccepted() {
		// Cancelling the 20 s timeout here keeps an accepted call from being ended.
		if(mSendCallTimeoutDisposable!=null&&!mSendCallTimeoutDisposable.isDisposed()){
			mSendCallTimeoutDisposable.dispose();
			mSendCallTimeoutDisposable=null;
			LogUtil.d("dispose mSendCallTimeoutDisposable");
		}
		getView().refreshCallConnectedUi();
		// The speaker stays on for the call; handleCallDisconnected turns it off again.
		CallAudioManager.getInstance().setSpeakerphoneOn(true);
		notifyServiceAgreeCall();
	}

	@Override
	public void onCallNoDataTransfer() {
		getView().showToast(R.string.failed_to_establish_video_connection);
	}

	@Override
	public void onCallNetworkNormal() {
		EventManager.post(new OnCallNetworkNormalEvent());
		// The network has recovered, so the heartbeat loop started by onCallNetworkError stops.
		disposeWaitCallBeatHeartDisposable();
	}

	@Override
	public void onCallNetworkError() {
		LogUtil.d("onCallNetworkError...");
		EventManager.post(new OnCallNetworkErrorEvent());
		// Starts the heartbeat loop, which ends the call if no reply or recovery stops it within
		// about 11 s.
		sendCallBeatHeart();
	}

	//通话被拒绝的时候通知服务器
	@Override
	public void onCallRejected() {
      // The decline toast appears only for a remote rejection and only while a view is attached.
      if (!mRejectCallSelf && getView() != null) {
			getView().showToast(R.string.video_endcall_tip_decline);
		}
		if (GrobalDataContainer.remoteLoginResult != null) {
			if (StringUtil.isNotEmpty(mCallingId)) {
				String userName;
				// The local user is named when we rejected; otherwise the robot's user name comes
				// from whichever object sendCall stored.
				if (mRejectCallSelf) { //如果是我们自己拒绝的通话 由我们发拒绝
					userName = GrobalDataContainer.remoteLoginResult.getUserName();
				} else {
					userName = mRobotUserVo != null ? mRobotUserVo.getRobotUserName() : mVideoInviteAcceptVo.getRobotUserName();
				}
				subscribeWithoutBindToLifeCycle(callModel.rejectVideoCall(userName, mCallingId), new DefaultObserver<>(new DefaultObserverListener<HandleResult>() {
					@Override
					public void onSuccess(HandleResult result) {
						LogUtil.i("通知服务器 已经拒绝通话 suceess");
					}
				}));
			}

		}
		handleCallDisconnected();
	}

	//挂断的时候通知服务器
	@Override
	public void onCallFinished() {
		// No toast when either flag is set, because the local side caused the finish.
		if (!mEndCallSelf && !mRejectCallSelf) {
			getView().showToast(R.string.video_endcall_tip_hangup);
		}
		if (GrobalDataContainer.remoteLoginResult != null) {
			if (StringUtil.isNotEmpty(mCallingId)) {
				String userName;
				if (mEndCallSelf) { //如果是我们自己挂断的通话 由我们发挂断
					userName = GrobalDataContainer.remoteLoginResult.getUserName();
				} else {
					userName = mRobotUserVo != null ? mRobotUserVo.getRobotUserName() : mVideoInviteAcceptVo.getRobotUserName();

				}
				subscribeWithoutBindToLifeCycle(callModel.endVideoCall(userName, mCallingId), new DefaultObserver<>(new DefaultObserverListener<HandleResult>() {
					@Override
					public void onSuccess(HandleResult result) {
						LogUtil.i("通知服务器 已经挂断通话 success");
					}
				}));
			}

		}
		handleCallDisconnected();
	}

	@Override
	public void onCallNoResponsed() {
		getView().showToast(R.string.video_endcall_tip_noresponse);
		handleCallDisconnected();
	}

	@Override
	public void onCallOffline() {
		getView().showToast(R.string.video_endcall_tip_remoteoffline);
		handleCallDisconnected();
	}

	@Override
	public void onCallBusy() {
		getView().showToast(R.string.video_endcall_tip_busy);
		handleCallDisconnected();
	}

	@Override
	public void onCallVersionOutdated() {
		getView().showToast(R.string.two_sides_protocol_difference);
		handleCallDisconnected();
	}

	@Override
	public void onVideoTransferPaused(){
		LogUtil.d("onVideoTransferPaused...");
		getView().showOppositeInfoCoverLayout(true);
	}

	@Override
	public void onVideoTransferResume(){
		LogUtil.d("onVideoTransferResume...");
      getView().showOppositeInfoCoverLayout(false);
	}

	/**
	 * 发送通话心跳（通话中网络状态自定义消息 进入弱网）
	 */
	private void sendCallBeatHeart(){
		disposeWaitCallBeatHeartDisposable();
		// The interval fires once right away, then every 1 s; timeCount counts ticks from 0.
		mWaitSendCallBeatHeartDisposable = subscribe(Observable.interval(0, CYCLE_SNED_CALL_BEAT_HEART, TimeUnit.MILLISECONDS), new Consumer<Long>() {
				@Override
				public void accept(Long timeCount) throws Exception {
					// Tick 11 is the first past the limit; the loop is disposed before endCall so
					// it cannot fire again.
					if (timeCount > COUNT_SNED_CALL_BEAT_HEART) {
						LogUtil.d("发送心跳无效应");
						disposeWaitCallBeatHeartDisposable();
						getView().showToast(R.string.abnormal_end_of_call);
					endCall();
					} else {
					LogUtil.d("发送通话心跳次数" + timeCount);
						String json = JsonUtil.objectToJson(new CallCMDMessageVo(13,""));
					CallManager.getInstance().sendCmdMessage(json,mTargetEasemobUsername,null);
					}
				}
			});
		}

	private void disposeWaitCallBeatHeartDisposable() {
			// Does nothing when no loop is running, so callers may call it unconditionally.
			if (mWaitSendCallBeatHeartDisposable!=null&&!mWaitSendCallBeatHeartDisposable.isDisposed()) {
				LogUtil.d("disposeWaitCallBeatHeartDisposable");
				mWaitSendCallBeatHeartDisposable.dispose();
				mWaitSendCallBeatHeartDisposable=null;
			}
		}

	/**
	 * 收到对方的通话心跳：若本端正在发送心跳 则马上反馈心跳给对方
	 * 然后解除发送心跳循环
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(OnReceiveCallBeartHeartEvent onReceiveCallBeartHeartEvent){
		// Replies only while our own loop is running, that is, while this side is in the
		// weak-network state; the loop is then stopped in either case.
		if (mWaitSendCallBeatHeartDisposable!=null && !mWaitSendCallBeatHeartDisposable.isDisposed()) {
			LogUtil.d("handleReceiveCallBeatHeart 发送心跳反馈");
			String json = JsonUtil.objectToJson(new CallCMDMessageVo(13,""));
			CallManager.getInstance().sendCmdMessage(json, mTargetEasemobUsername, null);
		}
		disposeWaitCallBeatHeartDisposable();
	}

@Subscribe(threadMode = ThreadMode.BACKGROUND)
   public void onEvent(OnControlVoiceLevelEvent onControlVoiceLevelEvent){

	}

	/**
	 * 触摸地图事件 重置自动隐藏悬浮层定时
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnTouchMapEvent onTouchMapEvent){
		// Touching the map counts as activity, so the 30 s countdown restarts.
		resetCallOverLayerAutoHideCycle();
	}

	/**
	 * 地图选中导航目标点事件 取消自动隐藏悬浮层定时
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnNavigationTargetPointSelectedEvent onNavigationTargetPointSelectedEvent){
		// The overlay stays up while a target point is selected, with no countdown running.
		disposeAutoHideCallOverLayerDisposable();
	}

	/**
	 * 地图导航目标点结束事件 重置自动隐藏悬浮层定时
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnNavigationTargetPointFinishEvent onNavigationTargetPointFinishEvent){
		// Once navigation to the point finishes, the overlay gets a fresh 30 s countdown.
		resetCallOverLayerAutoHideCycle();
	}

	@Override
	public void onCallNetworkUnstable() {

	}
}
