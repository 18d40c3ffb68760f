package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 截屏事件
 */

public class OnCaptureScreenEvent {
}
