package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 重新定位事件
 */

public class OnNavigationRelocateEvent {
}
