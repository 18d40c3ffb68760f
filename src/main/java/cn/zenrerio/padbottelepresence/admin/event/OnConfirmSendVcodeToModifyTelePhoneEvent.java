package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 确认发送短信验证码修改电话号码事件
 */

public class OnConfirmSendVcodeToModifyTelePhoneEvent {
}
