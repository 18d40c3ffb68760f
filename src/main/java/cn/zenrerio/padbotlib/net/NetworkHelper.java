/*
 * Tracks device connectivity as process-wide state and reports it through EventManager events.
 * checkNetworkConnection reads the active network and sets mIsWifiConnected. For Wi-Fi or mobile
 * it also starts a telephony signal-strength listener and a ping-based reachability check. The
 * listener turns each GSM signal reading into a 0–4 level and posts it, while the ping result is
 * stored in mIsNetworkOnline and posted as OnNetworkOnlineEvent. The telephony manager, the
 * listener and the ping subscription are held in fields, so each new call replaces the previous
 * one rather than adding another.
 */
package cn.zenrerio.padbotlib.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbotlib.event.OnNetworkConnectionMonitorEvent;
import cn.zenrerio.padbotlib.event.OnNetworkOnlineEvent;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class NetworkHelper {
    // 网络是否连接，true：好用，false：不可用
    public static boolean mIsNetworkOnline;
    /**
     * Set only by checkNetworkConnection; the signal listener also reads it to choose the first
     * argument of each event it posts.
     */
    public static boolean mIsWifiConnected;
    private static final String TAG = "NetworkHelper";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile NetworkHelper sInstance;
    /**
     * Static and replaced on each listenMobileNetwok call; cancelListenLitDb uses these two fields
     * to unregister the current listener.
     */
    private static TelephonyManager telephonyManager;
    private static PhoneStateListener MyPhoneListener;
    /**
     * Subscription of the latest ping check, disposed before a new one starts.
     */
    private Disposable mDisposable;


    private NetworkHelper() {
    }

    public static NetworkHelper getInstance() {
        if (sInstance == null) {
            synchronized (NetworkHelper.class) {
                if (sInstance == null) {
                    sInstance = new NetworkHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 检查网络连接，打开耗流量监测
     *
     * @param context
     */
    public void checkNetworkConnection(Context context) {

        //网络连接工具类
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network; that path also unregisters the signal
        // listener before posting code 4.
        NetworkInfo info = manager.getActiveNetworkInfo();

        if (info != null) {
            if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                // Wi-Fi also starts the mobile signal listener, whose events then carry the Wi-Fi
                // flag. A connected network of any other type falls through both branches, posts
                // nothing and leaves mIsWifiConnected unchanged.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    mIsWifiConnected = true;
                    LogUtil.d(TAG, "连上wifi");
                    EventManager.post(new OnNetworkConnectionMonitorEvent(1, getWifiSingal(context), true));
                    listenMobileNetwok(context);
                    checkNetworkOnline();
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mIsWifiConnected = false;
                    LogUtil.d(TAG, "连上移动网络");
                    listenMobileNetwok(context);
                    checkNetworkOnline();
                }

            } else {
                // Connected-but-unusable state: the flag is cleared and code 4 is posted, but the
                // signal listener stays registered.
                mIsWifiConnected = false;
                LogUtil.d(TAG, "网络断开");
                EventManager.post(new OnNetworkConnectionMonitorEvent(4));
            }
        } else {
            mIsWifiConnected = false;
            cancelListenLitDb();
            EventManager.post(new OnNetworkConnectionMonitorEvent(4));
        }
    }

    /**
     * 返回当前位置的wifi信号强度等级(0--4)
     *
     * @param context
     * @return
     */
    public int getWifiSingal(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wm.getConnectionInfo();
        // Stays 0 when no BSSID is reported and when the level is 0; levels 1 to 4 pass through
        // unchanged, e.g. calculateSignalLevel returning 3 yields 3.
        int singal = 0;
        String wifiMacAddress = wi.getBSSID();
        if (wifiMacAddress != null) {
            // 5个可能的wifi信号强度级别
            int signalLevel = WifiManager.calculateSignalLevel(wi.getRssi(), 5);
            LogUtil.d(TAG, "signalLevel : " + signalLevel);
            if (1 == signalLevel) {
                // 最差
                singal = 1;
            } else if (2 == signalLevel) {
                singal = 2;
            } else if (3 == signalLevel) {
                singal = 3;
            } else if (4 == signalLevel) {
                // 最好
                singal = 4;
            }
        }
        return singal;
    }

    /**
     * 监听手机网络情况
     */
    public void listenMobileNetwok(Context context) {
        // Unregisters any earlier listener first, so repeated calls do not leave two listeners
        // posting events.
        cancelListenLitDb();
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        MyPhoneListener = new PhoneStateListener() {
            @Override
            public void onCellLocationChanged(CellLocation location) {
                //得到基站信息
                int cid;
                if (location instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
                    cid = gsmCellLocation.getCid();

                } else if (location instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
                    cid = cdmaCellLocation.getBaseStationId();
                } else {
                    return;
                }
            }

            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                super.onServiceStateChanged(serviceState);
            }

            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                String string = signalStrength.toString();
                String[] params = string.split(" ");

                //GSM 信号强度(ASU)，换算成 dBm
                int asu = signalStrength.getGsmSignalStrength();
                // ASU to dBm: 2 * ASU - 113. For example, ASU 15 gives -83 dBm (level 4) and ASU 8
                // gives -97 dBm (level 2). An unknown value (99) maps to level 0.
                int singal = asu == 99 ? Integer.MIN_VALUE : 2 * asu - 113;
                if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {// 4g网络 最佳范围   >-90dBm 越大越好
                    LogUtil.d(TAG, "网络======Detail:" + string);
                    EventManager.post(new OnNetworkConnectionMonitorEvent(mIsWifiConnected ? 3
                            : 2,getMobileSingal(singal), false));
                } else {
                    EventManager.post(new OnNetworkConnectionMonitorEvent(mIsWifiConnected ? 3
                            : 2,getMobileSingal(singal), false));
                }
                super.onSignalStrengthsChanged(signalStrength);
            }
        };
        // Only signal-strength changes are subscribed, so onCellLocationChanged and
        // onServiceStateChanged are not driven by this registration.
        telephonyManager.listen(MyPhoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * 取消手机信号强度监听
     */
    public void cancelListenLitDb() {
        // Does nothing before any listener has been registered; both statics stay set afterwards,
        // so a later call repeats the unregister.
        if (null != telephonyManager && null != MyPhoneListener) {
            telephonyManager.listen(MyPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * 网络是否真的好用
     */
    public void checkNetworkOnline(){
        // Disposing the previous subscription means its pending result is not delivered, so a
        // slower earlier ping will not overwrite a newer result.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        LogUtil.e("start checkNetworkOnline");
        // The start timestamp is taken here, so the logged duration covers scheduling as well as
        // the full ping.
        final long startTime = new Date().getTime();
        mDisposable = Observable.create((ObservableEmitter<Boolean> emitter) -> {
            Runtime runtime = Runtime.getRuntime();
            try {
                // Runs the system ping with three packets on an io thread. waitFor blocks until
                // the process exits, exit code 0 counts as online, and any exception reports
                // offline.
                Process ipProcess = runtime.exec("ping -c 3 " + BaseConstants.NETWORK_CHECK_HOST);
                int exitValue = ipProcess.waitFor();
                emitter.onNext(exitValue == 0);
            } catch (Exception e) {
                LogUtil.e("checkNetworkOnline exception= " + e.toString());
                e.printStackTrace();
                emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                LogUtil.e("checkNetworkOnline result:" + result + "，耗时＝" + (new Date().getTime() - startTime));
                // Stored before posting, so event handlers that read mIsNetworkOnline see the new
                // value.
                mIsNetworkOnline = result;

                EventManager.post(new OnNetworkOnlineEvent(result));
            }
        });
    }

    /**
     * 返回当前连接的wifi的SSID（去掉引号），否则返回空串
     * @return
     */
    public String getWlanSsid(Context context) {
        String ssid = "";// default for SSID
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null)
            return ssid;
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info != null) {
            String rawSsid = info.getSSID();
            // Strips one pair of surrounding double quotes, e.g. "abc" becomes abc. A name not
            // wrapped in quotes, or one of two characters or fewer, leaves the empty default.
            if (rawSsid.length() > 2 && rawSsid.charAt(0) == '"'
                    && rawSsid.charAt(rawSsid.length() - 1) == '"') {
                ssid = rawSsid.substring(1, rawSsid.length() - 1);
            }
        }
        return ssid;
    }

    /***
     * 将手机的信号转成等级
     *
     * @param sigSize
     */

    private int getMobileSingal(int sigSize) {
        int resId = 0;
        // Thresholds are checked from strongest down, so each band is a half-open range: -90 dBm
        // gives 3, -105 gives 1, and anything below -110, including Integer.MIN_VALUE for unknown,
        // gives 0.
        if (-85 <= sigSize) {
            resId = 4;
        } else if (-95 <= sigSize) {
            resId = 3;
        } else if (-100 <= sigSize) {
            resId = 2;
        } else if (-110 <= sigSize) {
            resId = 1;
        } else {
            resId = 0;
        }
        return resId;
    }

}
