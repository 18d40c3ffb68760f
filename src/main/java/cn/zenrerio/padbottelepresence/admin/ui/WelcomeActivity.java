/*
 * Runs the welcome screen: it checks write access to external storage, asks for it with request
 * code 1 when it is missing, and asks the presenter to check the last login only once access is
 * held. The presenter's outcome arrives through goMainActivity or goLoginWithVerifiCodeActivity,
 * each of which opens the next screen and finishes this one. A denied request closes every
 * activity.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.Manifest;
import android.content.Intent;

import cn.zenrerio.padbotlib.framework.activity.ActivityManager;
import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbotlib.utils.PermissionUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.WelcomeConstract;
import cn.zenrerio.padbottelepresence.admin.presenter.WelcomePresenter;

import com.gyf.barlibrary.ImmersionBar;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class WelcomeActivity extends BaseMvpActivity<WelcomePresenter> implements WelcomeConstract.View {

    /**
     * sdcard写入权限授予状态
     */
    private boolean mIsSdcardGranted;

    @Override
    public void initImmersionStatusBar() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.translate)
                .statusBarView(null)
                .init();
    }

    @Override
    protected void initView() {

        super.initView();
    }

    @Override
    protected void initData() {

        super.initData();

        //检查写入sdcard权限
        mIsSdcardGranted = PermissionUtil.checkPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!mIsSdcardGranted) {

            // Request code 1 must match the @PermissionGrant(1) and @PermissionDenied(1) handlers
            // and the case in WelcomeActivity$$PermissionProxy, or the result reaches neither
            // handler.
            MPermissions.requestPermissions(this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {

            mPresenter.checkLastLoginInfo();
        }
    }

    @PermissionGrant(1)
    public void requestSdcardSuccess() {

        mPresenter.checkLastLoginInfo();
    }

    @PermissionDenied(1)
    public void requestSdcardFailed() {

        //权限仍未授予时关闭应用
        if (!mIsSdcardGranted) {

            ActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    public void goMainActivity() {

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);

        finishActivity();
    }

    @Override
    public void goLoginWithVerifiCodeActivity() {

        Intent intent = new Intent();
        intent.setClass(this, LoginWithVerifiCodeActivity.class);
        startActivity(intent);

        finishActivity();
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_welcome;
    }
}
