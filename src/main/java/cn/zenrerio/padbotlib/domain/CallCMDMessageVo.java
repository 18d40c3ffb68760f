/*
 * Holds a call command as a type code plus an optional message string. It is built only through
 * its constructors and read through getters, so it cannot change after creation.
 */
package cn.zenrerio.padbotlib.domain;

/**
 * 通话中收发的指令消息，以JSON形式作为环信指令消息的内容
 */

public class CallCMDMessageVo {

    /**
     * 指令类型，见CallCMDMessageTypeConstants
     */
    private int type;

    /**
     * 指令内容，各类型自行约定格式
     */
    private String message;

    /**
     * 不带内容的指令，message为null，不出现在JSON中
     */
    public CallCMDMessageVo(int type) {
        this.type = type;
    }

    /**
     * Use this constructor when the command carries content.
     */
    public CallCMDMessageVo(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
