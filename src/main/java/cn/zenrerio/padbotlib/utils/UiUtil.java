/*
 * Runs work on the main thread and reads screen metrics. triggerKeyEvent builds on runOnUiThread,
 * so the simulated key press always reaches the top activity on the main thread, whichever thread
 * calls it.
 */
package cn.zenrerio.padbotlib.utils;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import cn.zenrerio.padbotlib.framework.activity.ActivityManager;
import cn.zenrerio.padbotlib.framework.app.BaseApplication;

/**
 * UI线程相关工具
 */
public class UiUtil {

    /**
     * 在主线程执行：当前已是主线程则立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        // Running directly when already on the main looper keeps the call synchronous. From any
        // other thread the runnable is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            BaseApplication.getUiHandler().post(runnable);
        }
    }

    /**
     * 模拟按键：向栈顶Activity发送一次按下与抬起，由当前获得焦点的View处理（如输入框删除或输入数字）
     */
    public static void triggerKeyEvent(int keyCode) {
        runOnUiThread(() -> {
            // If no activity is current, the key press is dropped silently.
            Activity activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity != null) {
                // The down event comes before the up event because views act on the pair. Sending
                // only one may leave a key stuck or never trigger.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            }
        });
    }

    public static int getScreenWidth() {
        // This is in pixels and follows the current orientation, so width and height swap when the
        // device rotates.
        return BaseApplication.getAppResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getAppResources().getDisplayMetrics().heightPixels;
    }
}
