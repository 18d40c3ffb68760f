/*
 * Detects long main-thread messages: startMonitor posts a stack dump to a background HandlerThread
 * with a 160 ms delay and removeMonitor cancels it, so a dump runs only when the two calls are
 * further apart than that. Calls must come in start/remove pairs around each message; repeated
 * starts without a remove queue more dumps.
 */
package cn.zenrerio.padbotlib.service.uimonitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/**
 * 主线程卡顿监控：主线程每处理一条消息前startMonitor，处理完removeMonitor。
 * 若一条消息处理超过TIME_BLOCK仍未结束，打印主线程当时的堆栈。
 */
public class LogMonitor {

    private static final String TAG = "BlockOperation";

    /**
     * Threshold in milliseconds, the same one BlockDetectByPrinter logs durations against.
     */
    private static final long TIME_BLOCK = 160L;

    private static final LogMonitor sInstance = new LogMonitor();

    private Handler mIoHandler;

    private Runnable mLogRunnable = new Runnable() {
        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            // Reads the main thread's stack from the log thread while it is still busy, so the
            // trace shows where the main thread is at that moment.
            for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                sb.append(element.toString()).append("\n");
            }
            Log.e(TAG, sb.toString());
        }
    };

    private LogMonitor() {
        HandlerThread logThread = new HandlerThread("log");
        logThread.start();
        // The dump runs on its own looper, so it still fires while the main thread is blocked.
        mIoHandler = new Handler(logThread.getLooper());
    }

    public static LogMonitor getInstance() {
        return sInstance;
    }

    public void startMonitor() {
        mIoHandler.postDelayed(mLogRunnable, TIME_BLOCK);
    }

    public void removeMonitor() {
        mIoHandler.removeCallbacks(mLogRunnable);
    }
}
