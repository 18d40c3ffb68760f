package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 结束通话事件
 */

public class OnEndCallEvent {
}
