package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 触摸地图事件
 */

public class OnTouchMapEvent {
}
