/*
 * Holds a pushed message's id, type and content. It has no constructor and no setters, so a JSON
 * parser fills the fields.
 */
package cn.zenrerio.padbotlib.domain;

/**
 * 推送消息，WebSync与个推两个通道收到的JSON都解析为该类
 */

public class PushMessageVo {

    /**
     * 消息id，两个通道可能推送同一条消息，以此去重
     */
    private String id;

    /**
     * 消息类型，见PushConstants
     */
    private String type;

    /**
     * 消息内容，各类型自行约定格式
     */
    private String content;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
