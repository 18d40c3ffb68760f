package cn.zenrerio.componentnavigation.listener;

import android.graphics.Point;
import cn.zenrerio.componentnavigation.domain.BasicStatus;
import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.NavigationAction;
import cn.zenrerio.componentnavigation.domain.OnCruiseStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.OnMoveStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.RobotCruisePathVoListResult;

/**
 * Callbacks the navigation service makes into a registered listener.
 */
interface INavigationBinderListener {
    void onReceivedPosition(in int[] location, int updateTime);

    void onCruiseStatusChanged(in OnCruiseStatusChangedEvent event);

    void onCruisePathInfoUpdate(in RobotCruisePathVoListResult pathInfoResult);

    void onMoveStatusChanged(in OnMoveStatusChangedEvent event);

    void onMapOrTargetPointInfoUpdate(in IndoorMapVoListResult mapInfoResult);

    void onLocateStatusChanged(in LocateStatus locateStatus);

    void onNavigationActionChanged(in NavigationAction navigationAction);

    void onNavigateInited(in IndoorMapVoListResult mapInfoResult);

    void onClickCustomView(int viewId);

    void onReceivedRobotBasicStatus(in BasicStatus basicStatus);

    void onReceivedPathData(in Point[] allPathPoints);
}
