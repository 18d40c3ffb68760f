package cn.zenrerio.componentnavigation;

import cn.zenrerio.componentnavigation.domain.CruiseStatus;
import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.MoveStatus;
import cn.zenrerio.componentnavigation.domain.RobotCruisePathVoListResult;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.componentnavigation.listener.INavigationBinderListener;

/**
 * Navigation binder: map and target point data, robot status, navigation and cruise control.
 */
interface INavigationBinder {
    IndoorMapVoListResult getMapAndTargetPointInfo();

    RobotCruisePathVoListResult getCurrentMapPathInfo();

    void addNavigateListener(INavigationBinderListener listener);

    void removeNavigateListener(INavigationBinderListener listener);

    LocateStatus getLocateStatus();

    MoveStatus getMoveStatus();

    CruiseStatus getCruiseStatus();

    RobotTargetPointVo getNearestTargetPoint(in List<RobotTargetPointVo> xys);

    void autoRelocate();

    void isMandateTargetPointWaitingTime(boolean isMandateTargetPointWaitingTime);

    void isReturnPathData(boolean isPathData);

    void startNavigateToTargetCoordinate(int targetX, int targetY, int targetTheta);

    void startNavigateToTargetPoint(in RobotTargetPointVo robotTargetPointVo);

    int startNavigateToTargetPointByName(String pointName);

    void startNavigateToCharge();

    void startNavigateToNextTargetPoint();

    void stopNavigate();

    void pauseNavigate();

    void resumeNavigate();

    int startCruise(int pathId);

    int startCruiseByPathId(String mapId, int pathId);

    int startCyclingCruise();

    int startCyclingCruiseByPathId(String mapId);

    void isShowCruiseButton(boolean isShow);

    void setDisplayOrientation(int displayOrientation);
}
