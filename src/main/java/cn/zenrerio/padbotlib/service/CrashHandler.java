/*
 * Process-wide handler for uncaught exceptions. init must run first: it stores the application
 * context and the previous default handler, then installs this singleton. For each crash the
 * handler logs the thread name and stack trace and writes the trace to a timestamped file under
 * the cache directory. It then lets the optional CrashCallback take over if the callback asks to.
 * Otherwise it passes the exception to the previous handler.
 */
package cn.zenrerio.padbotlib.service;

import android.content.Context;
import android.util.Log;

import cn.zenrerio.padbotlib.utils.DateUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;

/**
 * 全局未捕获异常处理：记录日志并保存到缓存目录，再交给CrashCallback或系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Subdirectory of the app cache directory that holds the crash log files.
     */
    private static final String CRASH_DIR = "crash";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CrashHandler sInstance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private CrashCallback mCrashCallback;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (CrashHandler.class) {
                if (sInstance == null) {
                    sInstance = new CrashHandler();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册为默认的未捕获异常处理器，系统原有的处理器保留用于兜底
     */
    public void init(Context context) {
        // Keeps the application context so that the long-lived singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
        // Must be read before the replacement on the next line, or this handler would be stored as
        // its own fallback.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setCrashCallback(CrashCallback crashCallback) {
        mCrashCallback = crashCallback;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Converted once and reused for both the log and the file.
        String stackTrace = Log.getStackTraceString(throwable);
        LogUtil.e("CrashHandler", "thread=" + thread.getName() + "\n" + stackTrace);
        // Runs before the callback or default handler, so the trace is on disk even if the process
        // ends right after.
        saveCrashInfo(stackTrace);
        // The app handles the crash itself only if the callback says so; otherwise the system
        // handler ends the process as usual.
        if (mCrashCallback != null && mCrashCallback.isHandlerCrashBySelf()) {
            mCrashCallback.handlerCrash();
        } else if (mDefaultHandler != null) {
            // When no previous handler exists and the callback does not take over, nothing else
            // happens after the log and the file.
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * 保存Crash信息，文件名为发生时间，如 crash_20240101_120000.log
     */
    private void saveCrashInfo(String stackTrace) {
        // All exceptions are caught, so a failed write cannot stop the crash from being passed on
        // to the callback or the default handler.
        try {
            File dir = new File(mContext.getCacheDir(), CRASH_DIR);
            if (!dir.exists()) {
                // The result is ignored; if the directory cannot be made, the FileWriter below
                // throws and the catch logs it.
                dir.mkdirs();
            }
            // The name has one-second precision, built as "crash_", the local time in
            // yyyyMMdd_HHmmss, and ".log".
            String fileName = "crash_" + DateUtil.dateToString(new Date(), "yyyyMMdd_HHmmss") + ".log";
            FileWriter writer = new FileWriter(new File(dir, fileName));
            try {
                writer.write(stackTrace);
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            LogUtil.e("CrashHandler", "saveCrashInfo e=" + e.toString());
        }
    }

    /**
     * 由Application实现，决定Crash后是否自行处理（如重启App）
     */
    public interface CrashCallback {

        void handlerCrash();

        /**
         * Checked first on every crash; handlerCrash runs only when this returns true.
         */
        boolean isHandlerCrashBySelf();
    }
}
