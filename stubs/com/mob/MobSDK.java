// Stand-in for the MobSDK entry point (com.mob.MobSDK) shared by ShareSDK and SMSSDK. No vendor
// service is reached; init only records the app key.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    private static String appKey;

    public static void init(Context context, String key, String secret) {
        appKey = key;
        Log.i("MobSDK", "init appKey=" + appKey);
    }
}
