package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 开始录制视频事件
 */

public class OnStartRecordVideoEvent {
}
