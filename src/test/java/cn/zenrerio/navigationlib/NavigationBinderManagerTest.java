/*
 * Tests NavigationBinderManager against a NavigationBinderPoolService that runs inside
 * Robolectric. Each test first registers the service's pool for the navigation component name and
 * then obtains the manager singleton. Connection callbacks and the simulated robot's movement only
 * run when the main looper is idled, so every assertion follows an idle or idleFor call. The tests
 * cover three things: driving to a target point and stopping, the connection listener firing once,
 * and a rebind to a new pool after the first pool's binder dies.
 */
package cn.zenrerio.navigationlib;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.MoveStatus;
import cn.zenrerio.componentnavigation.domain.NavigationAction;
import cn.zenrerio.componentnavigation.domain.OnCruiseStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.OnMoveStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.RobotCruisePathVoListResult;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.componentnavigation.service.NavigationBinderPool;
import cn.zenrerio.componentnavigation.service.NavigationBinderPoolService;
import cn.zenrerio.navigationlib.binder.NavigationBinder;
import cn.zenrerio.navigationlib.constants.NavigateConstants;
import cn.zenrerio.navigationlib.constants.ReturnCode;
import cn.zenrerio.navigationlib.listener.NavigationBinderListener;
import cn.zenrerio.navigationlib.listener.NavigationBinderPoolConnectionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationBinderManagerTest {

    /**
     * Must be the component the manager binds to, or the shadow application would not hand back
     * the registered pool.
     */
    private static final ComponentName SERVICE = new ComponentName("cn.zenrerio.padbotnavigation",
            "cn.zenrerio.componentnavigation.service.NavigationBinderPoolService");

    /**
     * Filled by the navigation listener in the first test, in arrival order, so moveStatuses() can
     * compare the whole sequence at once.
     */
    private final List<OnMoveStatusChangedEvent> moveEvents = new ArrayList<>();
    /**
     * A fresh count for each test instance, raised by the listener that connect() registers each
     * time a pool connects.
     */
    private int connectCount;

    /**
     * The manager is a process-wide singleton, so every test starts and leaves without one.
     */
    @Before
    @After
    public void dropManager() throws Exception {
        // Clearing the static field through reflection makes the next getInsance call build a new
        // manager, so no binding or listener carries over from an earlier test.
        Field instance = NavigationBinderManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Starts a stand-in service and offers its pool under the navigation service's component name.
     */
    private NavigationBinderPool offerService() {
        Intent intent = new Intent().setComponent(SERVICE);
        // setupService runs the service's create lifecycle, and its onBind result is the pool
        // itself, which is why the cast to NavigationBinderPool works.
        NavigationBinderPool pool = (NavigationBinderPool) Robolectric.setupService(NavigationBinderPoolService.class).onBind(intent);
        // From here on, a bindService call for this intent delivers this pool to the caller's
        // connection.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, SERVICE, pool);
        return pool;
    }

    private NavigationBinderManager connect() {
        // Obtaining the instance starts the bind, but the connected callback waits for the main
        // looper, so callers must idle it before using getBinder.
        NavigationBinderManager manager = NavigationBinderManager.getInsance(RuntimeEnvironment.getApplication());
        manager.addNavigationBinderPoolConnectionListener(new NavigationBinderPoolConnectionListener() {
            @Override
            public void onNavigationBinderPoolConnected() {
                connectCount++;
            }
        });
        return manager;
    }

    private List<MoveStatus> moveStatuses() {
        List<MoveStatus> statuses = new ArrayList<>();
        for (OnMoveStatusChangedEvent event : moveEvents) {
            statuses.add(event.getMoveStatus());
        }
        return statuses;
    }

    @Test
    public void navigatesToATargetPointByNameAndStops() throws Exception {
        offerService();
        NavigationBinderManager manager = connect();
        // Delivers onServiceConnected; before this, getBinder has no pool to ask.
        shadowOf(Looper.getMainLooper()).idle();
        NavigationBinder binder = new NavigationBinder(manager.getBinder(NavigateConstants.BINDER_NAVIGATION));

        IndoorMapVoListResult info = binder.getMapAndTargetPointInfo();
        assertEquals(ReturnCode.SUCCESS, info.getMessageCode());
        assertFalse(info.getMapVoList().isEmpty());
        // Index 1 is chosen so the test drives to a point other than the first, which the second
        // half of the test uses.
        RobotTargetPointVo target = info.getTargetPointVoList().get(1);

        binder.addNavigateListener(new NavigationBinderListener() {
            @Override
            public void onMoveStatusChanged(OnMoveStatusChangedEvent event) {
                moveEvents.add(event);
            }

            @Override
            public void onReceivedPosition(int[] location, int updateTime) {
            }

            @Override
            public void onCruiseStatusChanged(OnCruiseStatusChangedEvent event) {
            }

            @Override
            public void onCruisePathInfoUpdate(RobotCruisePathVoListResult pathInfoResult) {
            }

            @Override
            public void onMapOrTargetPointInfoUpdate(IndoorMapVoListResult mapInfoResult) {
            }

            @Override
            public void onLocateStatusChanged(LocateStatus locateStatus) {
            }

            @Override
            public void onNavigationActionChanged(NavigationAction navigationAction) {
            }

            @Override
            public void onNavigateInited(IndoorMapVoListResult mapInfoResult) {
            }
        });
        assertEquals(ReturnCode.SUCCESS, binder.startNavigateToTargetPoint(target.getName()));
        // A minute of simulated time lets the whole move finish, so the arrival event is already
        // recorded when the assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        // One navigation produces exactly three events: the new target is accepted, the robot
        // starts moving, and then it arrives.
        assertEquals(Arrays.asList(MoveStatus.NEW_TARGET, MoveStatus.MOVING, MoveStatus.ARRIVED), moveStatuses());
        OnMoveStatusChangedEvent arrived = moveEvents.get(2);
        // The arrival event carries the target point and the robot's final coordinates, which must
        // match the point taken from the map info.
        assertEquals(target.getName(), arrived.getTargetPoint().getName());
        assertEquals(target.getCoordinateX(), arrived.getCoordinateX());
        assertEquals(target.getCoordinateY(), arrived.getCoordinateY());

        moveEvents.clear();
        binder.startNavigateToTargetPoint(info.getTargetPointVoList().get(0).getName());
        // Three seconds leaves the move to point 0 still under way, so stopNavigate interrupts it.
        // The next assertion therefore expects STOP rather than ARRIVED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        binder.stopNavigate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(MoveStatus.NEW_TARGET, MoveStatus.MOVING, MoveStatus.STOP), moveStatuses());
        // The binder's own status agrees with the last event once the stop has been processed.
        assertEquals(MoveStatus.STOP, binder.getMoveStatus());
    }

    @Test
    public void tellsConnectionListenerOnConnect() {
        offerService();
        NavigationBinderManager manager = connect();
        // The connect callback has only been posted to the main looper at this point, not run yet.
        assertFalse(manager.isConnectSuccess());

        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.isConnectSuccess());
        // Exactly one connection has been reported, which shows the listener is not called twice
        // for one bind.
        assertEquals(1, connectCount);
    }

    @Test
    public void rebindsAfterTheServiceDies() throws Exception {
        NavigationBinderPool first = offerService();
        NavigationBinderManager manager = connect();
        shadowOf(Looper.getMainLooper()).idle();
        // The restarted service offers a new pool under the same name.
        NavigationBinderPool restarted = offerService();

        // Killing the first pool fires its death notice, which marks the manager disconnected
        // right away and queues a new bind.
        first.kill();
        assertFalse(manager.isConnectSuccess());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.isConnectSuccess());
        // The rebind reports through the same listener, so this test instance sees a second
        // connection.
        assertEquals(2, connectCount);
        // After the rebind, getBinder answers from the restarted pool and no longer from the dead
        // one.
        assertSame(restarted.queryBinder(NavigateConstants.BINDER_NAVIGATION),
                manager.getBinder(NavigateConstants.BINDER_NAVIGATION));
    }
}
