// Stand-in for the Bugly upgrade module (com.tencent.bugly.beta.Beta). The real one asks its maker's
// servers for a newer version; this one only logs the request.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Log.i("Bugly", "checkUpgrade manual=" + isManual + " silence=" + isSilence + " (no upgrade service)");
    }
}
