/*
 * Checks two app-wide behaviours under Robolectric: recovery from a crash, and how connectivity
 * broadcasts become EventBus events. In the crash test, an uncaught exception on a background
 * thread finishes the welcome screen and kills the process. It also leaves an alarm that reopens
 * WelcomeActivity about half a second later. The network test registers a nested Events subscriber
 * on the default bus and sends a connected, then a disconnected, Wi-Fi broadcast. It drains the
 * main looper after each broadcast before asserting. The online result arrives later, so it is
 * waited for instead.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbotlib.event.OnNetworkConnectionMonitorEvent;
import cn.zenrerio.padbotlib.event.OnNetworkOnlineEvent;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Restart after a crash and the connectivity broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CrashAndNetworkTest extends AppTestCase {

    @Test
    public void crashRestartsAppAtWelcomeAfterHalfASecond() throws Exception {
        WelcomeActivity welcome = launch();
        // crashedAt is read before the thread starts and restartedBy after join, so together they
        // bracket the crash; with 1000 and 1003 the alarm must fall within 1500 to 1503.
        long crashedAt = System.currentTimeMillis();
        // Throwing on a separate thread sends the exception to the thread's default
        // uncaught-exception handler rather than to JUnit in the test thread.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        // join makes the handler's work finish before any assertion runs.
        crashing.join();
        long restartedBy = System.currentTimeMillis();

        assertTrue(welcome.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) welcome.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm restart = alarms.peekNextScheduledAlarm();
        // Set for 500 ms after the moment of the crash.
        assertTrue(restart.triggerAtTime >= crashedAt + 500 && restart.triggerAtTime <= restartedBy + 500);
        // Firing the alarm sends its intent, which the shadow application records as the next
        // started activity.
        alarms.fireAlarm(restart);
        Intent started = shadowOf(welcome.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * A Wi-Fi connection is posted and then found online by pinging the check host (this machine in
     * the tests); a lost connection is posted too. Nothing in the app listens to these events.
     */
    @Test
    public void connectionChangesArePosted() {
        Context app = launch().getApplication();
        Events events = new Events();
        EventBus.getDefault().register(events);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The NetworkInfo travels in the EXTRA_NETWORK_INFO extra of the connectivity broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        // Idling the main looper delivers the broadcast and the monitor event it posts before the
        // assertion reads index 0.
        ShadowLooper.idleMainLooper();
        assertEquals(BaseConstants.NETWORK_CONNECTION_TYPE_WIFI, events.monitor.get(0).getConnectionType());
        waitFor("the online check", () -> !events.online.isEmpty());
        assertEquals(Arrays.asList(true), events.online);

        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, lost));
        ShadowLooper.idleMainLooper();
        // Exactly two monitor events are expected, one per broadcast; a third would mean one
        // broadcast was reported twice.
        assertEquals(2, events.monitor.size());
        assertEquals(BaseConstants.NETWORK_CONNECTION_TYPE_NONE, events.monitor.get(1).getConnectionType());
    }

    /** Collects the connection events the app posts. */
    public static class Events {
        final List<OnNetworkConnectionMonitorEvent> monitor = new ArrayList<>();
        /**
         * A copy-on-write list lets the waiting test read it while the subscriber may still be
         * adding.
         */
        final List<Boolean> online = new CopyOnWriteArrayList<>();

        /**
         * EventBus picks between the two onEvent methods by parameter type.
         */
        @Subscribe
        public void onEvent(OnNetworkConnectionMonitorEvent event) {
            monitor.add(event);
        }

        @Subscribe
        public void onEvent(OnNetworkOnlineEvent event) {
            online.add(event.isOnline());
        }
    }
}
