/*
 * Collapsible call-screen toolbar: a "more" button fans out up to three action buttons, and taps
 * on them are posted as events through EventManager. The layout is inflated and bound once, and
 * the first layout pass measures the step size and collapses the buttons. showMore and hideMore
 * animate the buttons, and the voice button's update listener resizes the container clMore frame
 * by frame; landscapeDisplay and portraitDisplay jump straight to the final state instead. All of
 * them read the shared flags mIsNeedShowMore, mIsHideSwitchOppositeCamera and
 * GrobalDataContainer.sIsCallLandscapeDisplay, and each first calls checkAnimStop so a running
 * animation cannot fight the new positions.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.event.OnCaptureScreenEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnControlOppositeVoiceEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnSwitchOppositeCameraEvent;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

public class CallMoreLayout extends ConstraintLayout {
    private static final String TAG=CallMoreLayout.class.getSimpleName();
    /**
     * Duration in milliseconds shared by every button animation, so all buttons finish together
     * with the container resize driven by the voice button's animator.
     */
    private static final int CYCLE_ANIM=300; //动画周期
    /**
     * Gap in pixels (6dp) added to each step between fanned-out buttons; stays 0 until the first
     * layout pass sets it.
     */
    private int mMargin;
    /**
     * Step size in pixels, read from the switch-camera button's width on the first layout; button
     * i is offset by a multiple i of it, and before that layout it is 0, so every offset is 0.
     */
    private int mTranslateUnit;

    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.cl_more)
    ConstraintLayout clMore;

    @BindView(R.id.img_capture_screen)
    ImageView imgCaptureScreen;
    @BindView(R.id.img_control_opposite_voice)
    ImageView imgControlOppositeVoice;
    @BindView(R.id.img_switch_opposite_camera)
    ImageView imgSwitchOppositeCamera;

    private Unbinder mUnbinder;

    /**
     * Kept so the delayed popup can be replaced by a newer request or removed from the UI handler
     * on detach.
     */
    private Runnable mDelayShowVoiceControlPopupRunnable;

    /**
     * True while collapsed, meaning the next tap on imgMore expands; starts true because the first
     * layout pass collapses the buttons.
     */
    private boolean mIsNeedShowMore=true;
    //是否hide imgSwitchOppositeCamera
    private boolean mIsHideSwitchOppositeCamera;

    /**
     * Animator handles are stored only so checkAnimStop can cancel in-flight animations before new
     * targets are set.
     */
    private ViewPropertyAnimator imgSwitchOppositeCameraAnim;
    private ViewPropertyAnimator imgCaptureScreenAnim;

    private ViewPropertyAnimator imgControlOppositeVoiceAnim;

    public CallMoreLayout(Context context) {
        this(context,null);
    }

    public CallMoreLayout(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout's children directly to this view, and
        // ButterKnife then fills the annotated fields from them.
        mUnbinder=ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_call_more,this,true));
        // Views have no size until laid out, so the step size is read in the first global layout
        // callback rather than here.
        clMore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // After unbind the bound fields are null, so the callback does nothing if it fires
                // after a detach.
                if(clMore!=null){
                    mMargin = DisplayUtil.dp2px(getContext(), 6);
                    mTranslateUnit=imgSwitchOppositeCamera.getWidth();
                    // Runs the collapse animation from the default positions; mIsNeedShowMore is
                    // already true, so flag and visuals agree.
                    hideMore();
                    // Removing the listener makes this run once; otherwise each layout pass,
                    // including those caused by the container resize, would collapse the toolbar
                    // again.
                    clMore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views unbound by an earlier detach are bound again and snapped to the current state.
        if(mUnbinder==null){
            // Binds again against this view's own hierarchy, which still holds the children
            // inflated in init, then snaps them to the remembered expanded or collapsed state.
            mUnbinder=ButterKnife.bind(this);
            if(GrobalDataContainer.sIsCallLandscapeDisplay){
                landscapeDisplay();
            }else{
                portraitDisplay();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Animations are cancelled before unbinding because their update listeners touch clMore
        // and imgMore, which unbind sets to null.
        checkAnimStop();
        // A pending popup runnable is removed so it cannot call showVoiceControlBarPopup on
        // unbound views.
        if(mDelayShowVoiceControlPopupRunnable!=null){
            TeleAdminApplication.getUiHandler().removeCallbacks(mDelayShowVoiceControlPopupRunnable);
            mDelayShowVoiceControlPopupRunnable=null;
        }
        if(mUnbinder!=null){
            mUnbinder.unbind();
            mUnbinder=null;
        }
        super.onDetachedFromWindow();
    }

    @OnClick({R.id.img_capture_screen,R.id.img_control_opposite_voice,R.id.img_more,R.id.img_switch_opposite_camera})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_more:
                // The flag flips before animating, and imgMore stays disabled until the voice
                // animator reaches its end, so a tap during the animation is ignored.
                if(mIsNeedShowMore){
                    mIsNeedShowMore=false;
                    showMore();
                }else{
                    mIsNeedShowMore=true;
                    hideMore();
                }
                break;
            case R.id.img_capture_screen:
                // Disabled with the checked icon so repeated taps cannot post more capture events;
                // notifyCaptureFinished restores both.
                imgCaptureScreen.setEnabled(false);
                imgCaptureScreen.setImageResource(R.mipmap.icon_call_capture_screen_checked);
                EventManager.post(new OnCaptureScreenEvent());
                break;
            case R.id.img_control_opposite_voice:
                showVoiceControlBarPopup();
                break;
            case R.id.img_switch_opposite_camera:
                EventManager.post(new OnSwitchOppositeCameraEvent());
                break;
            default:
                break;
        }
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showMore() {
        checkAnimStop();
        imgMore.setImageResource(R.mipmap.icon_call_more_checked);
        // Re-enabled only by the voice animator's update listener when the animated fraction
        // reaches 1.
        imgMore.setEnabled(false);
        if(GrobalDataContainer.sIsCallLandscapeDisplay){
            imgCaptureScreenAnim=imgCaptureScreen.animate().translationX((mTranslateUnit+mMargin)*1)
                    .translationY(mTranslateUnit*1)
                    .alpha(1.0f).scaleX(1.0f)
                    .scaleY(1.0f).setDuration(CYCLE_ANIM);
            imgCaptureScreenAnim.start();

            imgControlOppositeVoiceAnim=imgControlOppositeVoice.animate().translationX((mTranslateUnit+mMargin)*2)
                    .translationY((mTranslateUnit)*2).alpha(1.0f)
                    .scaleX(1.0f).scaleY(1.0f).setDuration(CYCLE_ANIM).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            ConstraintLayout.LayoutParams lp=(LayoutParams) clMore.getLayoutParams();
                            // Width grows from imgMore's width by fraction * step * count, where
                            // count is 3, or 2 with the camera hidden; at fraction 0.5 with step
                            // 72 and count 3 that is width + 108.
                            lp.width=(int) (imgMore.getWidth()+(float)animation.getAnimatedValue()*(mTranslateUnit+mMargin)*(mIsHideSwitchOppositeCamera?2:3));
                            lp.height=imgMore.getHeight();
                            clMore.setLayoutParams(lp);
                            // The exact comparison works because the animator's last frame reports
                            // a fraction of exactly 1.0.
                            if(((float)animation.getAnimatedValue()==1)){
                                imgMore.setEnabled(true);
                            }
                        }
                    });
            imgControlOppositeVoiceAnim.start();

            // A hidden camera button is left alone; its handle keeps whatever animator it held
            // before.
            if(!mIsHideSwitchOppositeCamera){
                imgSwitchOppositeCameraAnim=imgSwitchOppositeCamera.animate().translationX((mTranslateUnit+mMargin)*3)
                        .translationY((mTranslateUnit)*3).alpha(1.0f)
                        .scaleX(1.0f).scaleY(1.0f).setDuration(CYCLE_ANIM);
                imgSwitchOppositeCameraAnim.start();
            }
        }else{

            // Portrait expansion keeps X at 0 and lifts each button from the collapsed Y = unit*i
            // to -margin*i.
            imgCaptureScreenAnim=imgCaptureScreen.animate().translationX(0f)
                    .translationY((-mMargin))
                    .alpha(1.0f).scaleX(1.0f)
                    .scaleY(1.0f).setDuration(CYCLE_ANIM);
            imgCaptureScreenAnim.start();
            imgControlOppositeVoiceAnim=imgControlOppositeVoice.animate().translationX(0f)
                    .translationY((-mMargin)*2).alpha(1.0f)
                    .scaleX(1.0f).scaleY(1.0f).setDuration(CYCLE_ANIM).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            ConstraintLayout.LayoutParams lp=(LayoutParams) clMore.getLayoutParams();
                            lp.width=imgMore.getWidth();
                            // Same growth as the landscape width, applied to the height, since
                            // portrait buttons stack vertically.
                            lp.height=(int) (imgMore.getHeight()+(float)animation.getAnimatedValue()*(mTranslateUnit+mMargin)*((mIsHideSwitchOppositeCamera)?2:3));
                            clMore.setLayoutParams(lp);
                            if(((float)animation.getAnimatedValue()==1)){
                                imgMore.setEnabled(true);
                            }
                        }
                    });
            imgControlOppositeVoiceAnim.start();

            if(!mIsHideSwitchOppositeCamera){
                imgSwitchOppositeCameraAnim=imgSwitchOppositeCamera.animate().translationX(0f)
                        .translationY((-mMargin)*3).alpha(1.0f)
                        .scaleX(1.0f).scaleY(1.0f).setDuration(CYCLE_ANIM);
                imgSwitchOppositeCameraAnim.start();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void hideMore(){
        checkAnimStop();

        imgMore.setImageResource(R.mipmap.icon_call_more);
        // Disabled for the length of the collapse; the voice animator's listener re-enables it at
        // fraction 1.
        imgMore.setEnabled(false);
        if(GrobalDataContainer.sIsCallLandscapeDisplay){
            imgCaptureScreenAnim=imgCaptureScreen.animate().translationX(0f)
                    .translationY(mTranslateUnit)
                    .alpha(0.0f).scaleX(0.1f)
                    .scaleY(0.1f).setDuration(CYCLE_ANIM);
            imgCaptureScreenAnim.start();
            imgControlOppositeVoiceAnim=imgControlOppositeVoice.animate().translationX(0f)
                    .translationY(mTranslateUnit*2).alpha(0f)
                    .scaleX(0.1f).scaleY(0.1f).setDuration(CYCLE_ANIM).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            ConstraintLayout.LayoutParams lp=(ConstraintLayout.LayoutParams)clMore.getLayoutParams();
                            // With step 72, count 3 and fraction 0.25, the width is imgMore's
                            // width + 0.75*72*3 = width + 162, reaching imgMore's width exactly at
                            // the end.
                            lp.width=(int) (imgMore.getWidth()+(1-(float)animation.getAnimatedValue())*(mTranslateUnit+mMargin)*(mIsHideSwitchOppositeCamera?2:3));
                            lp.height=imgMore.getHeight();
                            clMore.setLayoutParams(lp);

                            if(((float)animation.getAnimatedValue())==1){
                                imgMore.setEnabled(true);
                            }
                        }
                    });
            imgControlOppositeVoiceAnim.start();

            if(!mIsHideSwitchOppositeCamera){
                imgSwitchOppositeCameraAnim=imgSwitchOppositeCamera.animate().translationX(0f)
                        .translationY(mTranslateUnit*3)
                        .alpha(0.0f)
                        .scaleX(0.1f)
                        .scaleY(0.1f).setDuration(CYCLE_ANIM);
                imgSwitchOppositeCameraAnim.start();
            }
        }else{
            imgCaptureScreenAnim=imgCaptureScreen.animate().translationX(0f)
                    .translationY(mTranslateUnit*1)
                    .alpha(0.0f).scaleX(0.1f)
                    .scaleY(0.1f).setDuration(CYCLE_ANIM);
            imgCaptureScreenAnim.start();

            imgControlOppositeVoiceAnim=imgControlOppositeVoice.animate().translationX(0f)
                    .translationY(mTranslateUnit*2).alpha(0f)
                    .scaleX(0.1f).scaleY(0.1f).setDuration(CYCLE_ANIM).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            LogUtil.d("onAnimationUpdate");
                            ConstraintLayout.LayoutParams lp=(LayoutParams) clMore.getLayoutParams();
                            lp.width=imgMore.getWidth();
                            // Portrait form of the shrink: height falls from imgMore's height +
                            // step*count to imgMore's height.
                            lp.height=(int) (imgMore.getHeight()+(1-(float)animation.getAnimatedValue())*(mTranslateUnit+mMargin)*(mIsHideSwitchOppositeCamera?2:3));
                            clMore.setLayoutParams(lp);

                            if(((float)animation.getAnimatedValue())==1){
                                imgMore.setEnabled(true);
                            }
                        }
                    });
            imgControlOppositeVoiceAnim.start();

            if(!mIsHideSwitchOppositeCamera){
                imgSwitchOppositeCameraAnim=imgSwitchOppositeCamera.animate().translationX(0f)
                        .translationY(mTranslateUnit*3)
                        .alpha(0.0f)
                        .scaleX(0.1f)
                        .scaleY(0.1f).setDuration(CYCLE_ANIM);
                imgSwitchOppositeCameraAnim.start();
            }
        }
    }

    /**
     * 延迟600ms再show
     */
    public void showVoiceControlBarPopupDelay(){
        // An earlier request still waiting is removed first, so repeated calls restart the delay
        // and only one popup event is posted.
        if(mDelayShowVoiceControlPopupRunnable!=null){
            TeleAdminApplication.getUiHandler().removeCallbacks(mDelayShowVoiceControlPopupRunnable);
            mDelayShowVoiceControlPopupRunnable=null;
        }
        mDelayShowVoiceControlPopupRunnable=new Runnable(){
            @Override
            public void run() {
                showVoiceControlBarPopup();
            }
        };
        // Posted on the application's UI handler, so the runnable runs on that handler's thread
        // after 600 ms.
        TeleAdminApplication.getUiHandler().postDelayed(mDelayShowVoiceControlPopupRunnable,600);
    }

    /**
     * 像中轴弹出showVoicecontrolbpopup
     */
    public void showVoiceControlBarPopup() {
        // Shows the checked icon until notifyControlOppositeVoiceDismiss swaps it back.
        imgControlOppositeVoice.setImageResource(R.mipmap.icon_call_voice_control_checked);
        OnControlOppositeVoiceEvent onControlOppositeVoiceEvent = new OnControlOppositeVoiceEvent();
        if(GrobalDataContainer.sIsCallLandscapeDisplay){
            // getX includes the current translation, so the offset follows the voice button to
            // where it is drawn now; unit/2 is integer division.
            float x= imgControlOppositeVoice.getX()+mTranslateUnit/2;
            // The cast applies to x alone, and half of 27dp is subtracted from the button's
            // centre; with x 150 and a density of 2 the offset is 150 - 27 = 123.
            int offsetX=(int) x-DisplayUtil.dp2px(getContext(),27)/2;
            // With unit 60 and a density of 2, offsetY = -60 - 520 - 24 = -604.
            int offsetY=-mTranslateUnit-DisplayUtil.dp2px(getContext(),260)-DisplayUtil.dp2px(getContext(),12);
            LogUtil.d("showVoiceControlBarPopup 横屏offsetX="+offsetX+",offsetY="+offsetY);
            onControlOppositeVoiceEvent.setVoiceControlPopopOffsetX(offsetX);
            onControlOppositeVoiceEvent.setVoiceControlPopopOffsetY(offsetY);
            EventManager.post(onControlOppositeVoiceEvent);
        }else{
            // In portrait the horizontal offset is fixed at unit + 12dp, e.g. 60 + 24 = 84 at a
            // density of 2.
            int offsetX=mTranslateUnit+DisplayUtil.dp2px(getContext(),12);
            // Uses the voice button's current Y and the container's current height, so the result
            // depends on whether the toolbar is expanded.
            int offsetY=(int) (imgControlOppositeVoice.getY()+mTranslateUnit/2-clMore.getHeight()-DisplayUtil.dp2px(getContext(),260));
            onControlOppositeVoiceEvent.setVoiceControlPopopOffsetX(offsetX);
            onControlOppositeVoiceEvent.setVoiceControlPopopOffsetY(offsetY);
            EventManager.post(onControlOppositeVoiceEvent);
            LogUtil.d("showVoiceControlBarPopup 竖屏 offsetX＝"+offsetX+"offsetY="+offsetY);
        }
    }

    /**
     * Applies the end state of hideMore or showMore at once, with no animation, according to
     * mIsNeedShowMore.
     */
    public void landscapeDisplay(){
        checkAnimStop();
        // Enabled directly because no animator will reach fraction 1 to do it.
        imgMore.setEnabled(true);
        if(mIsNeedShowMore){
            // The collapsed positions match hideMore's targets, so a later showMore starts from
            // the same place an animated collapse would leave.
            imgCaptureScreen.setTranslationX(0);
            imgCaptureScreen.setTranslationY(mTranslateUnit);
            imgCaptureScreen.setAlpha(0f);
            imgCaptureScreen.setScaleX(0.1f);
            imgCaptureScreen.setScaleY(0.1f);

            imgControlOppositeVoice.setTranslationX(0);
            imgControlOppositeVoice.setTranslationY(mTranslateUnit*2);
            imgControlOppositeVoice.setAlpha(0f);
            imgControlOppositeVoice.setScaleX(0.1f);
            imgControlOppositeVoice.setScaleY(0.1f);

            if(!mIsHideSwitchOppositeCamera){
                imgSwitchOppositeCamera.setTranslationX(0);
                imgSwitchOppositeCamera.setTranslationY(mTranslateUnit*3);
                imgSwitchOppositeCamera.setAlpha(0f);
                imgSwitchOppositeCamera.setScaleX(0.1f);
                imgSwitchOppositeCamera.setScaleY(0.1f);
            }

            // Collapsed container shrinks to exactly imgMore's size.
            ConstraintLayout.LayoutParams lp=(LayoutParams) clMore.getLayoutParams();
            lp.width=imgMore.getWidth();
            lp.height=imgMore.getHeight();
            clMore.setLayoutParams(lp);
        }else{
            imgCaptureScreen.setTranslationX((mTranslateUnit+mMargin)*1);
            imgCaptureScreen.setTranslationY(mTranslateUnit*1);
            imgCaptureScreen.setAlpha(1f);
            imgCaptureScreen.setScaleX(1f);
            imgCaptureScreen.setScaleY(1f);

            imgControlOppositeVoice.setTranslationX((mTranslateUnit+mMargin)*2);
            imgControlOppositeVoice.setTranslationY(mTranslateUnit*2);
            imgControlOppositeVoice.setAlpha(1f);
            imgControlOppositeVoice.setScaleX(1f);
            imgControlOppositeVoice.setScaleY(1f);

            if(!mIsHideSwitchOppositeCamera){
                imgSwitchOppositeCamera.setTranslationX((mTranslateUnit+mMargin)*3);
                imgSwitchOppositeCamera.setTranslationY(mTranslateUnit*3);
                imgSwitchOppositeCamera.setAlpha(1f);
                imgSwitchOppositeCamera.setScaleX(1f);
                imgSwitchOppositeCamera.setScaleY(1f);
            }

            ConstraintLayout.LayoutParams lp=(LayoutParams) clMore.getLayoutParams();
            // Expanded width with unit 60 and margin 12: width + 216 with three buttons, or width
            // + 144 with the camera hidden.
            lp.width=imgMore.getWidth()+(mTranslateUnit+mMargin)*(mIsHideSwitchOppositeCamera?2:3);
            lp.height=imgMore.getHeight();
            clMore.setLayoutParams(lp);
        }
    }

    /**
     * Portrait counterpart of landscapeDisplay: the collapsed branch is identical, and the
     * expanded branch stacks the buttons upward at -margin*i.
     */
    public void portraitDisplay(){
        checkAnimStop();
        imgMore.setEnabled(true);
        if(mIsNeedShowMore){
            imgCaptureScreen.setTranslationX(0);
            imgCaptureScreen.setTranslationY(mTranslateUnit);
            imgCaptureScreen.setAlpha(0f);
            imgCaptureScreen.setScaleX(0.1f);
            imgCaptureScreen.setScaleY(0.1f);

            imgControlOppositeVoice.setTranslationX(0);
            imgControlOppositeVoice.setTranslationY(mTranslateUnit*2);
            imgControlOppositeVoice.setAlpha(0f);
            imgControlOppositeVoice.setScaleX(0.1f);
            imgControlOppositeVoice.setScaleY(0.1f);

            if(!mIsHideSwitchOppositeCamera){
                imgSwitchOppositeCamera.setTranslationX(0);
                imgSwitchOppositeCamera.setTranslationY(mTranslateUnit*3);
                imgSwitchOppositeCamera.setAlpha(0f);
                imgSwitchOppositeCamera.setScaleX(0.1f);
                imgSwitchOppositeCamera.setScaleY(0.1f);
            }

            ConstraintLayout.LayoutParams lp=(LayoutParams) clMore.getLayoutParams();
            lp.width=imgMore.getWidth();
            lp.height=imgMore.getHeight();
            clMore.setLayoutParams(lp);
        }else{
            imgCaptureScreen.setTranslationX(0);
            imgCaptureScreen.setTranslationY(-mMargin);
            imgCaptureScreen.setAlpha(1f);
            imgCaptureScreen.setScaleX(1f);
            imgCaptureScreen.setScaleY(1f);

            imgControlOppositeVoice.setTranslationX(0);
            imgControlOppositeVoice.setTranslationY(-mMargin*2);
            imgControlOppositeVoice.setAlpha(1f);
            imgControlOppositeVoice.setScaleX(1f);
            imgControlOppositeVoice.setScaleY(1f);

            if(!mIsHideSwitchOppositeCamera){
                imgSwitchOppositeCamera.setTranslationX(0);
                imgSwitchOppositeCamera.setTranslationY(-mMargin*3);
                imgSwitchOppositeCamera.setAlpha(1f);
                imgSwitchOppositeCamera.setScaleX(1f);
                imgSwitchOppositeCamera.setScaleY(1f);
            }

            ConstraintLayout.LayoutParams lp=(LayoutParams) clMore.getLayoutParams();
            lp.width=imgMore.getWidth();
            // Expanded height matches the end of the animated portrait expansion, imgMore's height
            // + step*count.
            lp.height=imgMore.getHeight()+(mTranslateUnit+mMargin)*(mIsHideSwitchOppositeCamera?2:3);
            clMore.setLayoutParams(lp);
        }
    }

    public void notifyControlOppositeVoiceDismiss(){
        // Restores the unchecked icon set by showVoiceControlBarPopup.
        imgControlOppositeVoice.setImageResource(R.mipmap.icon_call_voice_control);
    }

    public void hideSwicthOppositeCamera(){
        // GONE removes the button from layout; the flag makes every later size use count 2 and
        // skips animating it.
        imgSwitchOppositeCamera.setVisibility(View.GONE);
        mIsHideSwitchOppositeCamera=true;
        // Snaps at once so the container drops the camera's slot without waiting for the next
        // toggle.
        if(GrobalDataContainer.sIsCallLandscapeDisplay){
            landscapeDisplay();
        }else{
            portraitDisplay();
        }
    }

    public void notifyCaptureFinished(){
        // Re-enables capture and restores its icon, undoing the click handler's changes.
        imgCaptureScreen.setEnabled(true);
        imgCaptureScreen.setImageResource(R.mipmap.icon_call_capture_screen);
    }

    public void checkAnimStop(){
        // Cancelling stops each button where it is; cancelling the voice animator also stops the
        // container resize, so callers must set final sizes and positions themselves.
        if(imgSwitchOppositeCameraAnim!=null){
            LogUtil.d("cancel imgSwitchOppositeCameraAnim");
            imgSwitchOppositeCameraAnim.cancel();
        }
        if(imgCaptureScreenAnim!=null){
            imgCaptureScreenAnim.cancel();
        }
        if(imgControlOppositeVoiceAnim!=null){
            imgControlOppositeVoiceAnim.cancel();
        }
    }
    @Override
    protected void detachAllViewsFromParent() {
        // Same cleanup as onDetachedFromWindow minus the unbind; the runnable field stays set, and
        // removing it again later is harmless.
        checkAnimStop();
        LogUtil.d("detachAllViewsFromParent");
        if(mDelayShowVoiceControlPopupRunnable!=null){
            TeleAdminApplication.getUiHandler().removeCallbacks(mDelayShowVoiceControlPopupRunnable);
        }
        super.detachAllViewsFromParent();
    }
}
