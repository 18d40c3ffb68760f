/*
 * Immutable event carrying a navigation LocateStatus value; the constructor stores the reference
 * as given and the getter returns it unchanged.
 */
package cn.zenrerio.padbottelepresence.admin.event;

import cn.zenrerio.componentnavigation.domain.LocateStatus;

/**
 * 收到定位是否正常状态事件
 */

public class OnReceiveNavigationLocateStatusEvent {
    private LocateStatus locateStatus;

    public OnReceiveNavigationLocateStatusEvent(LocateStatus locateStatus) {
        this.locateStatus = locateStatus;
    }

    public LocateStatus getLocateStatus() {
        return locateStatus;
    }
}
