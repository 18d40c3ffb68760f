package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 暂停视频传输成功事件
 */

public class OnPauseVideoTransferSuccessEvent {
}
