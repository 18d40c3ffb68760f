/*
 * Reacts to connectivity-change broadcasts by reading the attached NetworkInfo, updating the
 * shared static flags NetworkHelper.mIsWifiConnected and mIsNetworkOnline, and posting events
 * through EventManager. A connected, available Wi-Fi network posts a monitor event carrying the
 * Wi-Fi signal and a connected event, then starts the mobile-network listener and runs the online
 * check. A connected mobile network does the same but posts no monitor event. Any other state
 * clears both flags, cancels a listener and posts a monitor event of type NONE.
 */
package cn.zenrerio.padbotlib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbotlib.event.OnNetworkConnectedEvent;
import cn.zenrerio.padbotlib.event.OnNetworkConnectionMonitorEvent;
import cn.zenrerio.padbotlib.net.NetworkHelper;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.LogUtil;

/**
 * 类型改变，和有线相关：android.net.conn.CONNECTIVITY_CHANGE
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("NetworkBroadcastReceiver onReceive");
        // Intents with any other action are ignored entirely, so no flag changes and no events are
        // posted for them.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            //获取到网络变化
            //判断网络断开 还是网络连接
            //如果网络连接   判断是wifi连接还是移动网络连接

            NetworkInfo mNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // When the extra is missing, the else branch clears both flags but posts no event, so
            // subscribers are not told about this case.
            if (mNetworkInfo != null) {
                // Both checks must pass; a network reported CONNECTED but not available is handled
                // as a disconnect.
                if (NetworkInfo.State.CONNECTED == mNetworkInfo.getState() && mNetworkInfo.isAvailable()) {
                    // A connected network of any other type matches neither branch, so the flags
                    // are left unchanged and no event is posted.
                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {  //wifi
                        NetworkHelper.mIsWifiConnected = true;
                        LogUtil.d(TAG, "连上wifi");
                        EventManager.post(new OnNetworkConnectionMonitorEvent(BaseConstants.NETWORK_CONNECTION_TYPE_WIFI, NetworkHelper.getInstance().getWifiSingal(context), true));
                        EventManager.post(new OnNetworkConnectedEvent());
                        NetworkHelper.getInstance().listenMobileNetwok(context);
                        // Called last in each connected branch, after the connected event has gone
                        // out; BaseConstants.NETWORK_CHECK_HOST is the host it pings.
                        NetworkHelper.getInstance().checkNetworkOnline();
                    } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {  //移动网络
                        // Unlike the Wi-Fi branch, no OnNetworkConnectionMonitorEvent is posted
                        // here.
                        NetworkHelper.mIsWifiConnected = false;
                        LogUtil.d(TAG, "连上移动网络");
                        NetworkHelper.getInstance().listenMobileNetwok(context);
                        EventManager.post(new OnNetworkConnectedEvent());
                        NetworkHelper.getInstance().checkNetworkOnline();
                    }
                } else {
                    NetworkHelper.mIsWifiConnected = false;
                    NetworkHelper.mIsNetworkOnline = false;
                    LogUtil.d(TAG, "网络断开");
                    NetworkHelper.getInstance().cancelListenLitDb();
                    EventManager.post(new OnNetworkConnectionMonitorEvent(BaseConstants.NETWORK_CONNECTION_TYPE_NONE));
                }

            } else {     //无网络
                NetworkHelper.mIsWifiConnected = false;
                NetworkHelper.mIsNetworkOnline = false;
            }

        }
    }


}
