// Stand-in for com.zhy.m.permission.MPermissions of the MPermissions library, which no registry serves.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions and reports the outcome through the activity's generated
 * {@code Activity$$PermissionProxy}.
 */
public final class MPermissions {

    private MPermissions() {
    }

    /**
     * Grants right away when every permission is already held, otherwise asks the system. The
     * answer arrives in the activity's onRequestPermissionsResult, which passes it to
     * {@link #onRequestPermissionsResult}.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        PermissionProxy<Activity> proxy = findProxy(activity);
        if (proxy != null) {
            proxy.grant(activity, requestCode);
        }
    }

    /**
     * Calls grant when every result is granted and denied otherwise (an empty result means the
     * request was interrupted).
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionProxy<Activity> proxy = findProxy(activity);
        if (proxy == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    /**
     * The generated proxy of the activity's class, or null for an activity that asks for nothing.
     */
    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> findProxy(Activity activity) {
        try {
            return (PermissionProxy<Activity>) Class.forName(activity.getClass().getName() + "$$PermissionProxy").newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
