/*
 * Base observer for DownloadManager that keeps the Disposable from onSubscribe and the latest
 * DownloadInfo from onNext, and logs errors. Subclasses supply onComplete. By then downloadInfo
 * holds the final progress, because the manager emits one instance that it updates in place.
 */
package cn.zenrerio.padbotlib.net.download;

import cn.zenrerio.padbotlib.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 下载观察者：onNext收到最新进度并保存在downloadInfo中，子类在onComplete中读取
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    protected Disposable disposable;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that a subclass can dispose of its subscription.
        this.disposable = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        // The manager emits the same object every time, so this reference only changes on the
        // first call.
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("DownLoadObserver", "download error=" + e.toString());
    }
}
