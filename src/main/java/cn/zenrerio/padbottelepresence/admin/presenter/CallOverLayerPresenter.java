/*
 * Presenter behind the in-call overlay that controls a remote robot: each user action becomes a
 * CallCMDMessageVo with a numeric type, is serialized with JsonUtil and sent by CallManager to the
 * username chosen in setCallInfo. Command messages coming back are parsed in onCmdMessageReceived
 * and routed to handlers that update fields, post EventManager events or call the view on the UI
 * thread. A setCallInfo overload must run before any sending method, since every send reads
 * mTargetEasemobUsername and the map loads read mTargetRobotSerialNumber. The map list result, the
 * default map, its cached display data and the latest robot position are kept in fields shared
 * between the navigation popup and the preview. The constructor registers the presenter as a
 * message listener, and detachView removes it and stops any running motion heartbeat.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Vibrator;
import android.text.format.DateFormat;

import cn.zenrerio.componentnavigation.domain.IndoorMapVo;
import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.MoveStatus;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.padbotlib.domain.CallCMDMessageVo;
import cn.zenrerio.padbotlib.domain.NavigationLocationVo;
import cn.zenrerio.padbotlib.domain.RobotConfigVo;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.service.call.CallManager;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageReceiveListener;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageSendStatusListener;
import cn.zenrerio.padbotlib.utils.CacheDataUtils;
import cn.zenrerio.padbotlib.utils.FileUtil;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbotlib.utils.UiUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.constract.CallOverLayerConstract;
import cn.zenrerio.padbottelepresence.admin.domain.DisplayMapVo;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.event.OnControlVoiceLevelEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnNavigationRelocateEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnNavigationTargetPointFinishEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnPauseVideoTransferSuccessEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnReceiveCallBeartHeartEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnReceiveCallExtraMessageEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnReceiveNavigationLocateStatusEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnResumeVideoTransferSuccessEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnSwitchOppositeCameraSuccessEvent;
import cn.zenrerio.padbottelepresence.admin.model.CallOverLayerModel;
import cn.zenrerio.padbottelepresence.admin.utils.ControlUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description :通话界面悬浮层
 */

public class CallOverLayerPresenter extends BasePresenter<CallOverLayerConstract.View>
        implements CallOverLayerConstract.Presenter, OnMessageReceiveListener {

    /**
     * 发送运动心跳的间隔时间。毫秒
     */
    private static final int CYCLE_SEND_MOTION_HEART_BEAT = 600;

    /**
     * Injected model that supplies the map list request and the raw image downloads used by the
     * map preview and the received-image handler.
     */
    @Inject
    CallOverLayerModel callOverLayerModel;


    /**
     * Last call info passed to each setCallInfo overload; both overloads overwrite the same target
     * username and serial, so the most recent call decides the target.
     */
    private VideoInviteAcceptVo mVideoInviteAcceptVo;
    private RobotUserVo mRobotUserVo;

    /**
     * Voice level last received from the opposite side in a type 2 message, or set by
     * OnControlVoiceLevelEvent; at 6 or below the voice controls leave the stream paused.
     */
    private int mOppositeVoiceLevel;
    /**
     * True only after a manual pause succeeded; onEvent reads it so an automatic resume does not
     * undo the user's pause.
     */
    private boolean mIsPauseVoiceTransfer;

    /**
     * Cached map list result, kept only when its message code is 10000; loadMapAndTargetPoint
     * refreshes it and loadNavigationPreviewSource fetches it only while it is still null.
     */
    IndoorMapVoListResult mIndoorMapVoListResult;
    /**
     * Display size and local file path for the default map, read from the cache keyed by the map
     * image URL or built after a download.
     */
    DisplayMapVo mDisplayMapVo;
    /**
     * First map in the cached list whose isDefaultUse is true, or null when none is marked.
     */
    IndoorMapVo mDefaultIndoorMapVo;
    /**
     * Latest robot position from a type 6 message, handed to the preview when it is attached.
     */
    NavigationLocationVo mNavigationLocationVo;
    /**
     * Target set by notifyNavigationTargetPoint and cleared when navigation arrives, fails, is
     * stopped or fails to start.
     */
    private RobotTargetPointVo mRobotTargetPointVo;
    /**
     * Starts at 270 and is replaced by the integer in each type 16 message.
     */
    private int mRotateDegree = 270;

    /**
     * 目标机器的环信用户名
     */
    private String mTargetEasemobUsername;
    /**
     * Serial number sent with each map list request for the robot in the call.
     */
    private String mTargetRobotSerialNumber;
    /**
     * Timer repeating the motion heartbeat; it is not created through the base subscribe, so it is
     * cancelled here on each new order, on stop and on detach.
     */
    private Disposable mSendMotionHeartBeatDisposable;
    /**
     * Looked up lazily the first time the robot reports arrival, then reused.
     */
    private Vibrator mVibrator;
    /**
     * Set from the boolean payload of a type 11 message; false until one arrives.
     */
    private boolean mIsOppositeWideAngleCamera;

    @Inject
    public CallOverLayerPresenter() {
        // Registered at construction and removed in detachView, so this presenter receives call
        // messages from creation until detach.
        CallManager.getInstance().addMessageReceiveListener(this);
    }

    @Override
    public void detachView() {
        // The heartbeat is not bound to the view, so it is cancelled here or it would keep sending
        // type 4 "X" messages every 600 ms after the overlay is gone.
        disposeSendMotionHeartBeatDisposable();
        CallManager.getInstance().removeMessageReceiveListener(this);
        super.detachView();
    }


    @Override
    public void setCallInfo(VideoInviteAcceptVo videoInviteAcceptVo) {
        mVideoInviteAcceptVo = videoInviteAcceptVo;
        // Both overloads write the same target fields, so whichever ran last decides where
        // commands are sent and which robot's maps are loaded.
        mTargetEasemobUsername = videoInviteAcceptVo.getEasemobUsername();
        mTargetRobotSerialNumber = videoInviteAcceptVo.getSerialNumber();
    }

    @Override
    public void setCallInfo(RobotUserVo robotUserVo) {
        mRobotUserVo = robotUserVo;
        mTargetEasemobUsername = robotUserVo.getEasemobUsername();
        mTargetRobotSerialNumber = robotUserVo.getSerialNumber();
    }

    /**
     * 当前对方音量
     */
    @Override
    public int getOppositeVoiceLevel() {
        // Returns the level stored by the last type 2 message or voice level event, 0 before
        // either arrives.
        return mOppositeVoiceLevel;
    }

    /**
     * 在摄像头访问下切换摄像头
     */
    @Override
    public void switchCamera() {
        // Switches the local camera only; switchOppositeCamera asks the far side instead.
        CallManager.getInstance().switchCamera();
    }

    /**
     * 暂停视频传输
     */
    @Override
    public void pauseVideoTransfer() {
        // On success the view swaps to the resume button and a success event is posted; if
        // CallManager throws, the button stays as it was and only a failure toast appears.
        try {
            LogUtil.i("pauseVideoTransfer");
            CallManager.getInstance().pauseVideoTransfer();
            getView().showResumeVideoTransferUi();
            EventManager.post(new OnPauseVideoTransferSuccessEvent());
        } catch (Exception e) {
            e.printStackTrace();
            getView().showToast(R.string.failed_to_turn_off_camera);
            LogUtil.e("pauseVideoTransfer e＝" + e.toString());
        }
    }

    /**
     * 恢复视频传输
     */
    @Override
    public void resumeVideoTransfer() {
        // Mirror of pauseVideoTransfer: the button and the event change only after
        // resumeVideoTransfer returns without throwing.
        try {
            LogUtil.i("resumeVideoTransfer");
            CallManager.getInstance().resumeVideoTransfer();
            getView().showPauseVideoTransferUi();
            EventManager.post(new OnResumeVideoTransferSuccessEvent());
        } catch (Exception e) {
            e.printStackTrace();
            getView().showToast(R.string.failed_to_turn_on_camera);
            LogUtil.e("resumeVideoTransfer e＝" + e.toString());
        }
    }

    /**
     * 暂停声音传输
     */
    @Override
    public void pauseVoiceTransfer() {
        try {
            LogUtil.i("pauseVoiceTransfer");
            CallManager.getInstance().pauseVoiceTransfer();
            getView().showResumeVoiceTransferUi();
            // Set only after the pause call succeeds, so a failed pause leaves the flag false and
            // a later voice level event may still resume the stream.
            mIsPauseVoiceTransfer = true;
        } catch (Exception e) {
            e.printStackTrace();
            getView().showToast(R.string.failed_to_pause_voice_transmission);
            LogUtil.e("pauseVoiceTransfer e＝" + e.toString());
        }
    }

    /**
     * 恢复声音传输
     */
    @Override
    public void resumeVoiceTransfer() {
        // At an opposite level of 6 or less the stream is left paused and only the button and flag
        // change; for example at level 5 the UI shows the pause button while audio stays off, and
        // onEvent resumes the stream once a level above 6 arrives because the flag is now false.
        if (mOppositeVoiceLevel <= 6) {
            getView().showPauseVoiceTransferUi();
            mIsPauseVoiceTransfer = false;
            return;
        }
        try {
            LogUtil.i("resumeVoiceTransfer");
            CallManager.getInstance().resumeVoiceTransfer();
            getView().showPauseVoiceTransferUi();
            mIsPauseVoiceTransfer = false;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("resumeVoiceTransfer e＝" + e.toString());
            getView().showToast(R.string.failed_to_restore_voice_transmission);
        }
    }


    /**
     * 切换对方摄像头
     */
    @Override
    public void switchOppositeCamera() {
        // Sends type 3 with no payload; onCmdMessageReceived answers type 11 with the switch
        // success toast and event, and type 12 with the failure toast.
        CallCMDMessageVo callCMDMessageVo = new CallCMDMessageVo(3);
        String callCMDMessage = JsonUtil.objectToJson(callCMDMessageVo);
        CallManager.getInstance().sendCmdMessage(callCMDMessage, mTargetEasemobUsername, null);
    }

    /**
     * 发送底盘运动控制指令
     *
     * @param motionOrder 运动指令
     */
    @Override
    public void sentControlMotionOrder(String motionOrder) {
        // Cancel any heartbeat left from an earlier order first, so at most one timer runs at a
        // time.
        disposeSendMotionHeartBeatDisposable();

        // The real order is sent once as a type 4 message; only the repeating heartbeat below uses
        // the fixed order "X".
        CallCMDMessageVo callCMDMessageVo = new CallCMDMessageVo(4, motionOrder);
        String message = JsonUtil.objectToJson(callCMDMessageVo);
        CallManager.getInstance().sendCmdMessage(message, mTargetEasemobUsername, null);

        LogUtil.d("-----发送控制运动指令 order=" + motionOrder);
        // After a first 600 ms delay a type 4 "X" message goes out every 600 ms on an io thread
        // until sendStopMotionOrder, the next order or detachView disposes it; holding an order
        // for 1.5 s sends the order at 0 ms and "X" at 600 and 1200 ms.
        mSendMotionHeartBeatDisposable = Observable.interval(CYCLE_SEND_MOTION_HEART_BEAT, CYCLE_SEND_MOTION_HEART_BEAT, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> {
                    LogUtil.d("发送控制运动的心跳 order=X");
                    CallCMDMessageVo callCMDMessageVo1 = new CallCMDMessageVo(4, "X");
                    String message1 = JsonUtil.objectToJson(callCMDMessageVo1);
                    CallManager.getInstance().sendCmdMessage(message1, mTargetEasemobUsername, null);
                });
    }

    /**
     * Does nothing when the field is null or already disposed; otherwise disposes it and clears
     * the field so the next order starts a new timer.
     */
    private void disposeSendMotionHeartBeatDisposable() {
        if (mSendMotionHeartBeatDisposable != null && !mSendMotionHeartBeatDisposable.isDisposed()) {
            mSendMotionHeartBeatDisposable.dispose();
            mSendMotionHeartBeatDisposable = null;
        }
    }

    /**
     * 发送底盘停止运动控制指令
     *
     * @param stopMotionOrder 停止运动指令
     */
    @Override
    public void sendStopMotionOrder(String stopMotionOrder) {
        // 停止心跳发送
        disposeSendMotionHeartBeatDisposable();


        // Sent only after the heartbeat is cancelled, so no "X" message can follow the stop order.
        LogUtil.d("------发送停止运动指令 order=" + stopMotionOrder);
        CallCMDMessageVo callCMDMessageVo = new CallCMDMessageVo(4, stopMotionOrder);
        String message = JsonUtil.objectToJson(callCMDMessageVo);
        CallManager.getInstance().sendCmdMessage(message, mTargetEasemobUsername, null);
    }

    /**
     * 加载指定的机器导航的地图
     */
    @Override
    public void loadMapAndTargetPoint() {
        // Shows the cached points, or null, right away so the popup opens without waiting for the
        // network; the request below may then call showOrUpdateMapPointPopup a second time.
        if (mIndoorMapVoListResult != null) {
            getView().showOrUpdateMapPointPopup(mIndoorMapVoListResult.getTargetPointVoList());
        } else {
            getView().showOrUpdateMapPointPopup(null);
        }
        // 加载导航图像
        subscribe(callOverLayerModel.loadMapAndTargetPoint(mTargetRobotSerialNumber), new Observer<IndoorMapVoListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(IndoorMapVoListResult indoorMapVoListResult) {
                // Only a reply with message code 10000 replaces the cache; a null or other reply
                // falls back to the cached list, or to null when nothing was ever loaded.
                if (indoorMapVoListResult != null && indoorMapVoListResult.getMessageCode() == 10000) {
                    mIndoorMapVoListResult = indoorMapVoListResult;
                    getView().showOrUpdateMapPointPopup(indoorMapVoListResult.getTargetPointVoList());
                } else if (mIndoorMapVoListResult != null) {
                    getView().showOrUpdateMapPointPopup(mIndoorMapVoListResult.getTargetPointVoList());
                } else {
                    getView().showOrUpdateMapPointPopup(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request keeps the old cache, so the popup still shows the last good
                // points.
                if (mIndoorMapVoListResult != null) {
                    getView().showOrUpdateMapPointPopup(mIndoorMapVoListResult.getTargetPointVoList());
                } else {
                    getView().showOrUpdateMapPointPopup(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 显示指定的机器导航的地图中的实时位置
     */
    @Override
    public void loadNavigationPreviewSource() {
        // The map list is fetched only when nothing is cached; once a fetch succeeds, later
        // previews use the cached result without a request.
        if (mIndoorMapVoListResult == null) {
            subscribe(callOverLayerModel.loadMapAndTargetPoint(mTargetRobotSerialNumber), new Observer<IndoorMapVoListResult>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(IndoorMapVoListResult indoorMapVoListResult) {
                    // Unlike loadMapAndTargetPoint there is no fallback here: with no cache, a bad
                    // reply or error toasts and closes the preview.
                    if (indoorMapVoListResult != null && indoorMapVoListResult.getMessageCode() == 10000) {
                        mIndoorMapVoListResult = indoorMapVoListResult;
                        realLoadNavigationPreviewSource();
                    } else {
                        getView().showToast(R.string.video_load_map_failed);
                        getView().hideNavigationPreview();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    getView().showToast(R.string.video_load_map_failed);
                    getView().hideNavigationPreview();
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            realLoadNavigationPreviewSource();
        }
    }

    /**
     * 通知导航目标点
     *
     * @param robotTargetPointVo 目标点
     */
    @Override
    public void notifyNavigationTargetPoint(RobotTargetPointVo robotTargetPointVo) {
        // The target is stored before the tip is posted, and the runnable reads the field, so a
        // newer call made before it runs shows the newer name.
        mRobotTargetPointVo = robotTargetPointVo;
        UiUtil.runOnUiThread(() -> {
            if (getView() == null) return;
            getView().showNavigationTip(TeleAdminApplication.getAppContext().getString(R.string.travel_to) + mRobotTargetPointVo.getName());
        });

        // The target point is serialized to JSON and that string becomes the message of a type 7
        // command, which is serialized again, so the payload is JSON nested inside a JSON string
        // field.
        CallCMDMessageVo callCMDMessageVo = new CallCMDMessageVo(7,
                JsonUtil.objectToJson(robotTargetPointVo));
        String message = JsonUtil.objectToJson(callCMDMessageVo);
        LogUtil.d("notifyNavigationTargetPoint message=" + message);
        CallManager.getInstance().sendCmdMessage(message, mTargetEasemobUsername, null);
    }

    /**
     * 通知停止导航
     */
    @Override
    public void stopNavigation() {
        // Type 15 with an empty message; nothing changes locally here, since mRobotTargetPointVo
        // is cleared only by the move status and start-failure handlers.
        CallCMDMessageVo callCMDMessageVo = new CallCMDMessageVo(15,
                "");
        String message = JsonUtil.objectToJson(callCMDMessageVo);

        LogUtil.d("notify stopNavigation=" + message);
        CallManager.getInstance().sendCmdMessage(message, mTargetEasemobUsername, null);
    }

    @Override
    public void takeCapture() {
        // Requests a capture with a type 25 message; success only logs, while a send error toasts
        // and calls notifyCaptureFinished on the UI thread, the same failure path used in
        // onImageMessageReceived.
        CallCMDMessageVo callCMDMessageVo = new CallCMDMessageVo(25, "");
        String message = JsonUtil.objectToJson(callCMDMessageVo);
        LogUtil.d("发送截图请求");

        CallManager.getInstance().sendCmdMessage(message, mTargetEasemobUsername, new OnMessageSendStatusListener() {
            @Override
            public void onSuccess() {
                LogUtil.d("发送截图请求 onSuccess thread=" + Thread.currentThread().getName());
            }

            @Override
            public void onError(int code, String error) {
                UiUtil.runOnUiThread(() -> {
                    getView().showToast(R.string.screenshots_failed);
                    getView().notifyCaptureFinished();
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public boolean isOppositeWideAngleCamera() {
        return mIsOppositeWideAngleCamera;
    }

    @Override
    public void recordVideo() {

    }

    /**
     * Needs mIndoorMapVoListResult set, which both callers ensure. Picks the default map, reuses
     * the saved image when the cached DisplayMapVo points at an existing non-empty file, and
     * otherwise downloads, saves and caches it before attaching the preview.
     */
    private void realLoadNavigationPreviewSource() {
        // Reset so an earlier default map is not reused when the current list has none marked as
        // default.
        mDefaultIndoorMapVo = null;
        for (IndoorMapVo indoorMapVo : mIndoorMapVoListResult.getMapVoList()) {
            if (indoorMapVo.isDefaultUse()) {
                mDefaultIndoorMapVo = indoorMapVo;
                break;
            }
        }
        if (mDefaultIndoorMapVo == null) {
            showLoadMapFailed();
            return;
        }

        // Takes the text after the last slash, so "maps/floor1.png" gives "floor1.png"; with no
        // slash lastIndexOf returns -1 and the whole URL is used.
        String imageName = mDefaultIndoorMapVo.getImageUrl().substring(mDefaultIndoorMapVo.getImageUrl().lastIndexOf("/") + 1);
        // The cache key is the full image URL and the value is the DisplayMapVo JSON stored after
        // an earlier download.
        String displayMapVoStr = CacheDataUtils.getLocalStringData(TeleAdminApplication.getAppContext(), mDefaultIndoorMapVo.getImageUrl());
        File mapFile = null;
        mDisplayMapVo = null;
        if (StringUtil.isNotEmpty(displayMapVoStr)) {
            mDisplayMapVo = JsonUtil.jsonToObject(displayMapVoStr, DisplayMapVo.class);
        }
        if (mDisplayMapVo != null && StringUtil.isNotEmpty(mDisplayMapVo.getPath())) {
            mapFile = new File(mDisplayMapVo.getPath());
        }
        // A missing or zero-length file counts as not downloaded, so a cleared cache directory
        // triggers a new download even if the cached JSON remains.
        if (mapFile != null && mapFile.exists() && mapFile.length() > 0) {
            // 已下载
            UiUtil.runOnUiThread(() -> {
                if (getView() == null) return;
                getView().attachNavigationPreviewSource(mDisplayMapVo, mDefaultIndoorMapVo,
                        mIndoorMapVoListResult.getTargetPointVoList(), mNavigationLocationVo);
            });
        } else {
            // 未下载
            callOverLayerModel.downloadMapImage(mDefaultIndoorMapVo.getImageUrl())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(getView().bindToRxLifeCycle())
                    .subscribe(new Observer<ResponseBody>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {

                                // bytes() reads the whole body into memory and may throw
                                // IOException, which is passed on to onError below.
                                byte[] responseBytes = responseBody.bytes();
                                Bitmap bitmap = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length);

                                DisplayMapVo displayMapVo = new DisplayMapVo();

                                // 按屏幕尺寸计算地图显示宽高
                                float xScale = bitmap.getWidth() / (float) UiUtil.getScreenWidth();
                                float yScale = bitmap.getHeight() / (float) UiUtil.getScreenHeight();
                                // Each scale is bitmap size over screen size, so dividing back
                                // yields the screen size: a 2000x1000 bitmap on a 1080x1920 screen
                                // gives xScale about 1.852 and yScale about 0.521, and the map is
                                // shown at 1080x1920.
                                displayMapVo.setMapWidth(bitmap.getWidth() / xScale);
                                displayMapVo.setMapHeight(bitmap.getHeight() / yScale);
                                // The recorded path is what the next preview checks for an
                                // existing file, so it has to match where saveBitmap writes the
                                // image on the next line.
                                displayMapVo.setPath(FileUtil.APP_CHCAHE_SOURCE_DIR + imageName);
                                FileUtil.saveBitmap(bitmap, "", imageName, true);


                                // The JSON is cached under the image URL only after the bitmap is
                                // saved, so the next call finds both the record and the file.
                                CacheDataUtils.saveStringLocal(TeleAdminApplication.getAppContext(), mDefaultIndoorMapVo.getImageUrl(), JsonUtil.objectToJson(displayMapVo));
                                mDisplayMapVo = displayMapVo;

                                // 切换到主线程
                                UiUtil.runOnUiThread(() -> {
                                    if (getView() == null) return;
                                    getView().attachNavigationPreviewSource(displayMapVo, mDefaultIndoorMapVo,
                                            mIndoorMapVoListResult.getTargetPointVoList(), mNavigationLocationVo);
                                });

                            } catch (IOException e) {
                                // Sends an IO failure to the same failure toast and preview close
                                // as a download error.
                                onError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showLoadMapFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Tells the user the map could not be loaded and closes the preview, on the main thread.
     */
    private void showLoadMapFailed() {
        UiUtil.runOnUiThread(() -> {
            if (getView() == null) return;
            getView().showToast(R.string.video_load_map_failed);
            getView().hideNavigationPreview();
        });
    }

    /**
     * 监听指令
     *
     * @param message
     */
    @Override
    public void onCmdMessageReceived(String message) {
        LogUtil.d("onCmdMessageReceived action=" + message);
        // Each message is JSON for a CallCMDMessageVo; types with no case below are ignored.
        CallCMDMessageVo callCMDMessageVo = JsonUtil.jsonToObject(message, CallCMDMessageVo.class);
        switch (callCMDMessageVo.getType()) {
            // Types 2 and 16 parse their message with Integer.valueOf, which throws
            // NumberFormatException for non-numeric text.
            case 2:
                // 接收对方的音量
                mOppositeVoiceLevel = Integer.valueOf(callCMDMessageVo.getMessage());
                break;
            case 11:
                // 切换对方摄像头成功
                handleSwitchCameraSuccess(callCMDMessageVo.getMessage());
                break;
            case 5:
                // 机器障碍物状态
                handleInfraStatus(callCMDMessageVo.getMessage());
                break;
            case 16:
                // 接收到旋转角度
                LogUtil.d("接收到旋转角度＝" + callCMDMessageVo.getMessage());
                mRotateDegree = Integer.valueOf(callCMDMessageVo.getMessage());
                break;
            case 6:
                // 接收导航的当前位置
                handleNavigationPositionChanged(callCMDMessageVo.getMessage());
                break;
            case 8:
                // 导航运动状态变化
                handleNavigationMoveStatusChanged(callCMDMessageVo.getMessage());
                break;
            case 10:
                // 导航启动失败
                handleNavigationStartUpFailed();
                break;
            case 12:
                // 切换对方摄像头失败
                UiUtil.runOnUiThread(() -> {
                    if (getView() == null) return;
                    getView().showToast(R.string.failed_to_switch_their_camera);
                });
                break;
            case 13:
                // 接收导航的检测心跳
                EventManager.post(new OnReceiveCallBeartHeartEvent());
                break;
            case 19:
                // 机器人配置信息
                handleReplyRobotConfig(callCMDMessageVo.getMessage());
                break;
            case 14:
                LogUtil.d("CallCMDMessageTypeConstants.TYPE_SEND_CALL_EXTRA_MESSAGE");
                EventManager.post(new OnReceiveCallExtraMessageEvent(callCMDMessageVo.getMessage()));
                break;
            case 24:
                // 接收到导航的定位结果
                handlerNavigationLocateStatus(callCMDMessageVo.getMessage());
                break;
            case 22:
                // 接收当前对方的摄像头数量
                handleReceiveOppositeCameraCount(callCMDMessageVo.getMessage());
                break;
        }
    }

    @Override
    public void onTxtMessageReceived(String message) {
    }

    /**
     * Downloads the image at remoteUrl through the same model call used for map images, decodes
     * it, saves it under CALL_DIR with a timestamp name and shows it on the UI thread; both
     * failure paths toast and call notifyCaptureFinished, as takeCapture does.
     */
    @Override
    public void onImageMessageReceived(boolean isOriginal, Uri uri, String path, String remoteUrl) {
        callOverLayerModel.downloadMapImage(remoteUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(getView().bindToRxLifeCycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            byte[] bytes = responseBody.bytes();
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                            // Creates the call directory if needed; the path given to the view is
                            // this directory plus the file name.
                            File file = new File(FileUtil.APP_CHCAHE_SOURCE_DIR + FileUtil.CALL_DIR);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // The name uses month, day, two-digit year, two-digit 24-hour hour,
                            // minutes and seconds. Two images saved in the same second get the
                            // same name.
                            String fileName = DateFormat.format("MMddyy_HHmmss", new Date()) + ".jpg";
                            String filePath = file.getAbsolutePath() + File.separator + fileName;
                            FileUtil.saveBitmap(bitmap, FileUtil.CALL_DIR, fileName, true);
                            UiUtil.runOnUiThread(() -> {
                                getView().showCapturePicture(filePath);
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                            UiUtil.runOnUiThread(() -> {
                                getView().showToast(R.string.screenshots_failed);
                                getView().notifyCaptureFinished();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtil.runOnUiThread(() -> {
                            getView().showToast(R.string.screenshots_failed);
                            getView().notifyCaptureFinished();
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 处理接收切换摄像头成功
     *
     * @param message
     */
    private void handleSwitchCameraSuccess(String message) {
        // The payload is a JSON boolean; the toast and the success event both run on the UI thread
        // and are skipped when the view is gone.
        mIsOppositeWideAngleCamera = JsonUtil.jsonToObject(message, Boolean.class);
        UiUtil.runOnUiThread(() -> {
            if (getView() == null) return;
            getView().showToast(R.string.video_setup_switch_camera_success);
            EventManager.post(new OnSwitchOppositeCameraSuccessEvent(mIsOppositeWideAngleCamera));
        });
    }

    /**
     * 处理当前对方的摄像头状态
     */
    private void handleReceiveOppositeCameraCount(String cameraCountMessage) {
        LogUtil.d("handleReceiveOppositeCameraCount cameraCount=" + cameraCountMessage);
        int cameraCount = Integer.valueOf(cameraCountMessage);
        // A count of one or none hides the switch control; larger counts change nothing, so the
        // control is never shown again from here. A message of "1" hides it.
        if (cameraCount <= 1) {
            UiUtil.runOnUiThread(() -> {
                getView().hideSwitchOppositeCamera();
            });
        }
    }

    /**
     * 处理机器障碍物状态提示
     *
     * @param message
     */
    private void handleInfraStatus(String message) {
        String infraStatusTip = ControlUtil.getInfraStatusTip(message);
        // ControlUtil may return null, meaning no change; an empty string hides the tip and any
        // other text replaces it.
        if (infraStatusTip == null) {
            return;
        }
        UiUtil.runOnUiThread(() -> {
            if (getView() == null) return;
            if (StringUtil.isNotEmpty(infraStatusTip)) {
                getView().updateRobotObstacleTip(infraStatusTip);
            } else {
                getView().hideRobotObstacleTip();
            }
        });
    }

    /**
     * 接收实时的导航实时位置
     *
     * @param message
     */
    private void handleNavigationPositionChanged(String message) {
        LogUtil.d("接收到导航当前位置：" + message);
        mNavigationLocationVo = JsonUtil.jsonToObject(message, NavigationLocationVo.class);
        // The local copy pins the value from this message, so a later message replacing the field
        // before the runnable runs cannot change what this update shows.
        NavigationLocationVo navigationLocationVo = mNavigationLocationVo;
        // 切换到主线程
        UiUtil.runOnUiThread(() -> {
            if (getView() != null) {
                getView().updateNavigationPosition(navigationLocationVo);
            }
        });
    }

    /**
     * 处理机器人的配置信息
     *
     * @param json 机器人配置信息 json 字符串
     */
    private void handleReplyRobotConfig(String json) {
        RobotConfigVo robotConfigVo = JsonUtil.jsonToObject(json, RobotConfigVo.class);
        // 是否显示返回充电按钮
        UiUtil.runOnUiThread(() -> {
            if (getView() == null) return;
            // Charge modes 1 and 3 show the find-charge tip; every other mode hides it.
            if (robotConfigVo.getChargeMode() == 1 ||
                    robotConfigVo.getChargeMode() == 3) {
                getView().showFindChargeTip(true);
            } else {
                getView().showFindChargeTip(false);
            }
        });


    }

    private void handleNavigationMoveStatusChanged(String message) {
        MoveStatus status = JsonUtil.jsonToObject(message, MoveStatus.class);
        // Only ARRIVED_FAILED, ARRIVED and STOP end the navigation: each clears the target, posts
        // the finish event and shows a tip that hides after 2000 ms, while other statuses leave
        // the target and tip as they are.
        if (status == MoveStatus.ARRIVED_FAILED) {
            // 到达失败
            mRobotTargetPointVo = null;
            EventManager.post(new OnNavigationTargetPointFinishEvent());
            UiUtil.runOnUiThread(() -> {
                if (getView() == null) return;
                getView().hideNavigationTipDelay(TeleAdminApplication.getAppContext().getString(R.string.video_move_state_arrived_fail), 2000);
            });
        } else if (status == MoveStatus.ARRIVED) {
            // 到达目标点
            mRobotTargetPointVo = null;
            // The vibrator is fetched once and reused for later arrivals; each arrival vibrates
            // for 300 ms.
            if (mVibrator == null) {
                mVibrator = (Vibrator) TeleAdminApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            mVibrator.vibrate(300);
            EventManager.post(new OnNavigationTargetPointFinishEvent());
            UiUtil.runOnUiThread(() -> {
                if (getView() == null) return;
                getView().hideNavigationTipDelay(TeleAdminApplication.getAppContext().getString(R.string.video_move_state_arrived), 2000);
            });
        } else if (status == MoveStatus.STOP) {
            // 手动停止
            mRobotTargetPointVo = null;
            EventManager.post(new OnNavigationTargetPointFinishEvent());
            UiUtil.runOnUiThread(() -> {
                if (getView() == null) return;
                getView().hideNavigationTipDelay(TeleAdminApplication.getAppContext().getString(R.string.video_navigation_state_stop), 2000);
            });
        }
    }

    private void handleNavigationStartUpFailed() {
        // Unlike the move status handlers, the finish event is posted inside the UI runnable after
        // the view check, so it is not posted when the view is already gone.
        mRobotTargetPointVo = null;
        UiUtil.runOnUiThread(() -> {
            if (getView() == null) return;
            EventManager.post(new OnNavigationTargetPointFinishEvent());
            getView().hideNavigationTipDelay(TeleAdminApplication.getAppContext().getString(R.string.video_robot_navigation_start_failed), 2000);
        });
    }

    private void handlerNavigationLocateStatus(String message) {
        // Parses the locate result into a LocateStatus and forwards it as an event; no view call
        // happens here.
        LocateStatus locateStatus = JsonUtil.jsonToObject(message, LocateStatus.class);
        EventManager.post(new OnReceiveNavigationLocateStatusEvent(locateStatus));
    }

    /**
     * 监听集中式音量控制
     *
     * @param event 控制音量
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(OnControlVoiceLevelEvent event) {
        // The level is stored before the check, so getOppositeVoiceLevel and resumeVoiceTransfer
        // see it. At 6 or below the stream is paused without touching mIsPauseVoiceTransfer and
        // nothing is sent; for example level 3 mutes, then level 8 resumes the stream unless the
        // user paused it and sends a type 1 message "8".
        mOppositeVoiceLevel = event.getVoiceLevel();
        if (mOppositeVoiceLevel <= 6) {
            try {
                CallManager.getInstance().pauseVoiceTransfer();
                LogUtil.d("发送音量控制：静音");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A manual pause wins: above 6 the stream is resumed only if the user has not paused
            // it, but the level is sent in either case.
            if (!mIsPauseVoiceTransfer) {
                try {
                    CallManager.getInstance().resumeVoiceTransfer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            CallCMDMessageVo callCMDMessageVo = new CallCMDMessageVo(1, "" + event.getVoiceLevel());
            String messageJson = JsonUtil.objectToJson(callCMDMessageVo);
            LogUtil.d("发送音量控制：messageJson＝" + messageJson + ",mTargetEasemobUsername=" + mTargetEasemobUsername);
            CallManager.getInstance().sendCmdMessage(messageJson, mTargetEasemobUsername, null);
        }
    }

    /**
     * 手动重新发送定位消息
     *
     * @param onNavigationRelocateEvent 重新定位指令
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(OnNavigationRelocateEvent onNavigationRelocateEvent) {
        // Sends a type 23 command with an empty message on each relocate event.
        CallCMDMessageVo callCMDMessageVo = new CallCMDMessageVo(23, "");
        String messageJson = JsonUtil.objectToJson(callCMDMessageVo);
        CallManager.getInstance().sendCmdMessage(messageJson, mTargetEasemobUsername, null);
    }
}
