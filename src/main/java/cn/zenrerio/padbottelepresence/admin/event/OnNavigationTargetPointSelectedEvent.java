/*
 * Wraps the chosen navigation target as a RobotTargetPointVo reference, stored as given by the
 * constructor and exposed read-only through one getter.
 */
package cn.zenrerio.padbottelepresence.admin.event;

import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;

/**
 * 导航目的地选择
 */

public class OnNavigationTargetPointSelectedEvent {
    private RobotTargetPointVo robotTargetPointVo;

    public OnNavigationTargetPointSelectedEvent(RobotTargetPointVo robotTargetPointVo) {
        this.robotTargetPointVo = robotTargetPointVo;
    }

    public RobotTargetPointVo getRobotTargetPointVo() {
        return robotTargetPointVo;
    }
}
