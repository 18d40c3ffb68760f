/*
 * Stand-in for the binder pool of the robot's navigation service (see NavigationBinderPoolService).
 */
package cn.zenrerio.componentnavigation.service;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import cn.zenrerio.componentnavigation.INavigationBinderPool;
import cn.zenrerio.navigationlib.constants.NavigateConstants;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands out the navigation binder. A binder living in the caller's own process never dies, so the
 * death recipients are kept here and kill() plays the service process being killed.
 */
public class NavigationBinderPool extends INavigationBinderPool.Stub {

    private final NavigationBinderImpl mNavigationBinder = new NavigationBinderImpl();
    private final CopyOnWriteArrayList<DeathRecipient> mDeathRecipients = new CopyOnWriteArrayList<DeathRecipient>();
    private boolean mDead;

    @Override
    public IBinder queryBinder(int binderCode) throws RemoteException {
        if (mDead) {
            throw new DeadObjectException();
        }
        return binderCode == NavigateConstants.BINDER_NAVIGATION ? mNavigationBinder : null;
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) {
        mDeathRecipients.add(recipient);
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        return mDeathRecipients.remove(recipient);
    }

    /**
     * Kills the simulated service process: later calls fail and every linked recipient is told,
     * as the system does when a remote process dies.
     */
    public void kill() {
        mDead = true;
        for (DeathRecipient recipient : mDeathRecipients) {
            recipient.binderDied();
        }
    }
}
