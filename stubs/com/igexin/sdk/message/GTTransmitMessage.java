// Stand-in for Getui's pass-through message (com.igexin.sdk.message.GTTransmitMessage).
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
