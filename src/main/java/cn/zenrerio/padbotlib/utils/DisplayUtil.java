/*
 * Screen helpers: dp to px, window size, system bar heights read from framework dimension
 * resources, a navigation bar check, and a width-based density override. setCustomDensity rewrites
 * the DisplayMetrics of both the application and the given Activity so that dp-based layouts scale
 * with screen width.
 */
package cn.zenrerio.padbotlib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 屏幕尺寸与适配工具
 */
public class DisplayUtil {

    /**
     * Densities of the device before any adaptation, taken from the system resources so repeated
     * setCustomDensity calls always start from the same values.
     */
    private static final DisplayMetrics SYSTEM_METRICS = Resources.getSystem().getDisplayMetrics();

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest. Example: 10 dp at density 2.75 is 27.5 +
        // 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（像素），取不到时为0
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimen, hence the fallback to 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 导航栏高度（像素），取不到时为0
     */
    public static int getNavigationBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 是否显示了虚拟导航栏：屏幕真实尺寸大于应用可用尺寸
     */
    public static boolean hasNavBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        Point size = new Point();
        display.getRealSize(realSize);
        display.getSize(size);
        // getSize leaves out system decorations such as the navigation bar, so a smaller size on
        // either axis means one is shown.
        return realSize.y > size.y || realSize.x > size.x;
    }

    /**
     * 按设计图宽度适配：屏幕宽度始终等于datumDp个dp，application与activity的density一起修改
     */
    public static void setCustomDensity(Activity activity, Application application, int datumDp) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // The font scale the user chose stays in effect.
        float scaledRatio = SYSTEM_METRICS.scaledDensity / SYSTEM_METRICS.density;
        // Example: 1080 px wide with datumDp 360 gives density 3.0, densityDpi 480, and with a
        // system font ratio of 1.15 a scaledDensity of 3.45.
        float targetDensity = (float) appMetrics.widthPixels / datumDp;
        float targetScaledDensity = targetDensity * scaledRatio;
        int targetDensityDpi = (int) (160 * targetDensity);

        appMetrics.density = targetDensity;
        appMetrics.scaledDensity = targetScaledDensity;
        appMetrics.densityDpi = targetDensityDpi;

        // The Activity's resources have their own metrics, so they are set too to keep views
        // inflated there in step with the application.
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = targetDensityDpi;
    }
}
