package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 取消目的地事件
 */

public class OnNavigationTargetPointFinishEvent {
}
