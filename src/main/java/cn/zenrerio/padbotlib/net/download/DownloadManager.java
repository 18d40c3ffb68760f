/*
 * Downloads a url into the cache source directory through one shared OkHttpClient. It reports
 * progress and the result to a DownLoadObserver on the main thread. A map of url to Call, guarded
 * by its own lock, enforces one running download per url and lets cancel find the call. download
 * puts the Call into the map. An io thread then takes it out, streams the body to the file and
 * emits the same DownloadInfo after each chunk. Finally it removes its entry. Any IOException
 * deletes the target file and ends with onError.
 */
package cn.zenrerio.padbotlib.net.download;

import cn.zenrerio.padbotlib.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载管理：以url为键，同一url同时只下载一次，可通过cancel(url)取消。
 * 文件保存到FileUtil.APP_CHCAHE_SOURCE_DIR，文件名取url最后一段。
 */
public class DownloadManager {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DownloadManager sInstance;

    private final OkHttpClient mClient;
    /**
     * Running calls by url. Read and written on io threads and by cancel, hence synchronized.
     */
    private final Map<String, Call> mDownCalls = new HashMap<>();

    private DownloadManager() {
        mClient = new OkHttpClient();
    }

    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 开始下载，进度与结果在主线程回调给observer。该url正在下载时忽略。
     */
    public void download(String url, DownLoadObserver observer) {
        // The check and the put share one lock, so two concurrent calls for the same url cannot
        // both start. The caller that loses returns at once, and its observer is never subscribed,
        // so it gets no callbacks at all.
        synchronized (mDownCalls) {
            if (mDownCalls.containsKey(url)) {
                return;
            }
            // The Call is only created here; it is executed later on an io thread.
            mDownCalls.put(url, mClient.newCall(new Request.Builder().url(url).build()));
        }
        Observable.<DownloadInfo>create(emitter -> {
            Call call;
            synchronized (mDownCalls) {
                // Read again under the lock because cancel may have removed the entry between
                // download returning and this thread starting.
                call = mDownCalls.get(url);
            }
            // Cancelled before the io thread started.
            if (call == null) {
                emitter.tryOnError(new IOException("Canceled"));
                return;
            }
            // Keeps the text after the last slash, for example "a/b/map.png" gives "map.png". Two
            // urls that end in the same name write to the same file.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            DownloadInfo downloadInfo = new DownloadInfo(fileName);
            File file = new File(FileUtil.APP_CHCAHE_SOURCE_DIR, fileName);
            try {
                Response response = call.execute();
                ResponseBody body = response.body();
                // A non-2xx response or a missing body becomes an IOException, so the catch below
                // deletes the file and reports onError with the status code.
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    throw new IOException("download failed, code=" + response.code());
                }
                // OkHttp reports -1 here when the length is unknown.
                downloadInfo.setTotal(body.contentLength());
                InputStream inputStream = body.byteStream();
                FileOutputStream outputStream;
                try {
                    // If the file cannot be opened, the body stream is closed first so that the
                    // connection is released before the error is rethrown.
                    outputStream = new FileOutputStream(file);
                } catch (IOException e) {
                    inputStream.close();
                    throw e;
                }
                try {
                    // Reads in chunks of up to 8192 bytes and emits after each chunk. For example,
                    // a 20000-byte body read as 8192, 8192 and 3616 bytes emits progress 8192,
                    // 16384 and 20000.
                    byte[] buffer = new byte[8192];
                    long progress = 0;
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        progress += len;
                        downloadInfo.setProgress(progress);
                        emitter.onNext(downloadInfo);
                    }
                    outputStream.flush();
                } finally {
                    outputStream.close();
                    inputStream.close();
                }
                // Called only after both streams have been closed in the finally block.
                emitter.onComplete();
            } catch (IOException e) {
                // A cancelled download leaves no partial file behind.
                file.delete();
                // tryOnError does not throw when the downstream has already been disposed, so a
                // late failure does not crash the io thread.
                emitter.tryOnError(e);
            } finally {
                synchronized (mDownCalls) {
                    // The two-argument remove deletes the entry only if it still maps to this
                    // call. A cancel may already have removed it, and a newer download of the same
                    // url may have put its own call, which must stay in the map.
                    mDownCalls.remove(url, call);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 取消下载，observer会收到onError
     */
    public void cancel(String url) {
        Call call;
        synchronized (mDownCalls) {
            // Removed under the lock, but the call is cancelled outside it. A url that is not
            // downloading is ignored.
            call = mDownCalls.remove(url);
        }
        if (call != null) {
            // Cancelling makes execute or the read loop throw an IOException, which deletes the
            // partial file and sends onError.
            call.cancel();
        }
    }
}
