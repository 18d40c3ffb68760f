package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 收到通话心跳事件
 */

public class OnReceiveCallBeartHeartEvent {
}
