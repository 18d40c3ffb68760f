/*
 * Stand-in for the robot's navigation service (package cn.zenrerio.padbotnavigation), a separate
 * program on the robot that this project only binds to. It drives no robot: it keeps one map with
 * a few target points and moves a simulated robot between them.
 */
package cn.zenrerio.componentnavigation.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binder pool service. Every bind gets the same pool, so all callers share one robot.
 */
public class NavigationBinderPoolService extends Service {

    private final NavigationBinderPool mBinderPool = new NavigationBinderPool();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinderPool;
    }
}
