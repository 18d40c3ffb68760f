/*
 * Finishes the given Activity after five minutes without a call to onActivity. Each call cancels
 * the pending finish and schedules a new one on a single daemon scheduler thread, and the
 * constructor starts the first countdown. shutdown cancels the countdown and stops the scheduler;
 * after that onActivity must not be called, as the executor rejects new tasks.
 */
package cn.zenrerio.padbotlib.service.qrcode.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 扫码页无操作计时：超过INACTIVITY_DELAY_SECONDS没有扫码成功（onActivity），关闭页面以免摄像头一直开启
 */
public final class InactivityTimer {

    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final Activity mActivity;
    private final ScheduledExecutorService mTimer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "InactivityTimer");
        // A daemon thread never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> mInactivityFuture;

    public InactivityTimer(Activity activity) {
        mActivity = activity;
        onActivity();
    }

    /**
     * 重新开始计时
     */
    public void onActivity() {
        cancel();
        // The task fires on the timer thread, so finish is handed to the UI thread through
        // runOnUiThread.
        mInactivityFuture = mTimer.schedule(() -> mActivity.runOnUiThread(mActivity::finish),
                INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    public void shutdown() {
        cancel();
        mTimer.shutdown();
    }

    private void cancel() {
        if (mInactivityFuture != null) {
            mInactivityFuture.cancel(true);
            mInactivityFuture = null;
        }
    }
}
