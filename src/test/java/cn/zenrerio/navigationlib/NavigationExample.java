/*
 * Shows the navigation API from a caller's side and prints what happens instead of asserting it.
 * The example registers the service's pool, connects the manager, and reads the maps, target
 * points and current statuses. It then drives to the last target point, sets off for the first one
 * and stops part-way. Move-status changes reach the caller through a NavigationBinderListener, and
 * every step only takes effect once the main looper is idled.
 */
package cn.zenrerio.navigationlib;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import cn.zenrerio.componentnavigation.domain.IndoorMapVo;
import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.NavigationAction;
import cn.zenrerio.componentnavigation.domain.OnCruiseStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.OnMoveStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.RobotCruisePathVoListResult;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.componentnavigation.service.NavigationBinderPoolService;
import cn.zenrerio.navigationlib.binder.NavigationBinder;
import cn.zenrerio.navigationlib.constants.NavigateConstants;
import cn.zenrerio.navigationlib.listener.NavigationBinderListener;
import cn.zenrerio.navigationlib.listener.NavigationBinderPoolConnectionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A caller of the navigation API: connects to the robot's navigation service, reads the map and
 * its target points, drives to a point by name while printing the move-status changes, then sets
 * off for another point and stops.
 * Run with: mvn -q test -Dtest=NavigationExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationExample {

    @Test
    public void navigate() throws RemoteException {
        // On the robot the navigation app offers this service. Here it is the stand-in, offered
        // under the same component name.
        ComponentName service = new ComponentName("cn.zenrerio.padbotnavigation",
                "cn.zenrerio.componentnavigation.service.NavigationBinderPoolService");
        // The intent names only the component, the same way the manager's bind request does, so
        // the two requests match.
        Intent intent = new Intent().setComponent(service);
        // setupService creates the service, and its onBind result is what a later bindService call
        // for this intent receives.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, service,
                Robolectric.setupService(NavigationBinderPoolService.class).onBind(intent));

        // One manager exists per process. Obtaining it starts the bind to the navigation service.
        NavigationBinderManager manager = NavigationBinderManager.getInsance(RuntimeEnvironment.getApplication());
        manager.addNavigationBinderPoolConnectionListener(new NavigationBinderPoolConnectionListener() {
            @Override
            public void onNavigationBinderPoolConnected() {
                System.out.println("Connected to the navigation service");
            }
        });
        // Connection and navigation callbacks arrive on the main looper; idling it lets them run
        // and lets the simulated time pass.
        shadowOf(Looper.getMainLooper()).idle();

        // getBinder returns the sub-binder registered under the navigation name in the connected
        // pool. NavigationBinder wraps it in typed calls, and it only works after the connection
        // idle above.
        NavigationBinder binder = new NavigationBinder(manager.getBinder(NavigateConstants.BINDER_NAVIGATION));
        IndoorMapVoListResult info = binder.getMapAndTargetPointInfo();
        // Resolution is printed in metres per cell, so width times resolution gives a map's extent
        // in metres.
        for (IndoorMapVo map : info.getMapVoList()) {
            System.out.println("Map " + map.getMapName() + ": " + map.getWidth() + " x " + map.getHeight()
                    + " cells of " + map.getResolution() + " m");
        }
        List<RobotTargetPointVo> points = info.getTargetPointVoList();
        for (RobotTargetPointVo point : points) {
            System.out.println("Target point " + point.getName() + " at (" + point.getCoordinateX() + ", "
                    + point.getCoordinateY() + ")");
        }
        // Both statuses are read synchronously from the service before any navigation starts.
        System.out.println("Locate status " + binder.getLocateStatus() + ", move status " + binder.getMoveStatus());

        // Only move-status changes are printed; the other callbacks are left empty.
        NavigationBinderListener listener = new NavigationBinderListener() {
            @Override
            public void onMoveStatusChanged(OnMoveStatusChangedEvent event) {
                System.out.println("Move status " + event.getMoveStatus() + " at (" + event.getCoordinateX() + ", "
                        + event.getCoordinateY() + "), angle " + event.getAngle());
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
        };
        // Events raised after this call are delivered to the listener on the main looper.
        binder.addNavigateListener(listener);

        // The last point is chosen so that the later trip to point 0 goes somewhere else.
        String destination = points.get(points.size() - 1).getName();
        // The return code only says whether the request was accepted. Progress arrives later
        // through the listener.
        System.out.println("Navigate to " + destination + ": return code " + binder.startNavigateToTargetPoint(destination));
        // One minute of simulated time is enough for the printed move to reach its arrival.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        destination = points.get(0).getName();
        System.out.println("Navigate to " + destination + ": return code " + binder.startNavigateToTargetPoint(destination));
        // Three seconds lets the second move begin but not finish, so the stop below interrupts
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Stop");
        binder.stopNavigate();
        // Runs the queued stop so its status change is printed before the listener is removed.
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the listener stops further callbacks to this caller once it has finished.
        binder.removeNavigateListener(listener);
    }
}
