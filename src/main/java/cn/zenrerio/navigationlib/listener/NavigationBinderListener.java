/*
 * Base class for receiving navigation events from the remote service. Because it extends the AIDL
 * Stub, each instance is itself a binder that the service calls across processes after
 * NavigationBinder.addNavigateListener. Eight callbacks are abstract and must be implemented.
 * Three optional ones default to no-ops. When the service runs in another process, these calls
 * arrive on binder threads, not the main thread.
 */
package cn.zenrerio.navigationlib.listener;

import android.graphics.Point;
import android.os.RemoteException;

import cn.zenrerio.componentnavigation.domain.BasicStatus;
import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.NavigationAction;
import cn.zenrerio.componentnavigation.domain.OnCruiseStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.OnMoveStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.RobotCruisePathVoListResult;
import cn.zenrerio.componentnavigation.listener.INavigationBinderListener;

/**
 * @Description: 导航实现AIDL的监听类
 */

public abstract class NavigationBinderListener extends INavigationBinderListener.Stub {

    @Override
    public abstract void onReceivedPosition(int[] location, int updateTime) throws RemoteException;

    @Override
    public abstract void onCruiseStatusChanged(OnCruiseStatusChangedEvent event) throws RemoteException;

    /**
     * Unlike most callbacks here, this one declares no RemoteException, so implementations cannot
     * throw it.
     */
    @Override
    public abstract void onCruisePathInfoUpdate(RobotCruisePathVoListResult pathInfoResult);

    @Override
    public abstract void onMoveStatusChanged(OnMoveStatusChangedEvent event) throws RemoteException;

    @Override
    public abstract void onMapOrTargetPointInfoUpdate(IndoorMapVoListResult mapInfoResult) throws RemoteException;

    @Override
    public abstract void onLocateStatusChanged(LocateStatus locateStatus) throws RemoteException;

    @Override
    public abstract void onNavigationActionChanged(NavigationAction navigationAction);

    @Override
    public abstract void onNavigateInited(IndoorMapVoListResult mapInfoResult) throws RemoteException;

    /**
     * Optional callbacks are empty by default, so subclasses override only the events they need.
     */
    @Override
    public void onClickCustomView(int viewId) {

    }

    @Override
    public void onReceivedRobotBasicStatus(BasicStatus basicStatus) {

    }

    @Override
    public void onReceivedPathData(Point[] allPathPoints) {

    }


}
