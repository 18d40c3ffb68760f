/*
 * Mutable event payload pairing an integer count type with its display text; the constructor sets
 * both, and either can be changed later through its setter.
 */
package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 邀请点击确定选项事件
 */

public class OnConfirmInvitationCountEvent {

    private int countType;
    private String countText;

    public OnConfirmInvitationCountEvent(int countType, String countText) {
        this.countType = countType;
        this.countText = countText;
    }

    public int getCountType() {
        return countType;
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }
}
