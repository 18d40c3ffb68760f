/*
 * Static helpers for the app's own package and process: reading the version name, finding the
 * current process name by pid, scheduling an Activity launch by alarm, and killing the current
 * process. restartAppDelay then exitAppImmediately restarts the App, because the alarm is held by
 * the system and outlives the killed process.
 */
package cn.zenrerio.padbotlib.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.zenrerio.padbotlib.framework.app.BaseApplication;

/**
 * App信息与进程相关工具
 */
public class AppUtil {

    /**
     * 获取版本名称，如 1.0.0。获取失败返回空串。
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("AppUtil", "getVersionName e=" + e.toString());
            return "";
        }
    }

    /**
     * 获取当前进程名，主进程与包名相同。未找到返回空串。
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by pid, since one app can run several processes with different names; an empty
        // string means no entry matched.
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    /**
     * 延时delayMillis毫秒后在新任务中启动clazz，用于配合exitAppImmediately重启App
     */
    public static void restartAppDelay(Class<?> clazz, int delayMillis) {
        Context context = BaseApplication.getAppContext();
        Intent intent = new Intent(context, clazz);
        // NEW_TASK is required to start an Activity from the application context, and CLEAR_TASK
        // drops any existing task so the Activity starts as a fresh root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so if it is asleep the launch happens when it next wakes.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis, pendingIntent);
    }

    /**
     * 立即结束当前进程
     */
    public static void exitAppImmediately() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
