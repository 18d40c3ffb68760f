/*
 * Pass-through screen that reads the two deep-link objects from its launching intent and hands
 * them to its presenter, which decides where to go. The presenter then calls back through the view
 * contract, either to open the invitation detail screen or to close this one. The presenter field
 * is filled in by MiddleActivity_MembersInjector.
 */
package cn.zenrerio.padbottelepresence.admin.base.activity;

import android.os.Bundle;
import android.util.Log;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.MiddleConstract;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.presenter.MiddlePresenter;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity;

import com.microquation.linkedme.android.LinkedME;
import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.util.LinkProperties;

/**
 * MiddleActivity
 * 中间页面（也是从这个页面跳转到其他页面）
 */

public class MiddleActivity extends BaseMvpActivity<MiddlePresenter> implements MiddleConstract.View {
    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_middle;
    }

    @Override
    protected void initData() {
        Log.i(LinkedME.TAG, "initData: MiddleActivity is called.");
        // Either extra may be absent, in which case null is passed on to the presenter unchanged.
        LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
        LMUniversalObject universalObject = getIntent().getParcelableExtra("lmUniversalObject");
        mPresenter.goPage(linkProperties,universalObject);
    }

    @Override
    public void goInvitationAcceptDetailActivity(VideoInviteAcceptVo lmVideoInviteAcceptVo) {
        Bundle bundle = new Bundle();
        // The key is the class's simple name, so the detail screen must read the invitation with
        // that same key.
        bundle.putParcelable(VideoInviteAcceptVo.class.getSimpleName(),lmVideoInviteAcceptVo);
        startActivity(InvitationAcceptDetailActivity.class,bundle);
        // Finishing here keeps this empty routing page out of the back stack.
        finish();
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }
}
