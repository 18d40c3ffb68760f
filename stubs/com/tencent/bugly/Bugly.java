// Stand-in for the Bugly crash-report SDK entry point (com.tencent.bugly.Bugly). The real SDK sends
// crash reports to its maker's servers; this one only logs that it was set up.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "init appId=" + appId + " debug=" + isDebug + " (crash reports are not sent anywhere)");
    }
}
