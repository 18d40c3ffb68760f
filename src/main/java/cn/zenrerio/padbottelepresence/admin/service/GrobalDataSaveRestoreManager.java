package cn.zenrerio.padbottelepresence.admin.service;

import android.os.Bundle;

/**
 * Saves GrobalDataContainer into an activity's state bundle and puts it back after the process
 * was killed and recreated.
 */
public class GrobalDataSaveRestoreManager {

    private static final String KEY_REMOTE_LOGIN_RESULT = "GrobalData_remoteLoginResult";
    private static final String KEY_IS_CALL_LANDSCAPE_DISPLAY = "GrobalData_isCallLandscapeDisplay";

    private static final GrobalDataSaveRestoreManager sInstance = new GrobalDataSaveRestoreManager();

    private GrobalDataSaveRestoreManager() {
    }

    public static GrobalDataSaveRestoreManager getInstance() {
        return sInstance;
    }

    public void onSaveGrobalData(Bundle outState) {
        outState.putParcelable(KEY_REMOTE_LOGIN_RESULT, GrobalDataContainer.remoteLoginResult);
        outState.putBoolean(KEY_IS_CALL_LANDSCAPE_DISPLAY, GrobalDataContainer.sIsCallLandscapeDisplay);
    }

    /**
     * Every activity recreated from saved state calls this. The data is put back only when the
     * container is empty, i.e. the process was recreated, so a live login is never replaced by an
     * older copy.
     */
    public void onRestoreGrobalData(Bundle savedInstanceState) {
        if (GrobalDataContainer.remoteLoginResult == null) {
            GrobalDataContainer.remoteLoginResult = savedInstanceState.getParcelable(KEY_REMOTE_LOGIN_RESULT);
            GrobalDataContainer.sIsCallLandscapeDisplay = savedInstanceState.getBoolean(KEY_IS_CALL_LANDSCAPE_DISPLAY);
        }
    }
}
