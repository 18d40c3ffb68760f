package cn.zenrerio.padbotlib.utils;

import android.util.Log;

/**
 * 日志工具，不带tag的方法使用App的tag。A null message is logged as "null" instead of making
 * android.util.Log throw.
 */
public class LogUtil {

    /**
     * Used until the application sets its own tag with initAppTag.
     */
    private static String sAppTag = "padbotlib";

    public static void initAppTag(String appTag) {
        sAppTag = appTag;
    }

    public static void d(String msg) {
        Log.d(sAppTag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(sAppTag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(sAppTag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(sAppTag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
