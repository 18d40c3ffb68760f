/*
 * Shows the app version and runs the update flow together with AboutPresenter. A tap on check
 * update asks the presenter to check. The presenter then calls back into this view to show the
 * upgrade dialog, report download progress, report the download result and open the system
 * installer for the downloaded apk.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.domain.VersionUpdateResult;
import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbotlib.utils.FileUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminConstants;
import cn.zenrerio.padbottelepresence.admin.constract.AboutConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.AppVersionUpgradeDialog;
import cn.zenrerio.padbottelepresence.admin.presenter.AboutPresenter;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.io.File;

/**
 * 关于：当前版本、检查更新、下载并安装新版本
 */
public class AboutActivity extends BaseMvpActivity<AboutPresenter> implements AboutConstract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.pb_upgrade_progress)
    ProgressBar pbUpgradeProgress;

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initImmersionStatusBar() {
        // Passing the title bar to ImmersionBar keeps the toolbar from sitting under the
        // transparent status bar.
        ImmersionBar.with(this).titleBar(mTitleBar, false).statusBarColor(R.color.translate).init();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The version text is the localized label followed directly by the version constant.
        tvAppVersion.setText(getString(R.string.about_version) + TeleAdminConstants.APP_VERSION);
    }

    @OnClick(R.id.tv_check_update)
    public void onViewClicked() {
        // The result comes back later through showUpdateDialog and the other view callbacks, not
        // as a return value.
        mPresenter.checkUpdate();
    }

    @Override
    public void showUpdateDialog(VersionUpdateResult versionUpdateResult) {
        // The dialog is shown at 90 percent of the window width.
        new AppVersionUpgradeDialog(this, versionUpdateResult).widthScale(0.9f).show();
    }

    @Override
    public void updateProgress(int progress) {
        // The bar is made visible again on every update, so progress shows even if the bar was
        // hidden by an earlier result.
        pbUpgradeProgress.setVisibility(View.VISIBLE);
        pbUpgradeProgress.setProgress(progress);
    }

    @Override
    public void updateResult(boolean newVersionIsUpdate) {
        // The bar is hidden on both success and failure. Only a failure shows a toast, because a
        // success is followed by the install step.
        pbUpgradeProgress.setVisibility(View.GONE);
        if (!newVersionIsUpdate) {
            showToast(R.string.about_download_failed);
        }
    }

    /**
     * Hands the downloaded apk, saved under its file name in the app's cache directory, to the
     * system installer through this app's file provider.
     */
    @Override
    public void forwordInstallApkActivity(String versionUpdatePath) {
        // versionUpdatePath is resolved as a name inside the cache directory, so it must not be an
        // absolute path.
        File apkFile = new File(FileUtil.APP_CHCAHE_SOURCE_DIR, versionUpdatePath);
        // The authority is the package name plus ".fileprovider". It has to match a provider
        // declared in the manifest, or getUriForFile throws.
        Uri apkUri = FileProvider.getUriForFile(this, TeleAdminConstants.PACKAGE_NAME + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK starts the installer in
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
