/*
 * Picks the SMSSDK country entry for the device. The operator code comes from the network
 * operator, or from the SIM operator when that is empty, and is looked up with
 * SMSSDK.getCountryByMCC. When no code is available or the lookup gives null, the entry SMSSDK
 * returns for "42" is used instead.
 */
package cn.zenrerio.padbottelepresence.admin.utils;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.smssdk.SMSSDK;

public class CountryCodeUtil {
    /**
     * 从当前手机中获取对应国家码
     *
     * @param tm TelephonyManager
     * @return 返回当前国家的名称和国家码
     */
    public static String[] getCurrentCountry(TelephonyManager tm) {
        String[] country = null;
        String mcc = getMCC(tm);
        if (!TextUtils.isEmpty(mcc)) {
            country = SMSSDK.getCountryByMCC(mcc);
        }
        if(null == country){
            Log.w("SMSSDK", "no country found by MCC: " + mcc);
            country = SMSSDK.getCountry("42");
        }
        return country;
    }

    /**
     * 获取用户手机MCC码
     *
     * @param tm TelephonyManager
     * @return MCC
     */
    private static String getMCC(TelephonyManager tm) {
        String mcc = tm.getNetworkOperator();
        if (!TextUtils.isEmpty(mcc)) {
            return mcc;
        }
        return tm.getSimOperator();
    }
}
