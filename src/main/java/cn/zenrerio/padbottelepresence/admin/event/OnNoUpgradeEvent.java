package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 不更新事件
 */

public class OnNoUpgradeEvent {
}
