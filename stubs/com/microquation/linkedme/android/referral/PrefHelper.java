// Stand-in for LinkedME's settings helper (com.microquation.linkedme.android.referral.PrefHelper).
// The device lists it serves (brands and models that may wake only this app, with their start type)
// name this device, started with startActivity ("0").
package com.microquation.linkedme.android.referral;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.microquation.linkedme.android.LinkedME;

public class PrefHelper {

    private static final PrefHelper INSTANCE = new PrefHelper();

    public static void DebugInner(String message) {
        Log.i(LinkedME.TAG, String.valueOf(message));
    }

    public static PrefHelper getInstance(Context context) {
        return INSTANCE;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getStartType() {
        return "0";
    }
}
