package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 通话网络中断事件
 */

public class OnCallNetworkErrorEvent {
}
