/*
 * Immutable event holding one extra message string received from the other party, readable only
 * through its getter.
 */
package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 接收对方发给的额外信息事件
 */

public class OnReceiveCallExtraMessageEvent {

    private String message;

    public OnReceiveCallExtraMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
