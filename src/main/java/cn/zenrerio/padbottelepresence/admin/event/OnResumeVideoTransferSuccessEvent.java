package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 恢复视频传输成功事件
 */

public class OnResumeVideoTransferSuccessEvent {
}
