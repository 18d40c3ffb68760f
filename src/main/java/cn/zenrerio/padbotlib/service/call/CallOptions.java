/*
 * A mutable settings holder for video size, frame rate, bitrate bounds, audio sample rate and
 * rotation, handed to CallManager.configCallOptions.
 */
package cn.zenrerio.padbotlib.service.call;

public class CallOptions {

    /**
     * 视频宽度
     */
    public int videoWidthResolution;
    /**
     * 视频高度
     */
    public int videoHeightResolution;
    /**
     * 视频最大帧率
     */
    public int maxVideoFrameRate;
    /**
     * 视频最大码率（note：kbps≠KB/s）
     */
    public int maxVideoKbps;
    /**
     * 视频最小码流（note：kbps≠KB/s） 
     */
    public int minVideoKbps;
    /**
     * 音频采样率
     */
    public int audioSampleRate;
    /**
     * 视频旋转角度
     */
    public int rotation;

    /**
     * Fields start at 0 and change only through the chained setters, each of which returns this;
     * e.g. build().videoWidthResolution(640).videoHeightResolution(480) gives 640 by 480 with
     * every other field still 0.
     */
    public static CallOptions build(){
        return new CallOptions();
    }

    public CallOptions videoWidthResolution(int aRes){
        this.videoWidthResolution = aRes;
        return this;
    }
    public CallOptions videoHeightResolution(int aRes){
        this.videoHeightResolution = aRes;
        return this;
    }
    public CallOptions maxVideoFrameRate(int aFps){
        this.maxVideoFrameRate = aFps;
        return this;
    }
    public CallOptions maxVideoKbps(int aKbps){
        this.maxVideoKbps = aKbps;
        return this;
    }
    public CallOptions minVideoKbps(int aKbps){
        this.minVideoKbps = aKbps;
        return this;
    }
    public CallOptions audioSampleRate(int aRate){
        this.audioSampleRate = aRate;
        return this;
    }
    /**
     * Unlike the other setters, its name differs from the field it sets, rotation.
     */
    public CallOptions rotate(int aRotate){
    	this.rotation = aRotate;
    	return this;
    }
}
