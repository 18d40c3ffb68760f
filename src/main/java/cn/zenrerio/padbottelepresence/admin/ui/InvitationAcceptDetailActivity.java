/*
 * Shows one accepted video invitation and lets the user start a call with it or delete it.
 * initView reads the invitation and the caller's name from the starting Intent, fills the text
 * views and title, and installs the title-bar handlers. The start button goes through
 * goCallActivity. The right title button opens a confirmation popup that asks the presenter to
 * delete the invitation by id. The invitation field is set in initView and read by both the start
 * and delete actions.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.InvitationAcceptDetailConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.CommonWithDescribePopup;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationAcceptDetailPresenter;
import cn.zenrerio.padbottelepresence.admin.utils.DateLimitUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class InvitationAcceptDetailActivity
        extends BaseLoadActivity<InvitationAcceptDetailPresenter>
        implements InvitationAcceptDetailConstract.View {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_invitation_name) TextView tvInvitationName;
    @BindView(R.id.tv_video_inviter_value) TextView tvVideoInviterValue;
    @BindView(R.id.tv_video_limit_time_value) TextView tvVideoLimitTimeValue;
    @BindView(R.id.tv_video_limit_time) TextView tvVideoLimitTime;
    @BindView(R.id.tv_video_invitation_remark_value) TextView tvVideoInvitationRemarkValue;

    private CommonWithDescribePopup mDeleteOrCancelPopup;
    private VideoInviteAcceptVo mVideoInviteAcceptVo;
    /**
     * Simple name of the activity that opened this page, read from an extra keyed by this class's
     * simple name. It decides whether leaving also opens MainActivity.
     */
    private String mComeFrom;

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar,false)
                .statusBarColor(R.color.translate).init();
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // The extra key is the class's simple name, so the launching code must put the invitation
        // under VideoInviteAcceptVo's simple name.
        mVideoInviteAcceptVo = intent.getParcelableExtra(VideoInviteAcceptVo.class.getSimpleName());
        mComeFrom = intent.getStringExtra(this.getClass().getSimpleName());
        tvInvitationName.setText(mVideoInviteAcceptVo.getInviteName());
        tvVideoInviterValue.setText(mVideoInviteAcceptVo.getInviterNickname());
        tvVideoInvitationRemarkValue.setText(mVideoInviteAcceptVo.getRemark());
        String dateLimit = DateLimitUtil.getDateLimit(mVideoInviteAcceptVo.getStartTime(), mVideoInviteAcceptVo.getEndTime());
        tvVideoLimitTimeValue.setText(dateLimit);
        // Only the title text is shortened, with 20 passed as the limit; the name view above shows
        // the full invite name.
        String message = StringUtil.subStringTooLongWithEllipsis(mVideoInviteAcceptVo.getInviteName(),
                20);
        String titleMsg=getResources().getString(R.string.invite_video_title)+" ("+message+")";
        mTitleBar.setTitle(titleMsg);
        setStatusBarFontAndIconDark(false);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finishActivity();
                // Coming back from MainActivity just finishes this page. From anywhere else,
                // including when no origin extra was set, equals gets null and MainActivity is
                // started as well.
                if(!MainActivity.class.getSimpleName().equals(mComeFrom)) {
                    goMainActivity();
                }
            }
            @Override
            public void onTitleClick(View v) {
            }
            @Override
            public void onRightClick(View v) {
                // A new popup is built on each tap and replaces the previous reference; the delete
                // request is sent only from its first button.
                mDeleteOrCancelPopup = new CommonWithDescribePopup(InvitationAcceptDetailActivity.this, getString(R.string.delete), getString(R.string.mian_confirm_delete_invite), new CommonWithDescribePopup.Listener() {
                    @Override
                    public void onClickFirstButton() {
                        mPresenter.deleteVideoInviteAccept(mVideoInviteAcceptVo.getId());
                    }
                });
                mDeleteOrCancelPopup.show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }



    @OnClick({R.id.btn_start_video})
    public void onViewClicked() {
        goCallActivity(mVideoInviteAcceptVo);
    }

    private void goCallActivity(VideoInviteAcceptVo item) {
        // When isPre is true the user only sees a tip and the call screen is not opened.
        if(item.isPre()){
            ToastUtil.show(R.string.main_invite_not_effect_tip);
            return;
        }
        Bundle pBundle = new Bundle();
        // CallActivity receives the whole invitation, under the same simple-name key this page
        // uses to read its own extra.
        pBundle.putParcelable(VideoInviteAcceptVo.class.getSimpleName(), item);
        startActivity(CallActivity.class, pBundle);
    }

    @Override
    public void goMainActivity() {
        startActivity(MainActivity.class);
    }

    @Override
    public void closeCurrentPage() {
        finishActivity();
    }

    @Override
    protected int getNormalLayoutId() {
        // Returns a view id from R.id, while getXmlLayoutId below returns a layout resource from
        // R.layout.
        return R.id.layout_invitation_accept_detail;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_invitation_accept_detail;
    }
}
