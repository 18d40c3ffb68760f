/*
 * Lists the user's robots and accepted video invitations in one adapter, which the presenter fills
 * through resetAdapter. Taps on a card's buttons become calls, invitations, robot details, remote
 * control or confirmed deletions. Loading uses the full-page loader at start and on retry, and
 * runs quietly on a pull or on returning from another screen. Each resetAdapter call replaces the
 * whole list and ends any pull. The screen also handles the logout event, clearing the session and
 * leaving every screen for the login page.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenrerio.padbotlib.event.OnLogoutEvent;
import cn.zenrerio.padbotlib.framework.activity.ActivityManager;
import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.service.call.CallManager;
import cn.zenrerio.padbotlib.service.push.WebsyncService;
import cn.zenrerio.padbotlib.utils.ToastUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.adapter.MainPageAdapter;
import cn.zenrerio.padbottelepresence.admin.constract.MainConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.CommonWithDescribePopup;
import cn.zenrerio.padbottelepresence.admin.dialog.MainMenuPopupWindow;
import cn.zenrerio.padbottelepresence.admin.domain.RobotAndInviteVo;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.presenter.MainPresenter;
import cn.zenrerio.padbottelepresence.admin.utils.ClickIntervalUtil;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.microquation.linkedme.android.LinkedME;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页：我的机器人和已接受的视频邀请
 */
public class MainActivity extends BaseLoadActivity<MainPresenter> implements MainConstract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRecyclerView;

    private MainPageAdapter mMainPageAdapter;
    private MainMenuPopupWindow mMainMenuPopupWindow;
    /**
     * Robots of the last load, handed to the control screen for its serial number list.
     */
    private ArrayList<RobotUserVo> mRobotUserVos = new ArrayList<>();

    @Override
    protected int getNormalLayoutId() {
        // A view id, not a layout: it names the refresh layout as the screen's normal content.
        return R.id.refresh_layout;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this).titleBar(mTitleBar, false).statusBarColor(R.color.translate).init();
    }

    @Override
    protected void initView() {
        super.initView();
        // Left opens the personal center; right opens the menu anchored under the right-hand view.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                startActivity(PersonalCenterActivity.class);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                mMainMenuPopupWindow.show(mTitleBar.getRightView());
            }
        });

        // The menu has two entries, and each one dismisses the menu before opening its screen.
        mMainMenuPopupWindow = new MainMenuPopupWindow(this);
        mMainMenuPopupWindow.setOnClickListenerOfScanQrCode(v -> {
            mMainMenuPopupWindow.dismiss();
            startActivity(ScanQrCodeActivity.class);
        });
        mMainMenuPopupWindow.setOnClickListenerOfInputVideoCode(v -> {
            mMainMenuPopupWindow.dismiss();
            startActivity(FillVideoCodeActivity.class);
        });

        // A pull reloads without the full-page loader; the presenter ends the pull on failure.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadRobotAndVideoInvite(false));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMainPageAdapter = new MainPageAdapter();
        mMainPageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that the interval check calls a repeat is dropped, so a quick double tap
                // opens one screen, not two.
                if (ClickIntervalUtil.isDoubleClick()) {
                    return;
                }
                // Each row holds a robot part and an invitation part; the tapped view's id decides
                // which of the two is used.
                RobotAndInviteVo item = (RobotAndInviteVo) adapter.getData().get(position);
                RobotUserVo robotUserVo = item.getRobotUserVo();
                VideoInviteAcceptVo acceptVo = item.getVideoInviteAcceptVo();
                switch (view.getId()) {
                    case R.id.tv_robot_card_start_video:
                        startActivityWithRobotUserVo(CallActivity.class, robotUserVo);
                        break;
                    case R.id.tv_invitation:
                        startActivityWithRobotUserVo(CreateVideoInvitationActivity.class, robotUserVo);
                        break;
                    case R.id.cv_robot_card:
                        startActivityWithRobotUserVo(RobotDetailActivity.class, robotUserVo);
                        break;
                    // The control screen gets both the tapped robot and the list from the last
                    // load, under the same keys it reads them from.
                    case R.id.tv_control:
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(RobotUserVo.class.getSimpleName(), robotUserVo);
                        bundle.putParcelableArrayList("robotUserVoList", mRobotUserVos);
                        startActivity(ControlActivity.class, bundle);
                        break;
                    // Deletion runs only from the popup's confirm callback and is keyed by the
                    // robot's user name.
                    case R.id.tv_delete_robot:
                        new CommonWithDescribePopup(MainActivity.this, getString(R.string.delete),
                                getString(R.string.mian_confirm_delete_robot),
                                () -> mPresenter.deleteRobotRelation(robotUserVo.getRobotUserName())).show();
                        break;
                    case R.id.tv_invitation_card_start_video:
                        // An invitation that is not yet in effect never opens the call.
                        if (acceptVo.isPre()) {
                            ToastUtil.show(R.string.main_invite_not_effect_tip);
                            return;
                        }
                        Bundle callBundle = new Bundle();
                        // Only the invitation goes into this bundle; the call screen gets no
                        // RobotUserVo on this path.
                        callBundle.putParcelable(VideoInviteAcceptVo.class.getSimpleName(), acceptVo);
                        startActivity(CallActivity.class, callBundle);
                        break;
                    case R.id.cv_invitation_card:
                        // Fetches the invitation by id instead of opening the row's copy.
                        mPresenter.loadVideoInviteAcceptById(acceptVo.getId());
                        break;
                    case R.id.tv_delete_invite_accept:
                        // Uses the same confirm-first rule as robot deletion, keyed by the
                        // invitation id.
                        new CommonWithDescribePopup(MainActivity.this, getString(R.string.delete),
                                getString(R.string.mian_confirm_delete_invite),
                                () -> mPresenter.deleteVideoInviteAccept(acceptVo.getId())).show();
                        break;
                }
            }
        });
        // Set last, after the child-click listener is in place.
        mRecyclerView.setAdapter(mMainPageAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // true is the flag used on first load and on retry, as opposed to the quiet reloads.
        mPresenter.loadRobotAndVideoInvite(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deep links held back since start-up are delivered once the home screen shows.
        LinkedME.getInstance().setImmediate(true);
    }

    /**
     * Coming back from another screen reloads quietly, so robots and invitations changed there
     * show here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.loadRobotAndVideoInvite(false);
    }

    @Override
    public void reload() {
        // Retry from the error page: super runs first, then a full load.
        super.reload();
        mPresenter.loadRobotAndVideoInvite(true);
    }

    @Override
    public void resetAdapter(List<RobotAndInviteVo> robotAndVideoInviteVos, ArrayList<RobotUserVo> recentlyLookRobotUserVos) {
        // Replaced wholesale, so the control screen always gets the list from the latest load.
        mRobotUserVos = recentlyLookRobotUserVos;
        mMainPageAdapter.setNewData(robotAndVideoInviteVos);
        // A quiet reload may succeed while the error page still shows.
        showNormalLayout();
        // Ends the pull indicator even when the load did not come from a pull.
        finishRefresh();
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void goInvitationAcceptDetailActivity(VideoInviteAcceptVo vo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(VideoInviteAcceptVo.class.getSimpleName(), vo);
        // Tells the detail page it was opened from here, so its Back does not open another home.
        bundle.putString(InvitationAcceptDetailActivity.class.getSimpleName(), MainActivity.class.getSimpleName());
        startActivity(InvitationAcceptDetailActivity.class, bundle);
    }

    /**
     * 退出登录（个人中心退出，或确认在别处登录的提示后）：清除本地登录信息，退出通话与推送服务，回到登录页。
     * The server has no logout call; the home screen lives for the whole session, so it does this.
     * Both posters are on the main thread. Other home screens opened on top of this one
     * (startActivity(MainActivity.class) keeps the older ones) are not told again.
     */
    @Subscribe
    public void onEvent(OnLogoutEvent event) {
        // Allowed only because @Subscribe defaults to posting thread mode; moving this handler to
        // another thread mode would make this call throw.
        EventBus.getDefault().cancelEventDelivery(event);
        LoginUtil.deleteLocalLoginInfo();
        CallManager.getInstance().destroy();
        stopService(new Intent(this, WebsyncService.class));
        // startActivity only queues the launch, so the login screen does not exist yet when
        // finishAllActivity runs just after.
        startActivity(LoginWithVerifiCodeActivity.class);
        ActivityManager.getInstance().finishAllActivity();
    }

    /**
     * The bundle key is the simple class name, the same key the control-screen bundle above uses
     * for the robot.
     */
    private void startActivityWithRobotUserVo(Class<?> clazz, RobotUserVo robotUserVo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RobotUserVo.class.getSimpleName(), robotUserVo);
        startActivity(clazz, bundle);
    }
}
