/*
 * Wraps the navigation AIDL interface behind plain method calls. The constructor converts a raw
 * IBinder, usually one returned by NavigationBinderManager.getBinder, into the interface. Each
 * method forwards its arguments to one remote method and passes the result back unchanged. No
 * method catches anything, so a RemoteException from a dead or failing service reaches the caller.
 * Listener objects passed in are themselves binder stubs, which is how the service sends events
 * back.
 */
package cn.zenrerio.navigationlib.binder;

import android.os.IBinder;
import android.os.RemoteException;

import cn.zenrerio.componentnavigation.INavigationBinder;
import cn.zenrerio.componentnavigation.domain.CruiseStatus;
import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.MoveStatus;
import cn.zenrerio.componentnavigation.domain.RobotCruisePathVoListResult;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.navigationlib.listener.NavigationBinderListener;

import java.util.List;

/**
 * @Description: 导航Binder类
 */

public class NavigationBinder {
    /**
     * AIDL interface. It is the in-process object when the service lives in this process, and a
     * proxy otherwise.
     */
    private INavigationBinder navigationBinder;

    /**
     * The binder must be non-null. Generated asInterface returns null for a null binder, and then
     * every method here would throw NullPointerException.
     */
    public NavigationBinder(IBinder binder) {
        navigationBinder = INavigationBinder.Stub.asInterface(binder);
    }

    /**
     * 获取地图和目标点信息
     */
    public IndoorMapVoListResult getMapAndTargetPointInfo() throws RemoteException {
        return navigationBinder.getMapAndTargetPointInfo();
    }

    /**
     * 获取当前地图巡游路线信息
     *
     * @return
     * @throws RemoteException
     */
    public RobotCruisePathVoListResult getCurrentMapPathInfo() throws RemoteException {
        return navigationBinder.getCurrentMapPathInfo();
    }

    /**
     * 添加接口监听类
     *
     * @param navigationBinderListener
     * @throws RemoteException
     */
    public void addNavigateListener(NavigationBinderListener navigationBinderListener) throws RemoteException {
        // The listener extends the AIDL Stub, so it is marshalled as a binder the service can call
        // back across processes.
        navigationBinder.addNavigateListener(navigationBinderListener);
    }

    /**
     * 移除接口监听类
     *
     * @param navigationBinderListener
     * @throws RemoteException
     */
    public void removeNavigateListener(NavigationBinderListener navigationBinderListener) throws RemoteException {
        // Pass the same listener instance that was added, so the service can match the binder it
        // registered.
        navigationBinder.removeNavigateListener(navigationBinderListener);
    }

    /**
     * 获取定位状态
     *
     * @return
     * @throws RemoteException
     */
    public LocateStatus getLocateStatus() throws RemoteException {
        return navigationBinder.getLocateStatus();
    }

    /**
     * 获取移动状态
     *
     * @return
     * @throws RemoteException
     */
    public MoveStatus getMoveStatus() throws RemoteException {
        return navigationBinder.getMoveStatus();
    }

    /**
     * 获取巡游状态
     *
     * @return
     * @throws RemoteException
     */
    public CruiseStatus getCruiseStatus() throws RemoteException {
        return navigationBinder.getCruiseStatus();
    }

    /**
     * 获取最近的目标点
     *
     * @param xys
     * @return
     * @throws RemoteException
     */
    public RobotTargetPointVo getNearestTargetPoint(List<RobotTargetPointVo> xys) throws RemoteException {
        // The candidate list is marshalled to the service, which chooses and returns one point.
        return navigationBinder.getNearestTargetPoint(xys);
    }

    /**
     * 主动触发重定位
     *
     * @throws RemoteException
     */
    public void autoRelocate() throws RemoteException {
        navigationBinder.autoRelocate();
    }

    /**
     * 设置强制到达目标点是否用等待时间
     *
     * @param isMandateTargetPointWaitingTime
     * @throws RemoteException
     */
    public void isMandateTargetPointWaitingTime(boolean isMandateTargetPointWaitingTime) throws RemoteException {
        navigationBinder.isMandateTargetPointWaitingTime(isMandateTargetPointWaitingTime);
    }

    /**
     * 设置NavigationBinderListener的onReceivedPathData接口是否用回调点阵数据
     *
     * @param isPathData
     * @throws RemoteException
     */
    public void isReturnPathData(boolean isPathData) throws RemoteException {
        navigationBinder.isReturnPathData(isPathData);
    }

    /**
     * 导航至目标坐标
     *
     * @param targetX
     * @param targetY
     * @param targetTheta
     * @throws RemoteException
     */
    public void startNavigateToTargetCoordinate(int targetX, int targetY, int targetTheta) throws RemoteException {
        // Coordinates and heading are passed as raw ints, without range checks on this side.
        navigationBinder.startNavigateToTargetCoordinate(targetX, targetY, targetTheta);
    }

    /**
     * 导航至目标点
     *
     * @param robotTargetPointVo
     * @throws RemoteException
     */
    public void startNavigateToTargetPoint(RobotTargetPointVo robotTargetPointVo) throws RemoteException {
        navigationBinder.startNavigateToTargetPoint(robotTargetPointVo);
    }

    /**
     * 根据名字导航至目标点
     *
     * @param pointName
     * @return 导航结果码
     * @throws RemoteException
     */
    public int startNavigateToTargetPoint(String pointName) throws RemoteException {
        // This overload differs only by parameter type and maps to the remote method
        // startNavigateToTargetPointByName. The int result code is returned unchanged.
        return navigationBinder.startNavigateToTargetPointByName(pointName);
    }

    /**
     * 导航至充电点
     *
     * @throws RemoteException
     */
    public void startNavigateToCharge() throws RemoteException {
        navigationBinder.startNavigateToCharge();
    }

    /**
     * 导航至下一个目标点
     *
     * @throws RemoteException
     */
    public void startNavigateToNextTargetPoint() throws RemoteException {
        navigationBinder.startNavigateToNextTargetPoint();
    }

    /**
     * 中断导航
     *
     * @throws RemoteException
     */
    public void stopNavigate() throws RemoteException {
        navigationBinder.stopNavigate();
    }

    /**
     * 暂停导航
     *
     * @throws RemoteException
     */
    public void pauseNavigate() throws RemoteException {
        navigationBinder.pauseNavigate();
    }

    /**
     * 恢复导航
     *
     * @throws RemoteException
     */
    public void resumeNavigate() throws RemoteException {
        navigationBinder.resumeNavigate();
    }

    /**
     * 导航巡游，根据pathID
     *
     * @param pathId
     * @return 导航结果码
     * @throws RemoteException
     */
    public int startCruise(int pathId) throws RemoteException {
        // Returns the service's int result code without interpreting it.
        return navigationBinder.startCruise(pathId);
    }

    /**
     * 导航巡游，根据mapId,pathId
     *
     * @param mapId
     * @param pathId
     * @return 导航结果码
     * @throws RemoteException
     */
    public int startCruise(String mapId, int pathId) throws RemoteException {
        // This overload maps to the remote startCruiseByPathId, passing the map id first and the
        // path id second.
        return navigationBinder.startCruiseByPathId(mapId, pathId);
    }

    /**
     * 循环巡游
     *
     * @return 导航结果码
     * @throws RemoteException
     */
    public int startCyclingCruise() throws RemoteException {
        // Takes no arguments. The remote side chooses which cruise to cycle.
        return navigationBinder.startCyclingCruise();
    }

    /**
     * 循环巡游, 根据mapId
     *
     * @param mapId
     * @return 导航结果码
     * @throws RemoteException
     */
    public int startCyclingCruise(String mapId) throws RemoteException {
        // Forwards the map id to the remote startCyclingCruiseByPathId and returns its code
        // unchanged.
        return navigationBinder.startCyclingCruiseByPathId(mapId);
    }

    /**
     * 设置巡游或循环巡游时是否显示控件按钮
     *
     * @param isShow
     * @throws RemoteException
     */
    public void isShowCruiseButton(boolean isShow) throws RemoteException {
        navigationBinder.isShowCruiseButton(isShow);
    }

    /**
     * 设置显示方向
     *
     * @param displayOrientation
     * @throws RemoteException
     */
    public void setDisplayOrientation(int displayOrientation) throws RemoteException {
        // The orientation int is forwarded unchanged; its accepted values are defined by the
        // service.
        navigationBinder.setDisplayOrientation(displayOrientation);
    }
}
