package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 切换对方摄像头事件
 */

public class OnSwitchOppositeCameraEvent {
}
