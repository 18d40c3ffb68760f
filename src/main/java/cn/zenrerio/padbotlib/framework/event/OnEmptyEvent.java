package cn.zenrerio.padbotlib.framework.event;

/**
 * 空事件处理
 */

public class OnEmptyEvent {
}
