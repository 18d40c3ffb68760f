package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 更新事件
 */

public class OnUpgradeEvent {
}
