/*
 * Event that carries the push client id once it has been received, so subscribers can pick it up.
 */
package cn.zenrerio.padbotlib.event;

/**
 * 接受到个推的cid后，以该事件通知。
 */

public class OnGetuiClientIdReceivedEvent {

    private String clientID;

    public OnGetuiClientIdReceivedEvent(String clientID) {
        this.clientID = clientID;
    }

    public String getClientID() {
        return clientID;
    }
}
