/*
 * A control layer drawn over a video call lets the user drive a robot's body and head, pause or
 * resume video and voice, end the call, pick navigation targets and see capture previews. User
 * actions go to the presenter or out as EventBus events, and the presenter reports back through
 * the View methods, which change icons, tips and popups. Call info arrives through the arguments
 * set by newInstance and is passed to the presenter in lazyLoadData. The popup fields, the capture
 * preview and the runnables posted on the application UI handler hold shared state. onDestroyView
 * cancels the runnables and detaches the joystick listeners.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.componentnavigation.domain.IndoorMapVo;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.padbotlib.dialog.BasePopup;
import cn.zenrerio.padbotlib.domain.NavigationLocationVo;
import cn.zenrerio.padbotlib.framework.fragment.BaseMvpFragment;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.service.image.ImageLoader;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.widget.DrawableTextView;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.constract.CallOverLayerConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.MapPointPopup;
import cn.zenrerio.padbottelepresence.admin.dialog.NavigationPreviewPopup;
import cn.zenrerio.padbottelepresence.admin.dialog.VoiceControlPopup;
import cn.zenrerio.padbottelepresence.admin.domain.DisplayMapVo;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.event.OnCallNetworkErrorEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnCallNetworkNormalEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnCaptureScreenEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnControlOppositeVoiceEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnEndCallEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnNavigationTargetPointSelectedEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnStartRecordVideoEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnSwitchOppositeCameraEvent;
import cn.zenrerio.padbottelepresence.admin.presenter.CallOverLayerPresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.widget.CallMoreLayout;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlDirectionView;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlHeadView;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlPanelView;

import com.google.android.material.snackbar.Snackbar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.frakbot.jumpingbeans.JumpingBeans;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话页面
 *
 */
public class CallOverLayerFragment extends BaseMvpFragment<CallOverLayerPresenter> implements CallOverLayerConstract.View{
	/**
	 * Root layout of the layer, used as the Snackbar anchor and as the starting point when walking
	 * up to the outermost ViewGroup.
	 */
	@BindView(R.id.cl_root)
	ConstraintLayout clRoot;
	@BindView(R.id.layout_call_more)
	CallMoreLayout mCallMoreLayout;
	@BindView(R.id.view_control_robot_body)
	RobotControlPanelView mRobotControlPanelView;
	@BindView(R.id.view_control_robot_head)
	RobotControlHeadView mRobotControlHeadView;
	@BindView(R.id.view_control_direction)
	RobotControlDirectionView mRobotControlDirectionView;
	@BindView(R.id.tv_network_instable_tip)
	DrawableTextView tvNetworkInstableTip;
	@BindView(R.id.tv_robot_obstacle_tip)
	DrawableTextView tvRobotObstacleTip;
	/**
	 * Null when no map-point popup exists. Every dismiss in this class that goes through a null
	 * check also clears the field, so a later click builds a fresh popup.
	 */
	private MapPointPopup mMapPointPopup;
	private NavigationPreviewPopup mNavigationPreviewPopup;
	private Snackbar mSnackbar;

	@BindView(R.id.tv_navigation)
	DrawableTextView tvNavigation;
	@BindView(R.id.tv_location)
	DrawableTextView tvLocation;
	@BindView(R.id.tv_switch_camera)
	DrawableTextView tvSwitchCamera;
	@BindView(R.id.tv_video_transfer)
	DrawableTextView tvVideoTransfer;
	@BindView(R.id.tv_voice_transfer)
	DrawableTextView tvVoiceTransfer;
	@BindView(R.id.tv_end_call)
	DrawableTextView tvEndCall;
	@BindView(R.id.tv_navigation_tip)
	DrawableTextView tvNavigationTip;
	@BindView(R.id.tv_find_charge)
	DrawableTextView tvFindChargeTip;
	@BindView(R.id.img_stop_navigation)
    ImageView imgStopNavigation;

	@BindView(R.id.tv_head_control)
	TextView tvHeadControl;
	@BindView(R.id.tv_body_control)
	TextView tvBodyControl;
    /**
     * Non-null only while a delayed restore of the joystick controls is pending. Any new tip
     * cancels it first.
     */
    private Runnable mHideNavigationTipDelayRunnable;

    /**
     * Non-null while a capture preview is attached to the decor view. It also blocks new
     * screen-capture requests.
     */
    private RoundedImageView mCaptureImage;


	@Override
	protected int getXmlLayoutId() {
		return R.layout.fragment_call_over_layer;
	}

	/**
	 * Packs both possible call descriptors, the float screen position and the navigation mode into
	 * the arguments. lazyLoadData reads them back using the same keys, so both sides must change
	 * together.
	 */
	public static CallOverLayerFragment newInstance(RobotUserVo robotUserVo, VideoInviteAcceptVo videoInviteAcceptVo,
											 float svLocalBottomOnScreen, int navigationType) {
		CallOverLayerFragment callOverLayerFragment = new CallOverLayerFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(RobotUserVo.class.getSimpleName(), robotUserVo);
		bundle.putParcelable(VideoInviteAcceptVo.class.getSimpleName(), videoInviteAcceptVo);
		bundle.putFloat("svLocalBottomOnScreen", svLocalBottomOnScreen);
		bundle.putInt("navigationType", navigationType);
		callOverLayerFragment.setArguments(bundle);
		return callOverLayerFragment;
	}

    /**
     * Animates dots after the navigation tip text. It is kept so hideNavigationTipDelay can stop
     * the animation before showing the final text.
     */
    private JumpingBeans mNavigationTipJumpingBean;
    /**
     * Outermost ViewGroup above clRoot, found once and cached, that hosts the capture preview.
     */
    private ViewGroup mDecorView;
    private String mCapturePath;

    @Override
    protected void initView() {
        super.initView();
        // Each transfer button starts in the "pause" state, meaning the next click asks the
        // presenter to pause. The presenter callbacks swap the tag afterwards.
        tvVideoTransfer.setTag(TAG_PAUSE_VIDEO_TRANSFER);
        tvVoiceTransfer.setTag(TAG_PAUSE_VOICE_TRANSFER);
        // The two joystick views expose a SurfaceHolder. Placing their surfaces on top with a
        // translucent format lets them draw over the window content while their empty areas stay
        // see-through.
        mRobotControlPanelView.setZOrderOnTop(true);
        mRobotControlPanelView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mRobotControlHeadView.setZOrderOnTop(true);
        mRobotControlHeadView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // Both joystick listeners send motion and stop orders straight to the presenter. They also
        // flip isControllingRobotMotion on start and stop, so callers can see whether a drag is in
        // progress.
        mRobotControlPanelListener = new RobotControlPanelView.RobotControlPanelListener() {
            @Override
            public void onSendControlMotionOrder(String order) {
                mPresenter.sentControlMotionOrder(order);
            }

            @Override
            public void onSendStopMotionOrder(String order) {
                mPresenter.sendStopMotionOrder(order);
            }

            @Override
            public void onControlDirectionUpdate(int direction) {
               // Mirrors the body joystick's current direction in the separate direction indicator
               // view.
               mRobotControlDirectionView.setDirection(direction);
            }

            @Override
            public void onStartControl() {
                isControllingRobotMotion = true;
            }

            @Override
            public void onStopControl() {
                isControllingRobotMotion = false;
            }
        };
        mRobotControlPanelView.addRobotControlPanelListener(mRobotControlPanelListener);

        mRobotControlHeadListener = new RobotControlHeadView.RobotControlHeadListener() {
            @Override
            public void onSendControlMotionOrder(String order) {
                mPresenter.sentControlMotionOrder(order);
            }

            @Override
            public void onSendStopMotionOrder(String order) {
                mPresenter.sendStopMotionOrder(order);
            }

            @Override
            public void onStartControl() {
                isControllingRobotMotion = true;
            }

            @Override
            public void onStopControl() {
                isControllingRobotMotion = false;
            }
        };
        mRobotControlHeadView.addRobotControlHeadListener(mRobotControlHeadListener);
    }
    /**
     * Held in fields so they exist for the lifetime of the view. onDestroyView detaches them
     * through the views' remove methods.
     */
    private RobotControlPanelView.RobotControlPanelListener mRobotControlPanelListener;
    private RobotControlHeadView.RobotControlHeadListener mRobotControlHeadListener;

    /**
     * True between onStartControl and onStopControl from either joystick. It is read through
     * isControllingRobotMotion().
     */
    private boolean isControllingRobotMotion;

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Relies on the arguments set in newInstance.
        Bundle bundle = getArguments();
        VideoInviteAcceptVo videoInviteAcceptVo = bundle.getParcelable(VideoInviteAcceptVo.class.getSimpleName());
        RobotUserVo robotUserVo = bundle.getParcelable(RobotUserVo.class.getSimpleName());

        // Navigation and location buttons only appear when navigationType is 2. INVISIBLE instead
        // of GONE keeps their layout space in the other modes.
        if(bundle.getInt("navigationType")== 2) {
            tvNavigation.setVisibility(View.VISIBLE);
            tvLocation.setVisibility(View.VISIBLE);
        } else {
            tvNavigation.setVisibility(View.INVISIBLE);
            tvLocation.setVisibility(View.INVISIBLE);
        }

        // An accepted invite takes priority. The robot user is used only when no invite was
        // passed, and when neither is present the presenter gets no call info.
        if(videoInviteAcceptVo!=null) {
            mPresenter.setCallInfo(videoInviteAcceptVo);
        } else if(robotUserVo!=null){
            mPresenter.setCallInfo(robotUserVo);
        }
        // The float is truncated toward zero, so 812.7 becomes 812.
        svLocalBottomOnScreen = (int) bundle.getFloat("svLocalBottomOnScreen");
    }

    private int svLocalBottomOnScreen;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, every open popup is dismissed and cleared so nothing floats over the screen
        // that replaces this layer. The on-top joystick surfaces are hidden as well.
        if(hidden) {
            if(mMapPointPopup!=null && mMapPointPopup.isShowing()) {
                mMapPointPopup.dismiss();
                mMapPointPopup = null;
            }
            if(mVoiceControlPopup!=null && mVoiceControlPopup.isShowing()) {
                mVoiceControlPopup.dismiss();
                mVoiceControlPopup = null;
            }
            if(mNavigationPreviewPopup!=null && mNavigationPreviewPopup.isShowing()) {
                mNavigationPreviewPopup.dismiss();
                mNavigationPreviewPopup = null;
            }
            // Only VISIBLE is switched to INVISIBLE, and back only from INVISIBLE. A GONE state
            // set by showNavigationTip therefore survives a hide/show cycle.
            if(mRobotControlPanelView.getVisibility()==View.VISIBLE)
                mRobotControlPanelView.setVisibility(View.INVISIBLE);
            if(mRobotControlHeadView.getVisibility()==View.VISIBLE)
                mRobotControlHeadView.setVisibility(View.INVISIBLE);
        } else{
            if(mRobotControlPanelView.getVisibility()==View.INVISIBLE)
                mRobotControlPanelView.setVisibility(View.VISIBLE);
            if(mRobotControlHeadView.getVisibility()==View.INVISIBLE)
                mRobotControlHeadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending callbacks are removed before the views go away, so a delayed runnable can't
        // touch views of a destroyed layer.
        mCallMoreLayout.checkAnimStop();
        mRobotControlHeadView.removeRobotControlHeadListener();
        mRobotControlPanelView.removeRobotControlPanelListener();
        if(mHideNavigationTipDelayRunnable!=null) {
            TeleAdminApplication.getUiHandler().removeCallbacks(mHideNavigationTipDelayRunnable);
            mHideNavigationTipDelayRunnable = null;
        }

        // The hide-capture runnable may still be queued. Removing it and detaching the preview
        // here keeps the image from staying on the decor view.
        if(mDelayHideCaptureImageRunnable!=null) {
            TeleAdminApplication.getUiHandler().removeCallbacks(mDelayHideCaptureImageRunnable);
            if(mCaptureImage!=null && mDecorView!=null)
                mDecorView.removeView(mCaptureImage);
            mCaptureImage = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showResumeVideoTransferUi() {
        tvVideoTransfer.setTag(TAG_RESUME_VIDEO_TRANSFER);
        tvVideoTransfer.setDrawableTop(R.mipmap.icon_single_call_checked, DisplayUtil.dp2px(mActivity, 70), DisplayUtil.dp2px(mActivity, 70));
        showToast(R.string.success_to_turn_off_camera);
    }

    @Override
    public void showPauseVideoTransferUi() {
        tvVideoTransfer.setTag(TAG_PAUSE_VIDEO_TRANSFER);
        tvVideoTransfer.setDrawableTop(R.mipmap.icon_single_call, DisplayUtil.dp2px(mActivity, 70), DisplayUtil.dp2px(mActivity, 70));
        showToast(R.string.success_to_turn_on_camera);
    }

    /**
     * Same tag swap as for video. After voice is paused the muted-checked icon shows, and the next
     * click resumes.
     */
    @Override
    public void showResumeVoiceTransferUi() {
        tvVoiceTransfer.setTag(TAG_RESUME_VOICE_TRANSFER);
        tvVoiceTransfer.setDrawableTop(R.mipmap.icon_call_mute_checked, DisplayUtil.dp2px(mActivity, 70), DisplayUtil.dp2px(mActivity, 70));
        showToast(R.string.success_to_pause_voice_transmission);
    }

    @Override
    public void showPauseVoiceTransferUi() {
        tvVoiceTransfer.setTag(TAG_PAUSE_VOICE_TRANSFER);
        tvVoiceTransfer.setDrawableTop(R.mipmap.icon_call_mute, DisplayUtil.dp2px(mActivity, 70), DisplayUtil.dp2px(mActivity, 70));
        showToast(R.string.success_to_restore_voice_transmission);
    }


    @Override
    public void hideRobotObstacleTip() {
        tvRobotObstacleTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateRobotObstacleTip(String tip) {
        tvRobotObstacleTip.setVisibility(View.VISIBLE);
        tvRobotObstacleTip.setText(tip);
    }

    @Override
    public void showOrUpdateMapPointPopup(List<RobotTargetPointVo> robotTargetPointVoList) {
        if(mMapPointPopup!=null && mMapPointPopup.isShowing()) {
            mMapPointPopup.refreshData(robotTargetPointVoList);
        } else {
            mMapPointPopup = new MapPointPopup(mActivity, robotTargetPointVoList);
            mMapPointPopup.showAsDropDown(tvNavigation, tvNavigation.getWidth() + DisplayUtil.dp2px(mActivity, 10), (tvNavigation.getHeight()- DisplayUtil.dp2px(mActivity, 50))/2 - tvNavigation.getHeight());
        }
    }

    @Override
    public void attachNavigationPreviewSource(DisplayMapVo displayMapVo, IndoorMapVo indoorMapVo, List<RobotTargetPointVo> robotTargetPointVoList, NavigationLocationVo navigationLocationVo) {
        if(mNavigationPreviewPopup!=null) {
            mNavigationPreviewPopup.attachData(displayMapVo, indoorMapVo, robotTargetPointVoList, navigationLocationVo);
        }
    }

    @Override
    public void hideNavigationPreview() {
        if(mNavigationPreviewPopup!=null) {
            mNavigationPreviewPopup.dismiss();
        }
    }

    @Override
    public void updateNavigationPosition(NavigationLocationVo navigationLocationVo) {
        if(mNavigationPreviewPopup!=null && mNavigationPreviewPopup.isShowing()) {
            mNavigationPreviewPopup.updateNavigationPosition(navigationLocationVo);
        }
    }

    @Override
    public void showNavigationTip(String tipText) {
        if(mHideNavigationTipDelayRunnable!=null) {
            TeleAdminApplication.getUiHandler().removeCallbacks(mHideNavigationTipDelayRunnable);
            mHideNavigationTipDelayRunnable = null;
        }
        // During navigation the manual head and body controls and their labels are removed, and
        // the tip and the stop button take their place.
        tvHeadControl.setVisibility(View.GONE);
        tvBodyControl.setVisibility(View.GONE);

        mRobotControlHeadView.setVisibility(View.GONE);
        mRobotControlPanelView.setVisibility(View.GONE);

        tvNavigationTip.setVisibility(View.VISIBLE);
		imgStopNavigation.setVisibility(View.VISIBLE);
        tvNavigationTip.setText(tipText);
        mNavigationTipJumpingBean = JumpingBeans.with(tvNavigationTip).appendJumpingDots().build();
    }

    @Override
    public void showFindChargeTip(boolean isCharging) {
        tvFindChargeTip.setVisibility(isCharging?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void hideNavigationTipDelay(String tipText, int delayMillis) {
        if(mHideNavigationTipDelayRunnable!=null) {
            TeleAdminApplication.getUiHandler().removeCallbacks(mHideNavigationTipDelayRunnable);
            mHideNavigationTipDelayRunnable = null;
        }
        if(mNavigationTipJumpingBean!=null)
            mNavigationTipJumpingBean.stopJumping();
        tvNavigationTip.setText(tipText);
        mHideNavigationTipDelayRunnable = ()->{
            tvNavigationTip.setVisibility(View.GONE);
							imgStopNavigation.setVisibility(View.GONE);
            tvHeadControl.setVisibility(View.VISIBLE);
            tvBodyControl.setVisibility(View.VISIBLE);
            mRobotControlHeadView.setVisibility(View.VISIBLE);
            mRobotControlPanelView.setVisibility(View.VISIBLE);
            // Clears itself so later checks see that no restore is pending.
            mHideNavigationTipDelayRunnable = null;
        };
        TeleAdminApplication.getUiHandler().postDelayed(mHideNavigationTipDelayRunnable, delayMillis);
    }

    @Override
    public void showCapturePicture(String imagePath) {
	    mCapturePath = imagePath;
	    if(mDecorView==null) {
            // 取最外层的 ViewGroup 作为截图预览的容器
            ViewParent parent= clRoot.getParent();
            // The loop keeps the last ViewGroup found while climbing, so mDecorView ends up as the
            // topmost ViewGroup ancestor of clRoot.
            while(parent!=null && parent instanceof ViewGroup) {
                mDecorView = (ViewGroup) parent;
                parent = parent.getParent();
            }
        }
	    // Only one preview exists at a time, and an older one is removed first.
	    if(mCaptureImage!=null) {
	        mDecorView.removeView(mCaptureImage);
	        mCaptureImage = null;
        }
        mCaptureImage = new RoundedImageView(mActivity);
        mCaptureImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCaptureImage.setCornerRadius(DisplayUtil.dp2px(mActivity, 20));
        mCaptureImage.setBorderWidth((float) DisplayUtil.dp2px(mActivity, 8));
        mCaptureImage.setBorderColor(Color.WHITE);

        // Width is always the screen width. In portrait with a wide-angle opposite camera the
        // height is width * 480 / 640. For a 1080x1920 screen that gives 810, with a top margin of
        // (1920 - 810) / 2 = 555 to centre it. In every other case the height is the full screen
        // height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mActivity),
                !GrobalDataContainer.sIsCallLandscapeDisplay && mPresenter.isOppositeWideAngleCamera()? (DisplayUtil.getScreenWidth(mActivity) * 480 / 640): DisplayUtil.getScreenHeight(mActivity));
        if(!GrobalDataContainer.sIsCallLandscapeDisplay && mPresenter.isOppositeWideAngleCamera()) {
            params.setMargins(0, (DisplayUtil.getScreenHeight(mActivity) - (DisplayUtil.getScreenWidth(mActivity) * 480 / 640))/2, 0, 0);
        }
        mDecorView.addView(mCaptureImage, params);

        // Pivot at the centre, so the scale animation shrinks toward the middle of the preview.
        mCaptureImage.setPivotX(params.width/2);
        mCaptureImage.setPivotY(params.height/2);

        // The target size is 150dp measured against the screen's height in landscape and its width
        // in portrait. At density 2, 150dp is 300px, and a 1080px-wide portrait screen gives a
        // scale of about 0.278.
        float scaleNum = 1;
        if(GrobalDataContainer.sIsCallLandscapeDisplay) {
             scaleNum= (float)DisplayUtil.dp2px(mActivity, 150)*1.0f/DisplayUtil.getScreenHeight(mActivity);
        } else {
            scaleNum= (float)DisplayUtil.dp2px(mActivity, 150)*1.0f/DisplayUtil.getScreenWidth(mActivity);
        }
        final float scale = scaleNum;

        ImageLoader.getInstance().load(imagePath).into(mCaptureImage);

        mCaptureImage.animate().scaleX(scale).scaleY(scale).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The hide runnable is posted only after the 1000ms shrink, so the shrunken
                // preview stays for 3200ms. The 3000ms Snackbar ends just before it.
                TeleAdminApplication.getUiHandler().postDelayed(mDelayHideCaptureImageRunnable, 3200);
                mSnackbar = Snackbar.make(clRoot, TeleAdminApplication.getAppContext().getString(R.string.video_add_album_success), 3000);
                // Semi-transparent black background with white 20sp text for the album-saved
                // message.
                mSnackbar.getView().setBackgroundColor(Color.parseColor("#aa000000"));
                TextView textView = mSnackbar.getView().findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(20);
                mSnackbar.show();
            }
        }).start();
    }

    /**
     * Tells the more-actions layout the capture finished, then detaches the preview. Nulling
     * mCaptureImage lets the next capture event through.
     */
    private Runnable mDelayHideCaptureImageRunnable = new Runnable() {
        @Override
        public void run() {
            mCallMoreLayout.notifyCaptureFinished();
            mDecorView.removeView(mCaptureImage);
            mCaptureImage = null;
        }
    };

    @Override
    public void notifyCaptureFinished() {
        mCallMoreLayout.notifyCaptureFinished();
    }

    @Override
    public void hideSwitchOppositeCamera() {
        mCallMoreLayout.hideSwicthOppositeCamera();
    }

	/**
	 * The tag on each transfer button records what its next click will do. Pause tags call the
	 * presenter's pause method and resume tags its resume method.
	 */
	private static final String TAG_RESUME_VIDEO_TRANSFER = "TAG_RESUME_VIDEO_TRANSFER";
	private static final String TAG_PAUSE_VIDEO_TRANSFER = "TAG_PAUSE_VIDEO_TRANSFER";
	private static final String TAG_RESUME_VOICE_TRANSFER = "TAG_RESUME_VOICE_TRANSFER";
	private static final String TAG_PAUSE_VOICE_TRANSFER = "TAG_PAUSE_VOICE_TRANSFER";

	@OnClick({R.id.tv_navigation, R.id.tv_location,
			R.id.tv_switch_camera, R.id.tv_video_transfer,
			R.id.tv_voice_transfer, R.id.tv_end_call,
			R.id.img_stop_navigation})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_navigation:
            // The navigation button toggles the map-point popup. When none is showing, the
            // presenter loads map and target points and the popup is built from its answer.
            if(mMapPointPopup!=null && mMapPointPopup.isShowing()) {
                mMapPointPopup.dismiss();
                mMapPointPopup = null;
            } else {
                mPresenter.loadMapAndTargetPoint();
            }
			break;
        case R.id.tv_location:
            showOrHideNavigationPreviewPopup();
            break;
		case R.id.tv_switch_camera:
			mPresenter.switchCamera();
			break;
		// A tag that matches neither constant makes the click do nothing.
		case R.id.tv_video_transfer:
			// 暂停或恢复视频传送
			if (tvVideoTransfer.getTag().equals(TAG_PAUSE_VIDEO_TRANSFER)) {
				mPresenter.pauseVideoTransfer();
			} else if(tvVideoTransfer.getTag().equals(TAG_RESUME_VIDEO_TRANSFER)) {
				mPresenter.resumeVideoTransfer();
			}
			break;
		case R.id.tv_voice_transfer:
			// 暂停或恢复音频传送
			if (tvVoiceTransfer.getTag().equals(TAG_PAUSE_VOICE_TRANSFER)) {
				mPresenter.pauseVoiceTransfer();
			} else if(tvVoiceTransfer.getTag().equals(TAG_RESUME_VOICE_TRANSFER)) {
				mPresenter.resumeVoiceTransfer();
			}
			break;
		case R.id.tv_end_call:
			// Ending the call is broadcast as an event instead of going through the presenter.
			EventManager.post(new OnEndCallEvent());
			break;
		case R.id.img_stop_navigation:
			mPresenter.stopNavigation();
			break;
		}
	}

    /**
     * Toggles the navigation preview. A new popup is shown empty beside the location button, then
     * the presenter loads its data. Its y offset is -h of the navigation button, with an extra
     * -20dp in landscape.
     */
    private void showOrHideNavigationPreviewPopup() {
        if(mNavigationPreviewPopup!=null && mNavigationPreviewPopup.isShowing()) {
            mNavigationPreviewPopup.dismiss();
            mNavigationPreviewPopup = null;
        } else {
            mNavigationPreviewPopup = new NavigationPreviewPopup(mActivity, null, null);
            int yOffset = GrobalDataContainer.sIsCallLandscapeDisplay? -tvNavigation.getHeight() - DisplayUtil.dp2px(mActivity, 20): -tvNavigation.getHeight();
            mNavigationPreviewPopup.showAsDropDown(tvLocation, tvLocation.getWidth() + DisplayUtil.dp2px(mActivity, 10), yOffset);
            mPresenter.loadNavigationPreviewSource();
        }
    }

    public boolean isControllingRobotMotion() {
        return isControllingRobotMotion;
    }

    /**
     * Only the navigation preview and map-point popups count here. The voice control popup is not
     * checked.
     */
    public boolean isPopupShow() {
        if(mNavigationPreviewPopup!=null && mNavigationPreviewPopup.isShowing())
            return true;
        if(mMapPointPopup!=null && mMapPointPopup.isShowing())
            return true;
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnNavigationTargetPointSelectedEvent event) {
		// The chosen target closes the map popup, and the presenter is told which point to
		// navigate to.
		this.mMapPointPopup.dismiss();
		this.mPresenter.notifyNavigationTargetPoint(event.getRobotTargetPointVo());
	}

    private BasePopup mVoiceControlPopup;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnControlOppositeVoiceEvent onControlOppositeVoiceEvent) {
        // A new voice popup is built with the presenter's current opposite voice level and offset
        // by the values carried in the event. When it is dismissed, the more-actions layout is
        // notified.
        mVoiceControlPopup = new VoiceControlPopup(mActivity, mPresenter.getOppositeVoiceLevel());
        LogUtil.d("showVoiceControlBarPopup mCallMoreLayout.getWidth="+mCallMoreLayout.getWidth()+",getHeight="+mCallMoreLayout.getHeight());
        mVoiceControlPopup.showAsDropDown(mCallMoreLayout, onControlOppositeVoiceEvent.getVoiceControlPopopOffsetX(), onControlOppositeVoiceEvent.getVoiceControlPopopOffsetY());
        mVoiceControlPopup.setOnDismissListener(()->{
            mCallMoreLayout.notifyControlOppositeVoiceDismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnSwitchOppositeCameraEvent event) {
		mPresenter.switchOppositeCamera();
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnCallNetworkErrorEvent event) {
        tvNetworkInstableTip.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnCallNetworkNormalEvent event) {
        tvNetworkInstableTip.setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEvent(OnCaptureScreenEvent event) {
        if(mCaptureImage!=null)
            return;
	    mPresenter.takeCapture();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnStartRecordVideoEvent event) {
		mPresenter.recordVideo();
	}

	/**
	 * After a switch to landscape, each open popup is dismissed and rebuilt so it lays out for the
	 * new orientation. The map popup reloads through the presenter, the voice popup is reopened by
	 * the more-actions layout after a delay, and the navigation preview is recreated through the
	 * toggle, which takes its create branch because the field was just cleared.
	 */
	public void landscapeDisplay() {
        LogUtil.d("callOverLayerFragment landscapeDisplay");
        if(mCallMoreLayout!=null)
            mCallMoreLayout.landscapeDisplay();
        if(mMapPointPopup!=null && mMapPointPopup.isShowing()) {
            mMapPointPopup.dismiss();
            mMapPointPopup = null;
            mPresenter.loadMapAndTargetPoint();
        }
        if(mVoiceControlPopup!=null && mVoiceControlPopup.isShowing()) {
            mVoiceControlPopup.dismiss();
            mVoiceControlPopup = null;
            mCallMoreLayout.showVoiceControlBarPopupDelay();
        }
        if(mNavigationPreviewPopup!=null && mNavigationPreviewPopup.isShowing()) {
            mNavigationPreviewPopup.dismiss();
            mNavigationPreviewPopup = null;
            showOrHideNavigationPreviewPopup();
        }
        // An open capture preview is taken off the screen at once and the capture is reported
        // finished. Any open Snackbar is dismissed as well.
        if(mCaptureImage!=null && mDecorView!=null) {
            mDecorView.removeView(mCaptureImage);
            mCallMoreLayout.notifyCaptureFinished();
        }

        if(mSnackbar!=null)
            mSnackbar.dismiss();
    }

    /**
     * Mirror of landscapeDisplay for portrait. The layout switches first, then the popups are
     * rebuilt the same way and the capture preview and Snackbar are cleared.
     */
    public void portraitDisplay() {
        if(mCallMoreLayout!=null)
            mCallMoreLayout.portraitDisplay();
        if(mMapPointPopup!=null && mMapPointPopup.isShowing()) {
            mMapPointPopup.dismiss();
            mMapPointPopup = null;
            mPresenter.loadMapAndTargetPoint();
        }
        if(mVoiceControlPopup!=null && mVoiceControlPopup.isShowing()) {
            mVoiceControlPopup.dismiss();
            mVoiceControlPopup = null;
            mCallMoreLayout.showVoiceControlBarPopupDelay();
        }
        if(mNavigationPreviewPopup!=null && mNavigationPreviewPopup.isShowing()) {
            mNavigationPreviewPopup.dismiss();
            mNavigationPreviewPopup = null;
            showOrHideNavigationPreviewPopup();
        }
        if(mCaptureImage!=null && mDecorView!=null) {
            mDecorView.removeView(mCaptureImage);
            mCallMoreLayout.notifyCaptureFinished();
        }

        if(mSnackbar!=null)
            mSnackbar.dismiss();
    }

    private int[] mLocationTvNavigation = new int[2];
}
