/*
 * Runs one outgoing video call screen. It reads the callee from the intent extras (a robot user or
 * an accepted invite), asks for storage, camera and audio permission, and then has the presenter
 * place the call on the two video surfaces. When the presenter reports the call connected, the
 * local view shrinks into a corner, a copy of the hang-up button slides to the top-left, and a
 * CallOverLayerFragment is committed over the video. During the call, taps on the small view swap
 * which stream is full screen, while rotation, pause/resume events and remote camera switches
 * resize the info covers and choose AspectFit or AspectFill.
 * GrobalDataContainer.sIsCallLandscapeDisplay is written here on rotation and cleared in
 * onDestroy.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.event.OnOtherLoginEvent;
import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.service.call.DisplayScaleMode;
import cn.zenrerio.padbotlib.service.image.ImageLoader;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.PermissionUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.constract.CallConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.event.OnPauseVideoTransferSuccessEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnResumeVideoTransferSuccessEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnSwitchOppositeCameraSuccessEvent;
import cn.zenrerio.padbottelepresence.admin.presenter.CallPresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.widget.HeadPortraitWaveView;

import com.hyphenate.media.EMCallSurfaceView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.List;

import net.frakbot.jumpingbeans.JumpingBeans;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallActivity extends BaseMvpActivity<CallPresenter> implements CallConstract.View {
	
	@BindView(R.id.cl_root)
	ConstraintLayout		clRoot;
	@BindView(R.id.sv_local)
	EMCallSurfaceView		svLocal;		
	@BindView(R.id.ll_sv_local_info_cover)
	LinearLayout			llSvLocalInfoCover;
	@BindView(R.id.img_local_info_head)
	HeadPortraitWaveView	imgLocalInfoHead;
	@BindView(R.id.tv_local_info_nickname)
	TextView				tvLocalInfoNickname;
	@BindView(R.id.sv_opposite)
	EMCallSurfaceView		svOpposite;
	@BindView(R.id.ll_sv_opposite_info_cover)
	LinearLayout			llSvOppositeInfoCover;
	@BindView(R.id.img_opposite_info_head)
	HeadPortraitWaveView	imgOppositeInfoHead;
	@BindView(R.id.tv_opposite_info_nickname)
	TextView				tvOppositeInfoNickname;
	@BindView(R.id.img_head)
	ImageView				imgHead;
	@BindView(R.id.tv_nick_name)
	TextView				tvNickName;
	@BindView(R.id.tv_call_connecting)
	TextView				tvCallConnecting;
	@BindView(R.id.img_reject_call)
	ImageView				imgRejectCall;
	@BindView(R.id.fl_over_layer_container)
	FrameLayout		flOverLayerContener;
	
	/**
	 * Copy of the hang-up button, added to the outermost window container while the connect
	 * animation runs. It is created once in refreshCallConnectedUi and removed 1.5 s after the
	 * overlay fragment is committed.
	 */
	ImageView imgRejectCallCopy;
	
	/**
	 * Duration in ms of the corner-shrink and button-move animations.
	 */
	private static final int CYCLE_ANIM = 500;
	
	/**
	 * Width in dp of the local preview once it is shrunk to the corner; its height follows the
	 * screen's aspect ratio.
	 */
	static private final int SV_LOCAL_NEW_WIDTH = 149;
	/**
	 * Corner preview width in px for portrait; in landscape this value becomes the height and
	 * mSvLocalNewHeight becomes the width.
	 */
	private float mSvLocalNewWidth;
	/**
	 * Corner preview height in px, computed as width × screenHeight / screenWidth. For example,
	 * 298 px on a 1080 × 1920 screen gives about 529.8 px, so the small view keeps the screen's
	 * proportions.
	 */
	float mSvLocalNewHeight;
	
	/**
	 * Taken from whichever extra is present and passed on to CallOverLayerFragment.newInstance.
	 */
	int mNavigationType;
	
	private String				mOppositeNickname = "";
	/**
	 * Stays empty for an invite, so the image loader falls back to the default-user icon.
	 */
	private String				mOppositeHeadPortraitUrl = "";
	RobotUserVo mRobotUserVo;
	VideoInviteAcceptVo mVideoInviteAcceptVo;
	
	private JumpingBeans 	mCallConnectingJumpingBean;
	
	/**
	 * True while the local stream renders in the full-screen svOpposite and the remote stream in
	 * the small svLocal. The views keep their places; only the streams and the covers move.
	 */
	private boolean 		mLocalSurfaceLargeDisplay;
	/** 对方摄像头是否为广角 */
	private boolean 		mIsOppositeWideAngleCamera;

	CallOverLayerFragment mCallOverLayerFragment;
	boolean mIsCommitCallOverlayerFragment = false;  //是否已经提交CallOverlayerFragment进行显示了
	
	/**
	 * Top inset in px taken from getSafeInsetTop by the insets listener. Because it is static, it
	 * keeps its last value across instances; it shifts the hang-up copy down below the cutout.
	 */
	static int 	mBangsHeight;
	/**
	 * 20 dp in px: the gap between the corner preview and the screen edges, and the left and top
	 * target for the hang-up copy.
	 */
	private int  mMargin;
	/** 是否收到重复登录消息 */
	private boolean mIsReceiveOtherLoginEvent;
	/** 权限 */
	private boolean mIsSdcardGranted;
	private boolean mIsCameraGranted;
	private boolean mIsRecordAudioGranted;
	/** 本地surfaceView缩小动画 */
	private ObjectAnimator mSvLocalNarrowAnim;
	/** 挂断按钮副本所在的顶层容器 */
	ViewGroup mDecorView;
	/**
	 * Kept so onDestroy can cancel the delayed removal if the activity goes away within the 1.5 s.
	 */
	Runnable mDelayRemoveImgRejectCopyRunnable;
	
	@Override
	protected void initView() {
		super.initView();
		LogUtil.d("CallActivity initView...");
		
		// Keeps the screen on for the whole call.
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		// Cutout data is read from insets only on Android 9 and later; on earlier versions
		// mBangsHeight stays 0.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    if(insets==null){
                        return insets;
                    }
                    DisplayCutout cutout=insets.getDisplayCutout();
                    if(cutout!=null){
                        // A cutout with no bounding rects counts as no notch and leaves
                        // mBangsHeight unchanged.
                        List<Rect> rects = cutout.getBoundingRects();
                        if(rects==null||rects.size()==0){
                            //不是刘海屏
                        }else{
                            //是刘海屏
                        
                            mBangsHeight =cutout.getSafeInsetTop();;   //获取刘海屏高度
                        }
                        
                    }
                    return insets;
                }
            });

        }
		
		// The corner size is fixed once here from the start-up screen size; later rotations reuse
		// these two values with width and height swapped.
		mSvLocalNewWidth =  DisplayUtil.dp2px(this, SV_LOCAL_NEW_WIDTH);
		mSvLocalNewHeight = mSvLocalNewWidth * ((float)(DisplayUtil.getScreenHeight(this)) / DisplayUtil.getScreenWidth(this));
		
		mMargin = DisplayUtil.dp2px(this, 20);
		
		// Media-overlay Z order lets the local surface draw above the remote one, which is also a
		// SurfaceView.
		svLocal.setZOrderMediaOverlay(true);
		
		// 初始化跳动光标
		mCallConnectingJumpingBean = JumpingBeans.with(tvCallConnecting).appendJumpingDots().build();
		
		// Requires the intent to carry extras; either parcelable may be absent, and the robot user
		// wins when both are present, as in sendCall.
		mRobotUserVo = getIntent().getExtras().getParcelable(RobotUserVo.class.getSimpleName());
		mVideoInviteAcceptVo = getIntent().getExtras().getParcelable(VideoInviteAcceptVo.class.getSimpleName());
		
		// When the login result has no nickname, the local name falls back to the phone number
		// formatted by StringUtil.
		tvLocalInfoNickname.setText(StringUtil.isNotEmpty(GrobalDataContainer.remoteLoginResult.getNickname()) ?
				GrobalDataContainer.remoteLoginResult.getNickname() : StringUtil.handlePhoneNumber(GrobalDataContainer.remoteLoginResult.getPhoneNumber()));
		
		if (mRobotUserVo != null) {
			// The robot's name falls back to its serial number.
			mOppositeNickname = StringUtil.isNotEmpty(mRobotUserVo.getNickname()) ? 
					mRobotUserVo.getNickname() : mRobotUserVo.getSerialNumber();
			mOppositeHeadPortraitUrl = mRobotUserVo.getRobotHeadPhotoUrl();
			mNavigationType = mRobotUserVo.getNavigationType();
		} else if (mVideoInviteAcceptVo != null) {
			mOppositeNickname = mVideoInviteAcceptVo.getInviteName();
			mNavigationType = mVideoInviteAcceptVo.getNavigationType();
		}
		tvNickName.setText(mOppositeNickname);
		tvOppositeInfoNickname.setText(mOppositeNickname);
		// An empty or failing URL ends in the default user icon through placeholder and error.
		ImageLoader.getInstance().load(mOppositeHeadPortraitUrl)
			.ring(true, DisplayUtil.dp2px(this, 6), getResources().getColor(R.color.head_portrait_ring))
			.placeholder(R.mipmap.icon_default_user).error(R.mipmap.icon_default_user).into(imgHead);	
	}
	
	@Override
	protected int getXmlLayoutId() {
		return R.layout.activity_call;
	}

	@Override
	protected void initData() {
		super.initData();

		// The first argument receives the local stream and the second the remote one;
		// switchVideoSurface swaps this order.
		mPresenter.setCallDisplay(svLocal, svOpposite);
		mPresenter.setDisplayScaleMode(svLocal, DisplayScaleMode.ScaleModeAspectFill);
		mPresenter.setDisplayScaleMode(svOpposite, DisplayScaleMode.ScaleModeAspectFill);
		// 设置本地Display z序较高
		svLocal.setZOrderMediaOverlay(true);
		
		// All three permissions are needed before dialing. If any is missing, request code 20 is
		// used, so MPermissions routes the result to the methods annotated with 20 below.
		mIsSdcardGranted = PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		mIsCameraGranted = PermissionUtil.checkPermission(this, Manifest.permission.CAMERA);
		mIsRecordAudioGranted = PermissionUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO);
		if (mIsSdcardGranted && mIsCameraGranted && mIsRecordAudioGranted) {
			sendCall();
		} else {
			MPermissions.requestPermissions(this, 20, 
					Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
		// If the permission dialog is still up when the activity returns, the grants are checked
		// again: all granted hides the dialog and dials, and anything missing closes the screen.
		if (isPermissionDialogShowing()) {
			mIsSdcardGranted = PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			mIsCameraGranted = PermissionUtil.checkPermission(this, Manifest.permission.CAMERA);
			mIsRecordAudioGranted = PermissionUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO);
			if (mIsSdcardGranted && mIsCameraGranted && mIsRecordAudioGranted) {
				hidePermissionDialog();
				sendCall();
			} else {
				finishActivity();
			}
		}
	}
	
	@Override
	public void refreshCallConnectedUi() {	
		
		// Runs on each call, but the button copy below is built only while imgRejectCallCopy is
		// null, so the hand-off to the overlay happens once.
		narrowSvLocal();
		
		imgHead.setVisibility(View.GONE);
		tvCallConnecting.setVisibility(View.GONE);
		tvNickName.setVisibility(View.GONE);
		if (mCallConnectingJumpingBean != null) {
			mCallConnectingJumpingBean.stopJumping();
		}
		
		// 先使用挂断按钮副本做动画,1.5s后再移除副本
		if (imgRejectCallCopy == null) {
			// 复制一份挂断按钮
			imgRejectCallCopy = new ImageView(this);
			imgRejectCallCopy.setImageResource(R.mipmap.icon_end_call);
			// Screen position of the real button, so the copy starts exactly where the button
			// sits.
			int[] viewLocation = new int[2];
			imgRejectCall.getLocationOnScreen(viewLocation);
		
			// Walks up the parents and keeps the last ViewGroup, the outermost container of the
			// window. It is looked up once and reused when the copy is removed.
			if (mDecorView == null) {
				for (ViewParent parent = clRoot.getParent(); parent != null && parent instanceof ViewGroup; parent = parent.getParent()) {
					mDecorView = (ViewGroup) parent;
				}
			}
			
			// Margins in FrameLayout params place the copy at the button's screen coordinates,
			// which requires the outermost container to be a FrameLayout at the screen origin.
			android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(imgRejectCall.getWidth(), imgRejectCall.getHeight());
			layoutParams.setMargins(viewLocation[0], viewLocation[1], 0, 0);
			mDecorView.addView(imgRejectCallCopy, layoutParams);
			// The real button is hidden so only the moving copy is seen.
			imgRejectCall.setVisibility(View.GONE);
			
			// Scaling to 0.64 about the center pulls each edge in by 0.18 of the size, so
			// subtracting 0.18 × width puts the scaled left edge at mMargin. With width 100, x 490
			// and margin 40, translationX is −468 and the left edge lands at 490 − 468 + 18 = 40.
			imgRejectCallCopy.animate()
			.translationX(mMargin - viewLocation[0] - imgRejectCall.getWidth() * 0.18f).scaleX(0.64f).scaleY(0.64f).setInterpolator(new DecelerateInterpolator()).setDuration(CYCLE_ANIM).start();
			// The vertical move uses a linear curve, the same 0.18 × width correction, and
			// mBangsHeight to clear a notch. The listener is attached here, so the overlay is
			// committed when this animation ends.
			imgRejectCallCopy.animate()
			.translationY(mMargin - viewLocation[1] - imgRejectCall.getWidth() * 0.18f + mBangsHeight).setInterpolator(new LinearInterpolator()).setDuration(CYCLE_ANIM)
			.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// The guard keeps the fragment from being committed twice if the end callback
					// fires again.
					if (!mIsCommitCallOverlayerFragment) {
						mIsCommitCallOverlayerFragment = true;
						// Gives the fragment the corner preview height plus 20 dp, which matches
						// the preview's height plus its top margin.
						float imgHeight = mSvLocalNewHeight + DisplayUtil.dp2px(CallActivity.this, 20);
						mCallOverLayerFragment = CallOverLayerFragment.newInstance(mRobotUserVo, mVideoInviteAcceptVo, imgHeight, mNavigationType);
						FragmentManager fragmentManager = getFragmentManager();
						FragmentTransaction transaction = fragmentManager.beginTransaction();
						transaction.replace(R.id.fl_over_layer_container, mCallOverLayerFragment);
						// Allowing state loss lets the commit go through even if the animation
						// ends after the activity's state has been saved.
						transaction.commitAllowingStateLoss();
						LogUtil.d("commit CallOverLayerFragment");
						
						// Removes the copy and only then lets the screen follow the sensor's
						// rotation; onDestroy cancels this if it is still pending.
						mDelayRemoveImgRejectCopyRunnable =() -> {
								mDecorView.removeView(imgRejectCallCopy);
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						};
						// mCallOverLayerFragment提交完成后再将动画假象隐藏
						TeleAdminApplication.getUiHandler().postDelayed(mDelayRemoveImgRejectCopyRunnable, 1500);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Shrinks the local preview into the top-right corner. On Android 7 and later it animates
	 * scale and translation, then swaps in the real layout size and clears the transform. Earlier
	 * versions jump straight to the final layout params.
	 */
	private void narrowSvLocal() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// pivotX and pivotY hold the end scale factors. For example, a 298 px target on a 1080
			// px wide view gives scaleX ≈ 0.276.
			float pivotX = mSvLocalNewWidth / svLocal.getWidth();
			float pivotY = mSvLocalNewHeight / svLocal.getHeight();
			PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, pivotX);
			PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, pivotY);
			PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0, -mMargin);
			PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, mMargin);
			// A pivot at the top-right corner keeps that corner fixed while the view shrinks; the
			// translations then pull it in by mMargin from the right and the top.
			svLocal.setPivotX(svLocal.getWidth());
			svLocal.setPivotY(0);
			mSvLocalNarrowAnim = ObjectAnimator.ofPropertyValuesHolder(svLocal, scaleX, scaleY, translationX, translationY);
			mSvLocalNarrowAnim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					
					LogUtil.d("mSvLocalNarrowAnim end");
					// The final size swaps width and height in landscape, matching the corner box
					// used in applyScreenOrientationChanged. Scale and translation are then reset
					// so the layout size alone gives the result.
					ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) svLocal.getLayoutParams();
					layoutParams.width = (int) (GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewHeight : mSvLocalNewWidth);
					layoutParams.height = (int) (GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewWidth : mSvLocalNewHeight);
					layoutParams.setMargins(0, mMargin, mMargin, 0);
					svLocal.setLayoutParams(layoutParams);
					svLocal.setScaleX(1);
					svLocal.setScaleY(1);
					svLocal.setTranslationX(0);
					svLocal.setTranslationY(0);
				}
			});
			mSvLocalNarrowAnim.setDuration(CYCLE_ANIM);
			mSvLocalNarrowAnim.start();
		} else {
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) svLocal.getLayoutParams();
			layoutParams.width = (int) mSvLocalNewWidth;
			layoutParams.height = (int) mSvLocalNewHeight;
			layoutParams.setMargins(0, mMargin, mMargin, 0);
			svLocal.setLayoutParams(layoutParams);
		}
		
		// The local cover is resized to the same corner box so it lines up with the shrunk
		// preview.
		ConstraintLayout.LayoutParams llSvLocalInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvLocalInfoCover.getLayoutParams();
		llSvLocalInfoCoverLayoutParams.width = (int) (GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewHeight : mSvLocalNewWidth);
		llSvLocalInfoCoverLayoutParams.height = (int) (GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewWidth : mSvLocalNewHeight);
		llSvLocalInfoCoverLayoutParams.setMargins(0, mMargin, mMargin, 0);
		llSvLocalInfoCover.setLayoutParams(llSvLocalInfoCoverLayoutParams);
	}

	@Override
	public void finishSelf() {
		
		try {
			// Any exception from the orientation request is swallowed so the activity still
			// finishes.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (Exception e) {}
		/** 关闭本页面 */
		finishActivity();
	}

	/**
	 * super is not called, so the back key never ends the call; the hang-up button is the way out.
	 */
	@Override
	public void onBackPressed() {
		// 通话中不响应返回键
	}
	
	@Override
	public void showCallOverLayer(boolean isShow) {
		// Does nothing until the overlay fragment has been committed after the connect animation.
		if (mCallOverLayerFragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (isShow) {
				transaction.show(mCallOverLayerFragment);
			} else {
				// 正在控制机器人运动或弹窗显示时不隐藏,重新设置CallOverLay自动隐藏周期
				if (mCallOverLayerFragment.isControllingRobotMotion() || mCallOverLayerFragment.isPopupShow()) {
					mPresenter.resetCallOverLayerAutoHideCycle();
				} else {
					transaction.hide(mCallOverLayerFragment);
				}
			}
			// Commit runs in every branch, including the one that hides nothing and leaves the
			// transaction empty.
			transaction.commit();
		}
	}
	
	@Override
	public void showOppositeInfoCoverLayout(boolean isShow) {
		if (isShow) {
			// 显示对端暂停视频封面
			llSvOppositeInfoCover.setVisibility(View.VISIBLE);
			
			imgOppositeInfoHead.setHeadPortrait(mOppositeHeadPortraitUrl);
			// bringToFront moves a child to the top, so the call order is the bottom-to-top order.
			// Each cover sits just above the surface that currently shows its stream, and the
			// overlay container always ends on top.
			if (mLocalSurfaceLargeDisplay) {
				// 本地画面全屏显示时调整各层的前后顺序
				svOpposite.bringToFront();
				llSvLocalInfoCover.bringToFront();
				svLocal.bringToFront();
				llSvOppositeInfoCover.bringToFront();
				flOverLayerContener.bringToFront();
			} else {
				svOpposite.bringToFront();
				llSvOppositeInfoCover.bringToFront();
				svLocal.bringToFront();
				llSvLocalInfoCover.bringToFront();
				flOverLayerContener.bringToFront();
			}
			
		} else {
			// INVISIBLE keeps the cover's layout space, and stop pairs with the setHeadPortrait
			// call made when the cover is shown.
			llSvOppositeInfoCover.setVisibility(View.INVISIBLE);
			imgOppositeInfoHead.stop();
		}
	}
	
	/**
	 * Delivered on the UI thread, where views may be changed. It uses the same layering as
	 * showOppositeInfoCoverLayout, so both covers stack the same way whichever stream is full
	 * screen.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnPauseVideoTransferSuccessEvent event) {
		// 显示本地暂停视频封面
		llSvLocalInfoCover.setVisibility(View.VISIBLE);
		
		imgLocalInfoHead.setHeadPortrait(GrobalDataContainer.remoteLoginResult.getPhotoUrl());
		if (mLocalSurfaceLargeDisplay) {
			// 本地画面全屏显示时调整各层的前后顺序
			svOpposite.bringToFront();
			llSvLocalInfoCover.bringToFront();
			svLocal.bringToFront();
			llSvOppositeInfoCover.bringToFront();
			flOverLayerContener.bringToFront();
		} else {
			svOpposite.bringToFront();
			llSvOppositeInfoCover.bringToFront();
			svLocal.bringToFront();
			llSvLocalInfoCover.bringToFront();
			flOverLayerContener.bringToFront();
		}
	}
	
	// 隐藏本地暂停视频封面
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnResumeVideoTransferSuccessEvent event) {
		llSvLocalInfoCover.setVisibility(View.INVISIBLE);
		imgLocalInfoHead.stop();
	}
	
	@OnClick({R.id.img_reject_call, R.id.fl_over_layer_container})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_reject_call:
				mPresenter.rejectCall();
				break;
				
			case R.id.fl_over_layer_container:
				// CallOverlay弹窗显示时暂时不响应点击事件
				if (mCallOverLayerFragment != null && !mCallOverLayerFragment.isPopupShow()) {
					mPresenter.controlCallOverLayerVisible();
				}
				break;
				
			default:
				break;
		}
	}

	/**
	 * Catches taps on the small preview before child views see them. Only ACTION_UP is tested,
	 * against the corner box at svLocal's screen position with sides swapped in landscape. A hit
	 * is consumed and swaps the streams unless a pause cover is visible; any other lift restarts
	 * the overlay's auto-hide timer and is then dispatched normally.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			
			int[] location = new int[2];
			svLocal.getLocationOnScreen(location);
			
			// The bounds come from the stored corner size, not from svLocal's current size.
			if (event.getX() >= location[0] && event.getX() <= location[0] + 
					(GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewHeight : mSvLocalNewWidth)
					&& event.getY() >= location[1] && event.getY() <= location[1] + 
					(GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewWidth : mSvLocalNewHeight)) {

				if (llSvLocalInfoCover.getVisibility() == View.VISIBLE
						|| llSvOppositeInfoCover.getVisibility() == View.VISIBLE) {
					return true;
				}
				
				// 交换两个 surfaceView 位置
				switchVideoSurface();
				return true;
			} else {
				mPresenter.resetCallOverLayerAutoHideCycle(); // 重置 CallOverLayerAutoHide 周期
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		// Resets the static flag so the next call screen starts with the portrait layout.
		GrobalDataContainer.sIsCallLandscapeDisplay = false;
		if (imgRejectCallCopy != null) {
			// The listener is removed before cancel, so cancelling does not fire onAnimationEnd
			// and commit the fragment on a finishing activity.
			imgRejectCallCopy.animate().setListener(null).cancel();
		}
		if (mDelayRemoveImgRejectCopyRunnable != null) {
			TeleAdminApplication.getUiHandler().removeCallbacks(mDelayRemoveImgRejectCopyRunnable);
		}
		// Both renderers are disposed and both surfaces hidden before the base class tears down.
		svLocal.getRenderer().dispose();
		svOpposite.getRenderer().dispose();
		svLocal.setVisibility(View.GONE);
		svOpposite.setVisibility(View.GONE);
		super.onDestroy();
		// onEvent(OnOtherLoginEvent) removed the sticky copy so it would not reach other
		// subscribers during the call; it is posted again only once the call screen is gone.
		if (mIsReceiveOtherLoginEvent) {
			LogUtil.d("重新发布OnOtherLoginEvent callActivity");
			// 重新发布此事件,让其他页面能接收到
			EventManager.postSticky(new OnOtherLoginEvent());
		}
	}

	/** 交换两个 surfaceView 位置 */
	private synchronized void switchVideoSurface() {
		
		// Only which stream renders in which SurfaceView changes; the views keep their places. The
		// covers and head sizes follow the streams: the full-screen cover gets a 220 dp head and a
		// 24 sp name, and the corner cover gets an 80 dp head and a 17 sp name.
		if (mLocalSurfaceLargeDisplay) {
			mLocalSurfaceLargeDisplay = false;
			// Back to normal: the local stream goes in svLocal in the corner and the remote stream
			// in svOpposite at full screen.
			mPresenter.setCallDisplay(svLocal, svOpposite);
			
			// 设置本地,对端信息与头像显示
			
			ConstraintLayout.LayoutParams llSvLocalInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvLocalInfoCover.getLayoutParams();
			llSvLocalInfoCoverLayoutParams.width = (int) (GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewHeight : mSvLocalNewWidth);
			llSvLocalInfoCoverLayoutParams.height = (int) (GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewWidth : mSvLocalNewHeight);
			llSvLocalInfoCoverLayoutParams.setMargins(0, mMargin, mMargin, 0);
			llSvLocalInfoCover.setLayoutParams(llSvLocalInfoCoverLayoutParams);
			
			ConstraintLayout.LayoutParams llSvOppositeInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvOppositeInfoCover.getLayoutParams();
			llSvOppositeInfoCoverLayoutParams.width = DisplayUtil.getScreenWidth(this);
			llSvOppositeInfoCoverLayoutParams.height = DisplayUtil.getScreenHeight(this);
			llSvOppositeInfoCoverLayoutParams.setMargins(0, 0, 0, 0);
			llSvOppositeInfoCover.setLayoutParams(llSvOppositeInfoCoverLayoutParams);
			
			// 设置本地头像, 昵称信息
			tvLocalInfoNickname.setTextSize(17);
			LinearLayout.LayoutParams imgLocalInfoHeadLayoutParams = (LinearLayout.LayoutParams) imgLocalInfoHead.getLayoutParams();
			imgLocalInfoHeadLayoutParams.width = DisplayUtil.dp2px(this, 80);
			imgLocalInfoHeadLayoutParams.height = DisplayUtil.dp2px(this, 80);
			imgLocalInfoHead.setLayoutParams(imgLocalInfoHeadLayoutParams);
			
			// 设置对方头像, 昵称信息
			tvOppositeInfoNickname.setTextSize(24);
			LinearLayout.LayoutParams imgOppositeInfoHeadLayoutParams = (LinearLayout.LayoutParams) imgOppositeInfoHead.getLayoutParams();
			imgOppositeInfoHeadLayoutParams.width = DisplayUtil.dp2px(this, 220);
			imgOppositeInfoHeadLayoutParams.height = DisplayUtil.dp2px(this, 220);
			imgOppositeInfoHead.setLayoutParams(imgOppositeInfoHeadLayoutParams);
			
		} else {
			mLocalSurfaceLargeDisplay = true;
			// Swapped: the full-screen svOpposite now shows the local stream and the corner
			// svLocal shows the remote one.
			mPresenter.setCallDisplay(svOpposite, svLocal);
			
			// 设置本地,对端信息与头像显示
			ConstraintLayout.LayoutParams llSvLocalInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvLocalInfoCover.getLayoutParams();
			llSvLocalInfoCoverLayoutParams.width = DisplayUtil.getScreenWidth(this);
			llSvLocalInfoCoverLayoutParams.height = DisplayUtil.getScreenHeight(this);
			llSvLocalInfoCoverLayoutParams.setMargins(0, 0, 0, 0);
			llSvLocalInfoCover.setLayoutParams(llSvLocalInfoCoverLayoutParams);
			
			ConstraintLayout.LayoutParams llSvOppositeInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvOppositeInfoCover.getLayoutParams();
			llSvOppositeInfoCoverLayoutParams.width = (int) (GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewHeight : mSvLocalNewWidth);
			llSvOppositeInfoCoverLayoutParams.height = (int) (GrobalDataContainer.sIsCallLandscapeDisplay ? mSvLocalNewWidth : mSvLocalNewHeight);
			llSvOppositeInfoCoverLayoutParams.setMargins(0, mMargin, mMargin, 0);
			llSvOppositeInfoCoverLayoutParams.setMargins(0, mMargin, mMargin, 0);
			llSvOppositeInfoCover.setLayoutParams(llSvOppositeInfoCoverLayoutParams);
			
			// 设置本地头像, 昵称信息
			tvLocalInfoNickname.setTextSize(24);
			LinearLayout.LayoutParams imgLocalInfoHeadLayoutParams = (LinearLayout.LayoutParams) imgLocalInfoHead.getLayoutParams();
			imgLocalInfoHeadLayoutParams.width = DisplayUtil.dp2px(this, 220);
			imgLocalInfoHeadLayoutParams.height = DisplayUtil.dp2px(this, 220);
			imgLocalInfoHead.setLayoutParams(imgLocalInfoHeadLayoutParams);
			
			// 设置对方头像, 昵称信息
			tvOppositeInfoNickname.setTextSize(17);
			LinearLayout.LayoutParams imgOppositeInfoHeadLayoutParams = (LinearLayout.LayoutParams) imgOppositeInfoHead.getLayoutParams();
			imgOppositeInfoHeadLayoutParams.width = DisplayUtil.dp2px(this, 80);
			imgOppositeInfoHeadLayoutParams.height = DisplayUtil.dp2px(this, 80);
			imgOppositeInfoHead.setLayoutParams(imgOppositeInfoHeadLayoutParams);
		}
		
		// This is the same scale-mode rule used on rotation and on remote camera switches,
		// reapplied to both surfaces after each swap.
		if (mIsOppositeWideAngleCamera || GrobalDataContainer.sIsCallLandscapeDisplay) {
			// 广角摄像头或横屏时使用AspectFit显示完整画面
			mPresenter.setDisplayScaleMode(svOpposite, DisplayScaleMode.ScaleModeAspectFit);
			mPresenter.setDisplayScaleMode(svLocal, DisplayScaleMode.ScaleModeAspectFit);
		} else {
			// 对方是窄角摄像头且竖屏时使用AspectFill显示样式以填充屏幕
			mPresenter.setDisplayScaleMode(svOpposite, DisplayScaleMode.ScaleModeAspectFill);
			mPresenter.setDisplayScaleMode(svLocal, DisplayScaleMode.ScaleModeAspectFill);
		}
	}
	
	/** 请求电话的权限失败 */
	@PermissionDenied(20)
	public void requestCallPermissionSetFailed() {
		// The camera is checked first, then audio; 1 is used when both are granted now.
		mIsCameraGranted = PermissionUtil.checkPermission(this, Manifest.permission.CAMERA);
		mIsRecordAudioGranted = PermissionUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO);
		// Reached through the permission proxy when request 20 is denied. The storage permission
		// is not checked here, so the dialog type depends only on camera and audio.
		int permissionDialogType = !mIsCameraGranted ? 2
				: (!mIsRecordAudioGranted ? 4 : 
					1);
		showPermissionDialog(permissionDialogType);
	}
	
	/** 请求电话的权限成功 */
	@PermissionGrant(20)
	public void requestCallPermissionSetSuccess() {
		// Reached through the permission proxy when request 20 is granted.
		sendCall();
	}
	
	/** 发送外拨请求 */
	private void sendCall() {
		// The robot user takes precedence; with neither extra present, no call is sent.
		if (mRobotUserVo != null) {
			mPresenter.sendCall(mRobotUserVo);
		} else if (mVideoInviteAcceptVo != null) {
			mPresenter.sendCall(mVideoInviteAcceptVo);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The layout is adapted before super, so the new sizes are in place when the base class
		// handles the change. This runs only for changes the activity handles itself instead of
		// being recreated.
		applyScreenOrientationChanged(newConfig.orientation);
		super.onConfigurationChanged(newConfig);
	}

	private void applyScreenOrientationChanged(int orientation) {
		
		// A rotation during the shrink animation stops it and clears its transform so the sizes
		// set below are not scaled again. cancel also runs the end listener, whose layout is then
		// overwritten here. The field is not cleared when the animation ends normally, so on
		// Android 7 and later this block runs on every rotation; cancelling a finished animator
		// has no effect.
		if (mSvLocalNarrowAnim != null) {
			LogUtil.d("f＊＊k, 转屏发生时缩放本地画面还没做完...");
			mSvLocalNarrowAnim.cancel();
			mSvLocalNarrowAnim = null;
			svLocal.setScaleX(1);
			svLocal.setScaleY(1);
			svLocal.setTranslationX(0);
			svLocal.setTranslationY(0);
		}
		
		LogUtil.e("callActivity onConfigurationChanged，orientation=" + orientation);
		
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 竖屏按宽度540适配
			LogUtil.e("callActivity 切换成竖屏，屏幕宽度=" + DisplayUtil.getScreenWidth(this));
			// Global flag read by narrowSvLocal, dispatchTouchEvent, switchVideoSurface and the
			// scale-mode rule.
			GrobalDataContainer.sIsCallLandscapeDisplay = false;
			
			// Rescales density against a design width, 540 here and 960 in landscape, for both
			// this activity and the application context.
			DisplayUtil.setCustomDensity(this, TeleAdminApplication.getAppContext(), 540);
			
			if (mCallOverLayerFragment != null) {
				mCallOverLayerFragment.portraitDisplay();
			}
			// svLocal is always the corner view, so it gets the corner size whichever stream it
			// shows; the covers choose full screen or corner by mLocalSurfaceLargeDisplay.
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) svLocal.getLayoutParams();
			layoutParams.width = (int) mSvLocalNewWidth;
			layoutParams.height = (int) mSvLocalNewHeight;
			layoutParams.setMargins(0, mMargin, mMargin, 0);
			svLocal.setLayoutParams(layoutParams);
			
			ConstraintLayout.LayoutParams llSvLocalInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvLocalInfoCover.getLayoutParams();
			llSvLocalInfoCoverLayoutParams.width = (int) (mLocalSurfaceLargeDisplay ? DisplayUtil.getScreenWidth(this) : mSvLocalNewWidth);
			llSvLocalInfoCoverLayoutParams.height = (int) (mLocalSurfaceLargeDisplay ? DisplayUtil.getScreenHeight(this) : mSvLocalNewHeight);
			llSvLocalInfoCoverLayoutParams.setMargins(0, mLocalSurfaceLargeDisplay ? 0 : mMargin, mLocalSurfaceLargeDisplay ? 0 : mMargin, 0);
			llSvLocalInfoCover.setLayoutParams(llSvLocalInfoCoverLayoutParams);
			
			ConstraintLayout.LayoutParams llSvOppositeInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvOppositeInfoCover.getLayoutParams();
			llSvOppositeInfoCoverLayoutParams.width = (int) (mLocalSurfaceLargeDisplay ? mSvLocalNewWidth : DisplayUtil.getScreenWidth(this));
			llSvOppositeInfoCoverLayoutParams.height = (int) (mLocalSurfaceLargeDisplay ? mSvLocalNewHeight : DisplayUtil.getScreenHeight(this));
			llSvOppositeInfoCoverLayoutParams.setMargins(0, mLocalSurfaceLargeDisplay ? mMargin : 0, mLocalSurfaceLargeDisplay ? mMargin : 0, 0);
			llSvOppositeInfoCover.setLayoutParams(llSvOppositeInfoCoverLayoutParams);
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 横屏按宽度960适配
			LogUtil.e("callActivity 切换成横屏，屏幕宽度=" + DisplayUtil.getScreenWidth(this));
			GrobalDataContainer.sIsCallLandscapeDisplay = true;
			
			DisplayUtil.setCustomDensity(this, TeleAdminApplication.getAppContext(), 960);
			
			if (mCallOverLayerFragment != null) {
				mCallOverLayerFragment.landscapeDisplay();
			}
			// Landscape swaps the corner box: mSvLocalNewHeight becomes the width and
			// mSvLocalNewWidth the height.
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) svLocal.getLayoutParams();
			layoutParams.width = (int) mSvLocalNewHeight;
			layoutParams.height = (int) mSvLocalNewWidth;
			layoutParams.setMargins(0, mMargin, mMargin, 0);
			svLocal.setLayoutParams(layoutParams);
			
			ConstraintLayout.LayoutParams llSvLocalInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvLocalInfoCover.getLayoutParams();
			llSvLocalInfoCoverLayoutParams.width = (int) (mLocalSurfaceLargeDisplay ? DisplayUtil.getScreenWidth(this) : mSvLocalNewHeight);
			llSvLocalInfoCoverLayoutParams.height = (int) (mLocalSurfaceLargeDisplay ? DisplayUtil.getScreenHeight(this) : mSvLocalNewWidth);
			llSvLocalInfoCoverLayoutParams.setMargins(0, mLocalSurfaceLargeDisplay ? 0 : mMargin, mLocalSurfaceLargeDisplay ? 0 : mMargin, 0);
			llSvLocalInfoCover.setLayoutParams(llSvLocalInfoCoverLayoutParams);
			
			ConstraintLayout.LayoutParams llSvOppositeInfoCoverLayoutParams = (ConstraintLayout.LayoutParams) llSvOppositeInfoCover.getLayoutParams();
			llSvOppositeInfoCoverLayoutParams.width = (int) (mLocalSurfaceLargeDisplay ? mSvLocalNewHeight : DisplayUtil.getScreenWidth(this));
			llSvOppositeInfoCoverLayoutParams.height = (int) (mLocalSurfaceLargeDisplay ? mSvLocalNewWidth : DisplayUtil.getScreenHeight(this));
			llSvOppositeInfoCoverLayoutParams.setMargins(0, mLocalSurfaceLargeDisplay ? mMargin : 0, mLocalSurfaceLargeDisplay ? mMargin : 0, 0);
			llSvOppositeInfoCover.setLayoutParams(llSvOppositeInfoCoverLayoutParams);
		}
		
		// Scale mode is re-evaluated because sIsCallLandscapeDisplay has just changed.
		if (mIsOppositeWideAngleCamera || GrobalDataContainer.sIsCallLandscapeDisplay) {
			// 广角摄像头或横屏时使用AspectFit显示完整画面
			mPresenter.setDisplayScaleMode(svOpposite, DisplayScaleMode.ScaleModeAspectFit);
			mPresenter.setDisplayScaleMode(svLocal, DisplayScaleMode.ScaleModeAspectFit);
		} else {
			// 对方是窄角摄像头且竖屏时使用AspectFill显示样式以填充屏幕
			mPresenter.setDisplayScaleMode(svOpposite, DisplayScaleMode.ScaleModeAspectFill);
			mPresenter.setDisplayScaleMode(svLocal, DisplayScaleMode.ScaleModeAspectFill);
		}
	}
	
	/** 对方切换摄像头 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnSwitchOppositeCameraSuccessEvent event) {
		// Stored so later swaps and rotations apply the same rule.
		mIsOppositeWideAngleCamera = event.isWideAngleCamera();
		if (mIsOppositeWideAngleCamera || GrobalDataContainer.sIsCallLandscapeDisplay) {
			// 广角摄像头或横屏时使用AspectFit显示完整画面
			mPresenter.setDisplayScaleMode(svOpposite, DisplayScaleMode.ScaleModeAspectFit);
			mPresenter.setDisplayScaleMode(svLocal, DisplayScaleMode.ScaleModeAspectFit);
		} else {
			// 对方是窄角摄像头且竖屏时使用AspectFill显示样式以填充屏幕
			mPresenter.setDisplayScaleMode(svOpposite, DisplayScaleMode.ScaleModeAspectFill);
			mPresenter.setDisplayScaleMode(svLocal, DisplayScaleMode.ScaleModeAspectFill);
		}
	}
	
	@Override
	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onEvent(OnOtherLoginEvent event) {
		// Priority 100 lets this screen handle the event before lower-priority subscribers.
		// Removing the sticky event and ending the call happen only once per instance, and
		// onDestroy posts the event again.
		if (!mIsReceiveOtherLoginEvent) {
			mIsReceiveOtherLoginEvent = true;
			LogUtil.d("接收到onOtherLoginEvent callactivity");
			EventManager.removeStickyEvent(event);
			LogUtil.d("取消onOtherLoginEvent传递 callactivity");
			mPresenter.endCall();
		}
	}
	
}
