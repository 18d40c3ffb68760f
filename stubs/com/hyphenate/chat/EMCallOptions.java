// Stand-in for the Hyphenate (Easemob) SDK's call settings (com.hyphenate.chat.EMCallOptions).
// Nothing is encoded or streamed, so the settings are only kept.
package com.hyphenate.chat;

/**
 * Only the resolution can be read back here; the frame-rate, bitrate, sample-rate, rotation and
 * external-data settings are kept but nothing reads them, whereas the SDK applies them to its
 * calls.
 */
public class EMCallOptions {

    private int videoWidth = 640;
    private int videoHeight = 480;
    private int maxVideoFrameRate;
    private int maxVideoKbps;
    private int minVideoKbps;
    private int audioSampleRate;
    private int rotation;
    private boolean enableExternalVideoData;

    public void setVideoResolution(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public int getVideoResolutionWidth() {
        return videoWidth;
    }

    public int getVideoResolutionHeight() {
        return videoHeight;
    }

    public void setMaxVideoFrameRate(int maxVideoFrameRate) {
        this.maxVideoFrameRate = maxVideoFrameRate;
    }

    public void setMaxVideoKbps(int maxVideoKbps) {
        this.maxVideoKbps = maxVideoKbps;
    }

    public void setMinVideoKbps(int minVideoKbps) {
        this.minVideoKbps = minVideoKbps;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setEnableExternalVideoData(boolean enable) {
        enableExternalVideoData = enable;
    }
}
