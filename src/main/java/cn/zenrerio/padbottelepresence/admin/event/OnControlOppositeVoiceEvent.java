/*
 * Carries an x and y offset for the voice-control popup as plain ints with getters and setters, so
 * the event can be built empty and filled in afterwards or built with both values at once.
 */
package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 对方语音控制事件
 */

public class OnControlOppositeVoiceEvent {

    private int voiceControlPopopOffsetX;
    private int voiceControlPopopOffsetY;

    /**
     * Leaves both offsets at their default of 0 until the setters are called.
     */
    public OnControlOppositeVoiceEvent() {
    }

    public OnControlOppositeVoiceEvent(int voiceControlPopopOffsetX, int voiceControlPopopOffsetY) {
        this.voiceControlPopopOffsetX = voiceControlPopopOffsetX;
        this.voiceControlPopopOffsetY = voiceControlPopopOffsetY;
    }

    public int getVoiceControlPopopOffsetX() {
        return voiceControlPopopOffsetX;
    }

    public int getVoiceControlPopopOffsetY() {
        return voiceControlPopopOffsetY;
    }

    public void setVoiceControlPopopOffsetX(int voiceControlPopopOffsetX) {
        this.voiceControlPopopOffsetX = voiceControlPopopOffsetX;
    }

    public void setVoiceControlPopopOffsetY(int voiceControlPopopOffsetY) {
        this.voiceControlPopopOffsetY = voiceControlPopopOffsetY;
    }
}
