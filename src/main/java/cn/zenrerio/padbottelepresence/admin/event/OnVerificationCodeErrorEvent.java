package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 验证码错误事件
 */

public class OnVerificationCodeErrorEvent {
}
