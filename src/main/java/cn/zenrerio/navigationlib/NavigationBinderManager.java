/*
 * Keeps one process-wide binding to a remote binder-pool service and hands out binders from it by
 * id. Creating the singleton starts the bind. A successful connection stores the pool proxy, links
 * a death recipient, clears the retry state and notifies every registered listener. If the remote
 * binder dies, the manager binds again. If bindService is refused, it retries on a main-looper
 * handler every 2 seconds, up to 5 times. Until a connection succeeds, getBinder returns null.
 */
package cn.zenrerio.navigationlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import cn.zenrerio.componentnavigation.INavigationBinderPool;
import cn.zenrerio.navigationlib.listener.NavigationBinderPoolConnectionListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description: 绑定服务管理类
 */

public class NavigationBinderManager {
    private static final String TAG = "NavigationBinderManager";
    /**
     * Pool proxy. It stays null until the first onServiceConnected, which is why getBinder checks
     * it before querying.
     */
    private INavigationBinderPool mBinderPool;
    /**
     * volatile is required by the double-checked locking in getInsance, so other threads never see
     * a partly constructed instance.
     */
    private volatile static NavigationBinderManager sInstance = null;
    /**
     * Holds the application context, not the caller's, so the long-lived singleton does not keep a
     * caller's Activity alive.
     */
    private Context mContext;
    /**
     * A copy-on-write list, so listeners can be added or removed while onServiceConnected is
     * iterating, without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<NavigationBinderPoolConnectionListener> mConnectionListenerlist;
    private static final String SERVICE_PACKAGE = "cn.zenrerio.padbotnavigation";
    private static final String SERVICE_CLASS_NAME = "cn.zenrerio.componentnavigation.service.NavigationBinderPoolService";

    /**
     * The same connection object is passed to every bindService call, including each retry and
     * each rebind after binder death.
     */
    private ServiceConnection mBinderPoolConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("PadBotNavigation", "onServiceConnected。。。");
            // Clears any queued retry so it cannot bind again, and resets the counter so a later
            // failure gets the full 5 retries.
            connectSuccess = true;
            retryConnectHandler.removeCallbacksAndMessages(null);
            currentRetryConnectCount = 0;
            mBinderPool = INavigationBinderPool.Stub.asInterface(service);
            try {
                // Registers the death recipient so that binderDied runs if the service process
                // dies; a RemoteException here is only printed.
                mBinderPool.asBinder().linkToDeath(mBinderPoolDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Only listeners registered at this moment are called; one added later must check
            // isConnectSuccess instead of waiting for a callback.
            for (NavigationBinderPoolConnectionListener item : mConnectionListenerlist) {
                item.onNavigationBinderPoolConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private IBinder.DeathRecipient mBinderPoolDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e("PadBotNavigation", "binder died.");
            // Unlinks from the dead binder before binding again, so a fresh connection links a new
            // death recipient to the new proxy.
            mBinderPool.asBinder().unlinkToDeath(mBinderPoolDeathRecipient, 0);
            connectSuccess = false;
            connectBinderPoolService();
        }
    };

    private boolean connectSuccess;
    private int currentRetryConnectCount;
    private Handler retryConnectHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay between bind retries, in milliseconds.
     */
    private static final int CYCLE_RETRY_CONNECT = 2 * 1000;
    /**
     * Maximum number of retries. Together with the first attempt, at most 6 bindService calls are
     * made per failure run.
     */
    private static final int COUNT_RETRY_CONNECT = 5;

    /**
     * Uses double-checked locking. The context is read only when the instance is first created and
     * is ignored on later calls.
     */
    public static NavigationBinderManager getInsance(Context context) {
        if (sInstance == null) {
            synchronized (NavigationBinderManager.class) {
                if (sInstance == null) {
                    sInstance = new NavigationBinderManager(context);
                }
            }
        }
        return sInstance;
    }

    private NavigationBinderManager(Context context) {
        mContext = context.getApplicationContext();
        mConnectionListenerlist = new CopyOnWriteArrayList<NavigationBinderPoolConnectionListener>();
        // The bind begins inside the constructor, so the first getInsance call starts the
        // connection.
        connectBinderPoolService();
    }

    /**
     * Synchronized because it is reached from the constructor, from the main-looper retry runnable
     * and from the death recipient's thread.
     */
    private synchronized void connectBinderPoolService() {
        Intent serviceIntent = new Intent();
        serviceIntent.setComponent(new ComponentName(SERVICE_PACKAGE, SERVICE_CLASS_NAME));
        // A false result means the system did not accept the bind request. A true result is
        // confirmed only later, in onServiceConnected.
        boolean isResult = mContext.bindService(serviceIntent, mBinderPoolConnection, Context.BIND_AUTO_CREATE);
        Log.e("PadBotNavigation", "connectBinderPoolService  result=" + isResult);
        if (isResult == false) {
            // Drops any pending retry, so at most one retry is queued at a time.
            retryConnectHandler.removeCallbacksAndMessages(null);
            // Trace: the count starts at 0 and each failure posts a retry that increments it.
            // After the run that sets it to 5 also fails, 5 < 5 is false and retrying stops.
            if (currentRetryConnectCount < COUNT_RETRY_CONNECT) {
                retryConnectHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("SerialPort", "currentRetryConnectCount=" + currentRetryConnectCount);
                        currentRetryConnectCount++;
                        connectBinderPoolService();
                    }
                }, CYCLE_RETRY_CONNECT);
            }
        }
    }

    /**
     * 根据BinderId获取对应的Binder
     *
     * @param binderId BinderId
     * @return reurn Binder
     */
    public IBinder getBinder(int binderId) {
        // Returns null if the pool is not connected yet or the remote query throws. The id is
        // forwarded unchanged to queryBinder.
        IBinder binder = null;
        try {
            if (mBinderPool != null) {
                binder = mBinderPool.queryBinder(binderId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return binder;
    }

    /**
     * 是否连接成功
     *
     * @return
     */
    public boolean isConnectSuccess() {
        // Set true in onServiceConnected and false when the binder dies.
        return connectSuccess;
    }

    /**
     * 添加绑定服务监听类
     *
     * @param listener
     */
    public void addNavigationBinderPoolConnectionListener(NavigationBinderPoolConnectionListener listener) {
        // The contains check keeps each listener, compared by equals, registered at most once.
        if (mConnectionListenerlist.contains(listener) == false) {
            mConnectionListenerlist.add(listener);
        }
    }

    /**
     * 移除绑定服务监听类
     *
     * @param listener
     */
    public void removeNavigationBinderPoolConnectionListener(NavigationBinderPoolConnectionListener listener) {
        if (mConnectionListenerlist.contains(listener)) {
            mConnectionListenerlist.remove(listener);
        }
    }

    /**
     * 打开地图设置界面
     */
    public void openMapSettingActivity() {
        // Opens an activity in the fixed navigation package. Any failure, such as the activity not
        // being installed, is caught and only printed.
        try {
            ComponentName cn = new ComponentName("cn.zenrerio.padbotnavigation", "cn.zenrerio.padbotnavigation.MainActivity");
            Intent intent = new Intent();
            intent.setComponent(cn);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. Since
            // mContext holds the application context, the flag is normally set.
            if (mContext instanceof Activity == false) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
