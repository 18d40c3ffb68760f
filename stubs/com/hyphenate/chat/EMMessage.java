// Stand-in for the Hyphenate (Easemob) SDK's message (com.hyphenate.chat.EMMessage): a type, a
// sender, a receiver and one body.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;

public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    private final Type type;
    private String from;
    private String to;
    private EMMessageBody body;
    private EMCallBack statusCallback;

    private EMMessage(Type type) {
        this.type = type;
    }

    /**
     * From stays null until EMChatManager.sendMessage sets it, unlike the SDK, which fills in the
     * logged-in user when the message is created.
     */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    /** A message arriving from the far end; give it a sender, a receiver and a body. */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(Type.TXT);
        message.setTo(to);
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        EMMessage message = new EMMessage(Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File(imagePath));
        body.setSendOriginalImage(sendOriginalImage);
        message.setTo(to);
        message.addBody(body);
        return message;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }
}
