/*
 * Shows one robot's card and its valid and invalid video invitations, and lets the user call the
 * robot, create, open or abandon invitations, or delete the robot relation. initData reads the
 * RobotUserVo extra and builds the adapters; loadRobotVideoInviteList reads robotUserVo and asks
 * the presenter for the lists, which come back through initData(valid, invalid). initView sets
 * layout listeners, title bar clicks and an AppBar offset listener. That listener turns the scroll
 * offset into a ratio that drives the card's scale and alpha, the title bar's look and the status
 * bar alpha. The ratio depends on mAppBarVerticalOffsetToScroll, which is set once after the
 * toolbar's first layout.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.service.image.ImageLoader;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.adapter.RobotDetailAdapter;
import cn.zenrerio.padbottelepresence.admin.adapter.RobotDetailInvalidAdapter;
import cn.zenrerio.padbottelepresence.admin.constract.RobotDetailConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.CommonWithDescribePopup;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.presenter.RobotDetailPresenter;
import cn.zenrerio.padbottelepresence.admin.utils.ClickIntervalUtil;
import cn.zenrerio.padbottelepresence.admin.utils.DateLimitUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.List;

/**
 * 描述：机器人详情界面
 */
public class RobotDetailActivity extends BaseLoadActivity<RobotDetailPresenter> implements RobotDetailConstract.View {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.cv_robot_detail_card_top)
    CardView cvRobotDetailCardTop;
    @BindView(R.id.iv_robot_head_portrait)
    ImageView mIvRobotHeadPortrait;
    @BindView(R.id.tv_robot_nickname)
    TextView tvRobotNickname;
    @BindView(R.id.tv_robot_serial_number)
    TextView tvRobotSerialNumber;
    @BindView(R.id.tv_video_time_limit_value)
    TextView tvVideoTimeLimitValue;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rv_robot_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_invalid_divider_triangle)
    ImageView imgInvalidDividerTriangle;
    @BindView(R.id.tv_invalid_divider_text)
    TextView tvInvalidDividerText;
    @BindView(R.id.rv_robot_detail_invalid)
    RecyclerView mRecyclerViewInvalid;
    @BindView(R.id.btn_add_invitation)
    FloatingActionButton floatingActionButton;

    /**
     * Adapter for valid invitations; its item child clicks open an invitation or ask to abandon
     * it.
     */
    private RobotDetailAdapter mRobotDetailAdapter;
    /**
     * Set from the intent in initData and read by nearly every action here, including the
     * presenter calls keyed by its robot user name.
     */
    RobotUserVo robotUserVo;

    /**
     * Empty view for the valid list; its button opens the create-invitation screen for this robot.
     */
    private View notDataView;
    private RobotDetailInvalidAdapter mRobotDetailInvalidAdapter;
    private CommonWithDescribePopup mDeleteOrCancelPopup;

    /**
     * Toolbar height minus app bar height, so normally negative, and zero until the toolbar's
     * first layout has run; the offset listener divides by it.
     */
    private int mAppBarVerticalOffsetToScroll;
    /**
     * Last ratio applied, so identical offset callbacks are skipped.
     */
    private float mLastAppBarVerticalOffsetRadio;
    //是否需要切换AppBar背景
    private boolean mNeedSwitchAppBarBg;
    /**
     * True while the collapsed title bar shows the serial number, so the title is cleared only
     * once when the header expands again.
     */
    private boolean mNeedHideTitleBarLeftTitle;

    @Override
    protected int getNormalLayoutId() {
        return R.id.cv_robot_detail;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_robot_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Fixes the app bar height at 258dp plus the status bar height, so the header reaches
        // under the transparent status bar.
        mAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAppBarLayout.getLayoutParams();
                marginLayoutParams.height = DisplayUtil.dp2px(RobotDetailActivity.this, 258.0F) + DisplayUtil.getStatusHeight(RobotDetailActivity.this);
                mAppBarLayout.setLayoutParams(marginLayoutParams);
                // Removed after the first pass, because setLayoutParams triggers another layout
                // that would otherwise run this again.
                mAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerViewInvalid.setHasFixedSize(true);
        mRecyclerViewInvalid.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list's parent only for layout params and not attached, since the
        // adapter attaches it when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.layout_robot_detail_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        View btn = notDataView.findViewById(R.id.btn_create_invitation);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCreateVideoInvitationActivity(robotUserVo);
            }
        });

        mToolBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the relayout caused by setLayoutParams below does not re-enter
                // and keep growing the toolbar.
                mToolBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mToolBar.getLayoutParams();
                layoutParams.height = mToolBar.getHeight() + DisplayUtil.getStatusHeight(RobotDetailActivity.this);
                mToolBar.setLayoutParams(layoutParams);

                // Example: toolbar 200px after growth and app bar 800px give -600, the offset at
                // which the header is fully collapsed.
                mAppBarVerticalOffsetToScroll = layoutParams.height - mAppBarLayout.getHeight();

                // Pivot at bottom centre, so the card shrinks toward its bottom edge while the
                // header collapses.
                cvRobotDetailCardTop.setPivotX(cvRobotDetailCardTop.getWidth() / 2);
                cvRobotDetailCardTop.setPivotY(cvRobotDetailCardTop.getHeight());
            }
        });
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Rapid repeated taps are ignored.
                if (ClickIntervalUtil.isDoubleClick()) {
                    return;
                }
                finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A new popup on each tap; its first button deletes the relation between the user
                // and this robot.
                mDeleteOrCancelPopup = new CommonWithDescribePopup(RobotDetailActivity.this, getString(R.string.delete),
                        getString(R.string.mian_confirm_delete_robot), new CommonWithDescribePopup.Listener() {
                    @Override
                    public void onClickFirstButton() {
                        mPresenter.deleteRobotRelation(robotUserVo.getRobotUserName());
                    }
                });
                mDeleteOrCancelPopup.show();
            }
        });

        // Light status bar icons to start, matching the transparent expanded header.
        setStatusBarFontAndIconDark(false);

        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Skips offsets that arrive before the toolbar listener has set the distance, avoiding
            // a division by zero.
            if (mAppBarVerticalOffsetToScroll == 0) {
                return;
            }
            // AppBarLayout offsets run from 0 down to negative values, so the ratio goes from 1
            // when expanded to 0 when fully collapsed; e.g. offset -300 with distance -600 gives 1
            // - 0.5 = 0.5.
            float offsetRaido = 1 - (float) verticalOffset / mAppBarVerticalOffsetToScroll;
            LogUtil.d("offsetRaido=" + offsetRaido + ",mLastAppBarVerticalOffsetRadio=" + mLastAppBarVerticalOffsetRadio);
            // Exact float match with the last value; only a changed ratio is applied.
            if (offsetRaido == mLastAppBarVerticalOffsetRadio) {
                return;
            }
            // Expanded look above 0.84: white icons on a transparent bar; mNeedSwitchAppBarBg
            // makes the icon and colour switch happen only on entering this range.
            if (offsetRaido > 0.84) {
                if (!mNeedSwitchAppBarBg) {
                    mTitleBar.setLeftIcon(R.mipmap.icon_back_white);
                    mTitleBar.setRightIcon(R.mipmap.icon_more_white);
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.translate));
                    mTitleBar.setTitle("");
                    setStatusBarFontAndIconDark(false);
                }
                mNeedSwitchAppBarBg = true;
                cvRobotDetailCardTop.setScaleX(offsetRaido);
                cvRobotDetailCardTop.setScaleY(offsetRaido);
                cvRobotDetailCardTop.setAlpha(offsetRaido);
                mTitleBar.setAlpha(offsetRaido);
            } else {
                // A ratio of exactly 0.84 keeps the current icons and colours but still clears the
                // flag and sets the title bar alpha.
                if (offsetRaido < 0.84) {
                    mTitleBar.setLeftIcon(R.mipmap.icon_back_black);
                    mTitleBar.setRightIcon(R.mipmap.icon_more_black);
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
                    setStatusBarFontAndIconDark(true);
                }
                mNeedSwitchAppBarBg = false;
                // The title bar fades in as the header collapses; ratio 0.3 gives alpha 0.7.
                mTitleBar.setAlpha(1 - offsetRaido);
            }
            // Only full collapse shows the serial number as the title.
            if (offsetRaido == 0) {
                mTitleBar.setTitle(robotUserVo.getSerialNumber());
                mNeedHideTitleBarLeftTitle = true;
            } else if (mNeedHideTitleBarLeftTitle) {
                mTitleBar.setTitle("");
                mNeedHideTitleBarLeftTitle = false;
            }
            // Status bar alpha follows the ratio, reaching 0 at full collapse.
            ImmersionBar.with(this)
                    .barAlpha(offsetRaido)
                    .init();
            // Also covers a ratio of exactly 0.84, which the first branch excludes, so the card
            // ends at 0.84 scale and alpha at that point.
            if (offsetRaido >= 0.84 && offsetRaido <= 1f) {
                cvRobotDetailCardTop.setScaleX(offsetRaido);
                cvRobotDetailCardTop.setScaleY(offsetRaido);
                cvRobotDetailCardTop.setAlpha(offsetRaido);
            }
            mLastAppBarVerticalOffsetRadio = offsetRaido;
        });

    }

    @Override
    public void initImmersionStatusBar() {
        // Transparent status bar with the title bar registered with ImmersionBar, for the layered
        // header.
        ImmersionBar.with(this).titleBar(mTitleBar, false)
                .statusBarColor(R.color.translate)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra is keyed by the class's simple name, the same key this screen uses when it
        // hands the robot to other screens.
        robotUserVo = getIntent().getParcelableExtra(RobotUserVo.class.getSimpleName());

        // With no nickname, the serial number takes the main line and the second line is blanked.
        if (StringUtil.isEmpty(robotUserVo.getNickname())) {
            tvRobotNickname.setText(robotUserVo.getSerialNumber());
            tvRobotSerialNumber.setText("");
        } else {
            tvRobotNickname.setText(robotUserVo.getNickname());
            tvRobotSerialNumber.setText(robotUserVo.getSerialNumber());
        }
        String dateLimit = DateLimitUtil.getRobotDateLimit( robotUserVo.getStartTime(), robotUserVo.getEndTime(), robotUserVo.isValid());
        tvVideoTimeLimitValue.setText(dateLimit);

        // e.g. 75 becomes "75%".
        String value = robotUserVo.getElectricQuantity() + "%";
        tvElectricity.setText(value);
        ImageLoader.getInstance().load(robotUserVo.getRobotHeadPhotoUrl())
                .error(R.mipmap.icon_robot_head_portrait_light_blue)
                .placeholder(R.mipmap.icon_robot_head_portrait_light_blue)
                .roundRadius(12)
                .into(mIvRobotHeadPortrait);
        // Adapters are built here, after robotUserVo is set.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so invitations created or abandoned meanwhile are shown on
        // return.
        loadRobotVideoInviteList();
    }

    @Override
    public void reload() {
        super.reload();
        loadRobotVideoInviteList();
    }

    private void initAdapter() {
        mRobotDetailAdapter = new RobotDetailAdapter();
        mRobotDetailAdapter.openLoadAnimation();
        // The first 3 items are shown without the load animation.
        mRobotDetailAdapter.setNotDoAnimationCount(3);
        mRobotDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("RobotDetailActivity", "setOnItemChildClickListener(),position=" + position);
                if (ClickIntervalUtil.isDoubleClick()) {
                    return;
                }
                // The position indexes the adapter's current data list.
                VideoInviteVo item = (VideoInviteVo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cl_delete_invitation:
                        // 删除当前邀请
                        showDeleteRobotInvitationConfirmDialog(item.getId());
                        break;
                    case R.id.cv_invitation_card:
                        // 加载该邀请的详情
                        mPresenter.loadVideoInviteById(item.getId());
                        break;
                }
            }
        });

        mRobotDetailInvalidAdapter = new RobotDetailInvalidAdapter();
        mRobotDetailInvalidAdapter.openLoadAnimation(3);
    }

    @Override
    public void loadRobotVideoInviteList() {
        // The presenter answers through initData(validInviteList, invalidInviteList).
        mPresenter.loadRobotVideoInviteList(robotUserVo.getRobotUserName());
    }

    @Override
    public void initData(List<VideoInviteVo> validInviteList, List<VideoInviteVo> invalidInviteList) {


        // A null or empty valid list shows the empty view with its create button; setNewData(null)
        // clears any earlier items.
        if (validInviteList == null || validInviteList.size() == 0) {
            mRobotDetailAdapter.setEmptyView(notDataView);
            mRobotDetailAdapter.setNewData(null);
        } else {
            mRobotDetailAdapter.setNewData(validInviteList);
        }
        // The adapter is set again on each load.
        mRecyclerView.setAdapter(mRobotDetailAdapter);

        // The label shows the invalid count between two strings, e.g. a list of 2 gives "<text> 2
        // <text>"; invalidInviteList must not be null here.
        tvInvalidDividerText.setText(getString(R.string.main_robot_invalid_inivte)+ " "+ invalidInviteList.size()+" "+getString(R.string.main_robot_article));

        mRobotDetailInvalidAdapter.setNewData(invalidInviteList);
        mRecyclerViewInvalid.setAdapter(mRobotDetailInvalidAdapter);
    }

    @OnClick({R.id.iv_start_video, R.id.tv_invalid_divider_text, R.id.img_invalid_divider_triangle, R.id.btn_add_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start_video:
                goCallActivity(robotUserVo);
                break;
            case R.id.tv_invalid_divider_text:
            case R.id.img_invalid_divider_triangle:
                hideOrShowInvalidList();
                break;
            case R.id.btn_add_invitation:
                goCreateVideoInvitationActivity(robotUserVo);
                break;
        }
    }

    private void hideOrShowInvalidList() {
        // Both toggles stay disabled until the triangle's rotation ends, so taps cannot overlap
        // animations.
        imgInvalidDividerTriangle.setEnabled(false);
        tvInvalidDividerText.setEnabled(false);

        if (mRecyclerViewInvalid.getVisibility() == View.VISIBLE) {
            // Collapse: the triangle turns from 180 to 359 degrees and the list slides down off
            // screen, then becomes GONE.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgInvalidDividerTriangle, "rotation", 180f, 359f);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    imgInvalidDividerTriangle.setEnabled(true);
                    tvInvalidDividerText.setEnabled(true);
                }
            });
            objectAnimator.start();

            int[] loc = new int[2];
            tvInvalidDividerText.getLocationOnScreen(loc);
            // Distance from the divider's top to the screen bottom; e.g. screen 1920px and divider
            // at 1200px give 720px.
            int h = DisplayUtil.getScreenHeight(this) - loc[1];
            // Starts from 0 so an interrupted expand still slides from its resting place.
            mRecyclerViewInvalid.setTranslationY(0);
            mRecyclerViewInvalid.animate().translationY(h).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mRecyclerViewInvalid.setVisibility(View.GONE);
                }
            }).start();
        } else {
            // Expand: the triangle turns from 0 to 180 degrees and the list is made visible first,
            // so it can slide up from below the screen.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgInvalidDividerTriangle, "rotation", 0f, 180f);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    imgInvalidDividerTriangle.setEnabled(true);
                    tvInvalidDividerText.setEnabled(true);
                }
            });
            objectAnimator.start();
            mRecyclerViewInvalid.setVisibility(View.VISIBLE);

            int[] loc = new int[2];
            tvInvalidDividerText.getLocationOnScreen(loc);
            int h = DisplayUtil.getScreenHeight(this) - loc[1];
            mRecyclerViewInvalid.setTranslationY(h);
            // A new listener is set because view.animate() reuses one animator per view; the
            // collapse listener would otherwise stay attached and set the list GONE at the end of
            // this expand.
            mRecyclerViewInvalid.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            }).start();
        }
    }

    /**
     * Passes the robot to the call screen under the same key initData reads.
     */
    private void goCallActivity(RobotUserVo vo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RobotUserVo.class.getSimpleName(), vo);
        startActivity(CallActivity.class, bundle);
    }

    @Override
    public void goMainActivity() {
        startActivity(MainActivity.class);
    }

    /**
     * Used by both the empty-view button and the floating add button.
     */
    private void goCreateVideoInvitationActivity(RobotUserVo vo){
        Bundle bundle = new Bundle();
        bundle.putParcelable(RobotUserVo.class.getSimpleName(), vo);
        startActivity(CreateVideoInvitationActivity.class, bundle);
    }

    @Override
    public void goInvitationShareActivity(VideoInviteVo videoInviteVo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(VideoInviteVo.class.getSimpleName(), videoInviteVo);
        startActivity(InvitationShareActivity.class, bundle);
    }

    /**
     * Asks for confirmation, then has the presenter abandon the invitation with this id.
     */
    private void showDeleteRobotInvitationConfirmDialog(String videoInviteId) {
        new CommonWithDescribePopup(RobotDetailActivity.this, getString(R.string.main_robot_invalid),
                getString(R.string.mian_confirm_abandon_invite), new CommonWithDescribePopup.Listener() {
            @Override
            public void onClickFirstButton() {
                mPresenter.abandonVideoInvite(videoInviteId);
            }
        }).show();
    }

    @Override
    public void closeCurrentPage() {
        finishActivity();
    }
}
