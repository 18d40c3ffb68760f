/*
 * Presenter for the About screen: it checks for a newer app version, then downloads it and drives
 * the view through progress, result and install. checkUpdate keeps the server's answer in
 * mVersionUpdateResult, which both the upgrade event handler (for the download URL) and
 * cancelUpdate read, so an upgrade event must follow a completed check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.VersionUpdateResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.download.DownLoadObserver;
import cn.zenrerio.padbotlib.net.download.DownloadInfo;
import cn.zenrerio.padbotlib.net.download.DownloadManager;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogObserver;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.AboutConstract;
import cn.zenrerio.padbottelepresence.admin.event.OnUpgradeEvent;
import cn.zenrerio.padbottelepresence.admin.model.AboutModel;

import javax.inject.Inject;

import okhttp3.internal.http2.StreamResetException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutPresenter extends BasePresenter<AboutConstract.View> implements AboutConstract.Presenter {

    @Inject
    AboutModel aboutModel;

    /**
     * Starts at -1 so the first computed percentage, even 0, differs from it and is sent to the
     * view.
     */
    private int mLastProgress = -1;
    /**
     * Latest snapshot stored by onNext; onComplete takes the file name from it, so at least one
     * onNext must run before completion.
     */
    private DownloadInfo mDownloadInfo;
    private VersionUpdateResult mVersionUpdateResult;

    @Inject
    public AboutPresenter() {

    }

    @Override
    public void detachView() {
        // Stops any running download of the update URL before the base class detaches the view.
        cancelUpdate();
        super.detachView();
    }

    @Override
    public void checkUpdate() {
        // The view is cast to Context for the loading dialog, so the view must be a Context
        // implementation.
        subscribe(aboutModel.checkUpdate(), new LoadingDialogObserver((Context) getView(), new SuccessObserverListener<VersionUpdateResult>() {
            @Override
            public void onSuccess(VersionUpdateResult versionUpdateResult) {
                mVersionUpdateResult = versionUpdateResult;
                if (versionUpdateResult.getNeedUpdate()) {
                    getView().showUpdateDialog(versionUpdateResult);
                } else {
                    getView().showToast(R.string.about_current_version_is_newest);
                }
            }
        }));
    }

    /**
     * EventBus runs this on a background thread; it reads mVersionUpdateResult, so checkUpdate
     * must have succeeded before the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(OnUpgradeEvent event) {

        LogUtil.d("receive OnStartUpdateVersionEvent url=" + mVersionUpdateResult.getUpdateUrl());
        DownloadManager.getInstance().download(mVersionUpdateResult.getUpdateUrl(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);
                mDownloadInfo = downloadInfo;

                // Example: 512 of 2048 bytes gives 0.25 * 100 = 25; dividing as double keeps the
                // fraction that integer division would truncate to 0.
                int progress = (int) (((double) downloadInfo.getProgress() / downloadInfo.getTotal()) * 100);
                // Only a change in the whole percentage reaches the view, so the view gets at most
                // one update per percent.
                if (progress != mLastProgress) {
                    getView().updateProgress(progress);
                    mLastProgress = progress;
                }
            }

            @Override
            public void onComplete() {
                // Sets the final percentage unconditionally, then reports success and opens the
                // installer with the file name kept from onNext.
                int progress = (int) (((double) downloadInfo.getProgress() / downloadInfo.getTotal()) * 100);
                mLastProgress = progress;
                getView().updateProgress(progress);
                getView().updateResult(true);
                getView().forwordInstallApkActivity(mDownloadInfo.getFileName());
            }

            @Override
            public void onError(Throwable e) {
                // A stream reset is not reported to the view as a failed download
                if (!(e instanceof StreamResetException) && getView() != null) {
                    getView().updateResult(false);
                }
                // The base observer's error handling runs in every case, whether or not the view
                // was told.
                super.onError(e);
            }
        });
    }

    private void cancelUpdate() {
        // Nothing is cancelled when no check result exists or its URL is empty; the download is
        // identified by that same URL.
        if (mVersionUpdateResult != null && StringUtil.isNotEmpty(mVersionUpdateResult.getUpdateUrl())) {
            DownloadManager.getInstance().cancel(mVersionUpdateResult.getUpdateUrl());
        }
    }
}
