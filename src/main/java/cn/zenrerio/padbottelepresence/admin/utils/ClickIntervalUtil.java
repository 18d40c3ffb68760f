/*
 * Debounces clicks with one shared timestamp: isDoubleClick returns true when it is called 700 ms
 * or less after the previous call. Every call also resets the timestamp, so a steady stream of
 * taps stays rejected.
 */
package cn.zenrerio.padbottelepresence.admin.utils;

/**
 * 点击事件间隔控制
 */
public class ClickIntervalUtil {

    private static long lastClickTime;

    /**
     * 要求两个点击之间的间隔大于设定值
     */
    private static final int SPACE_TIME = 700;

    /**
     * 两次点击时间间隔不能小于SPACE_TIME
     */
    public synchronized static boolean isDoubleClick() {

        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTime;

        lastClickTime = time;

        return (timeInterval <= SPACE_TIME);
    }
}
