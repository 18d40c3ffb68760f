/*
 * Checks whether a runtime permission is granted and, when it is not, opens this app's system
 * settings page so the user can grant it there.
 */
package cn.zenrerio.padbotlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * 权限工具
 */
public class PermissionUtil {

    public static boolean checkPermission(Context context, String permission) {
        // This only reports the current grant state and never asks the user.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 跳转到本App的系统设置详情页，由用户手动开启权限
     */
    public static void jumpPermissionPage(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme plus this app's own package name makes the settings screen open on
        // this app's details.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
