/*
 * Immutable event carrying a single integer voice level, set once by the constructor and read
 * through its getter.
 */
package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 语音控制事件
 */

public class OnControlVoiceLevelEvent {

    private int voiceLevel;

    public OnControlVoiceLevelEvent(int voiceLevel) {
        this.voiceLevel = voiceLevel;
    }

    public int getVoiceLevel() {
        return voiceLevel;
    }
}
