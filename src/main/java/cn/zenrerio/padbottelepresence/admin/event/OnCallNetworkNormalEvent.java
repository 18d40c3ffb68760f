package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 通话网络正常事件
 */

public class OnCallNetworkNormalEvent {
}
