/*
 * Popup that shows a live preview of the robot's position on an indoor map, with a relocate
 * button. initView sizes it for the screen orientation and starts jumping dots on the loading
 * text. attachData swaps that placeholder for the NavigationPreview widget, and
 * updateNavigationPosition feeds that widget later positions. A relocate tap disables the button,
 * subscribes the popup to locate-status events, starts a 15-second timeout that posts
 * LOCATE_FAILED, and then posts the relocate request. onEvent restores the button on the first
 * non-LOCATING status, and dismiss stops both animations, unsubscribes and cancels the timeout.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.componentnavigation.domain.IndoorMapVo;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.padbotlib.dialog.BasePopup;
import cn.zenrerio.padbotlib.domain.NavigationLocationVo;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;
import cn.zenrerio.padbotlib.widget.DrawableTextView;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.domain.DisplayMapVo;
import cn.zenrerio.padbottelepresence.admin.event.OnNavigationRelocateEvent;
import cn.zenrerio.padbottelepresence.admin.event.OnReceiveNavigationLocateStatusEvent;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.widget.NavigationPreview;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.frakbot.jumpingbeans.JumpingBeans;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导航实时预览的弹窗
 */
public class NavigationPreviewPopup extends BasePopup {

    /**
     * Views filled by the binding class from the layout given by getLayoutId; unbind sets them
     * back to null.
     */
    @BindView(R.id.img_robot_location)
    ImageView imgRobotLocation;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.navigation_preview)
    NavigationPreview mNavigationPreview;
    @BindView(R.id.img_triangle)
    ImageView imgTrinangle;
    @BindView(R.id.tv_relocate)
    DrawableTextView tvRelocate;

    /**
     * Each dot animation is kept so that dismiss, or onEvent for the locating one, can stop it
     * later.
     */
    private JumpingBeans mLoadingJumpingBeans;
    private JumpingBeans mLocatingJumpingBeans;
    /**
     * Pending relocate timeout; it is disposed before a new one starts and again in dismiss.
     */
    private Disposable mLocateTimeOutDisposable;

    public NavigationPreviewPopup(Context context, IndoorMapVo mIndoorMapVo, List<RobotTargetPointVo> mCurInfoPoints) {
        super(context);
    }

    public void initView(){
        setOutsideTouchable(false); //设置外部触摸事件是否可以自动取消弹窗

        // Landscape gives 180 by 250 dp and portrait gives 230 by 320 dp, converted to pixels
        // before they are passed to update.
        boolean isLandscape = GrobalDataContainer.sIsCallLandscapeDisplay;
        if(isLandscape){
            update(
                    DisplayUtil.dp2px(mContext,180),
                    DisplayUtil.dp2px(mContext, 250));
        }else{
            update(
                    DisplayUtil.dp2px(mContext,230),
                    DisplayUtil.dp2px(mContext, 320));
        }

        //更改动画类型
        setAnimationStyle(R.style.PopupAnimLeftTopStyle);
        mLoadingJumpingBeans = JumpingBeans.with(tvLoading).appendJumpingDots().build(); //".....";
    }


    @OnClick(R.id.tv_relocate)
    public void onClick(View view){
        // The button shows a locating label and is disabled, so repeated taps cannot start
        // overlapping relocates until onEvent enables it again.
        tvRelocate.setText(mContext.getString(R.string.video_map_locating));
        tvRelocate.setEnabled(false);
        // Dots are added to the locating label; the popup then subscribes before the relocate
        // request goes out, so a quick status reply is not missed.
        mLocatingJumpingBeans = JumpingBeans.with(tvRelocate).appendJumpingDots().build(); //".....";
        //直到定位成功才隐藏
        EventManager.register(this);
        //15秒后若还未定位成功，则提示
        if(mLocateTimeOutDisposable != null && !mLocateTimeOutDisposable.isDisposed()){
            // An earlier timeout that is still pending is cancelled, so only one timer exists per
            // relocate attempt.
            mLocateTimeOutDisposable.dispose();
        }
        // 15 * 1000 ms is 15 s. The timer runs on the io scheduler and is delivered on the main
        // thread, where it posts LOCATE_FAILED. onEvent handles that as a real failure: it shows
        // the toast, restores the button and unsubscribes.
        Observable<Long> observable = Observable.timer(15 * 1000, TimeUnit.MILLISECONDS);
        Consumer<Long> consumer = (delay) -> {
            EventManager.post(new OnReceiveNavigationLocateStatusEvent(LocateStatus.LOCATE_FAILED));
        };
        mLocateTimeOutDisposable = observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);

        // The request is posted last, after the subscription and the timeout are in place.
        EventManager.post(new OnNavigationRelocateEvent());
    }

    public void attachData(DisplayMapVo displayMapVo, IndoorMapVo indoorMapVo,
                           List<RobotTargetPointVo> curInfoPoints,
                           NavigationLocationVo navigationLocationVo){
        // Once map data arrives, the placeholder image and loading text are hidden and the
        // relocate button is shown.
        imgRobotLocation.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        mNavigationPreview.attachData(displayMapVo, indoorMapVo, curInfoPoints, navigationLocationVo);
        tvRelocate.setVisibility(View.VISIBLE);
    }

    /**
     * Only forwards the new position to the preview widget, which draws it on the map given to
     * attachData.
     */
    public void updateNavigationPosition(NavigationLocationVo navigationLocationVo){
        mNavigationPreview.updateNavigationPosition(navigationLocationVo);
    }


    @Override
    public void dismiss() {
        // Either animation is null if initView or a relocate tap never ran, hence the checks.
        if(mLoadingJumpingBeans != null) {
            mLoadingJumpingBeans.stopJumping();
        }
        if(mLocatingJumpingBeans != null) {
            mLocatingJumpingBeans.stopJumping();
        }
        EventManager.unregister(this);
        // Cancelling here keeps a pending timeout from posting LOCATE_FAILED after the popup is
        // gone.
        if(mLocateTimeOutDisposable != null && !mLocateTimeOutDisposable.isDisposed()){
            mLocateTimeOutDisposable.dispose();
        }
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveNavigationLocateStatusEvent event){
        LocateStatus locateStatus = event.getLocateStatus();
        // LOCATING is an interim status, so the button stays disabled and the timeout keeps
        // running.
        if(locateStatus == LocateStatus.LOCATING){
            return;
        }
        // Every status other than NORMAL, including the timeout's LOCATE_FAILED, shows the failure
        // toast; NORMAL counts as success and shows no toast.
        if(locateStatus != LocateStatus.NORMAL){
           ToastUtil.show(R.string.video_map_locate_fail);
        }

        if(mLocatingJumpingBeans != null) {
            mLocatingJumpingBeans.stopJumping();
        }
        // The label and enabled state are restored, and the popup stops listening until the next
        // tap subscribes it again.
        tvRelocate.setText(mContext.getString(R.string.video_map_location));
        tvRelocate.setEnabled(true);
        EventManager.unregister(this);
    };


    /**
     * Layout id handed to the base class; the binding class requires every bound id to exist in
     * it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.popup_navigation_preview;
    }
}
