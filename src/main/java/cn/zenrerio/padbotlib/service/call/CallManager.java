/*
 * Gives callers one access point for calls, messages, video and recording, and forwards every
 * method unchanged to a strategy held in a static field. setCallManager must supply that strategy
 * before any other method runs, because each forwarding call dereferences it and a null field
 * raises NullPointerException. Because the field is static, one strategy serves the whole process,
 * and replacing it redirects all later calls.
 */
package cn.zenrerio.padbotlib.service.call;

import android.view.SurfaceView;

import cn.zenrerio.padbotlib.service.call.listener.OnAuthenticateListener;
import cn.zenrerio.padbotlib.service.call.listener.OnCallStatusListener;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageReceiveListener;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageSendStatusListener;
import cn.zenrerio.padbotlib.service.call.listener.OnSwitchCameraOfProvidingExternalVideoDataListener;

public class CallManager {
	/*
	单例模型
	 */
	private static volatile CallManager sInstance;
	private CallManager (){}
	/**
	 * Double-checked locking on the volatile field builds the instance once even under concurrent
	 * first calls, and the private constructor leaves this method as the only way to create it.
	 */
	public static CallManager getInstance(){
		if(sInstance == null){
			synchronized(CallManager.class){
				if(sInstance == null){
					sInstance = new CallManager();
				}
			}
		}
		return sInstance;
	}
	/*
	引入策略模式
	 */
	private static ICallManagerStrategy sManager;
	/**
	 * A null argument is ignored, so the previous strategy, or none, stays in place; passing a new
	 * one does not call destroy on the old one.
	 */
	public void setCallManager(ICallManagerStrategy aManager){
		if(aManager != null){
			sManager = aManager;
		}
	}

	/*
	策略模式，主要作用是显示声明初始化和销毁操作
	 */
	public void init(){
		sManager.init();
	}
	/**
	 * Forwarded as is; nothing here clears the strategy, so calls made after destroy still reach
	 * it.
	 */
	public void destroy(){
		sManager.destroy();
	}

	public void configCallOptions(CallOptions callOptions) {
		sManager.configCallOptions(callOptions);
	}

	/**
	 * 鉴权
	 * @param listener 鉴权回调
	 */
	public void authenticate(String appId, String appKey, OnAuthenticateListener listener) {
		sManager.authenticate(appId, appKey, listener);
	}

	/**
	 * 拨打电话
	 */
	public void sendCall(String receiver, String ext) throws Exception {
		// Exceptions from the strategy pass straight through to the caller, as they do for the
		// other throwing call controls below.
		sManager.sendCall(receiver, ext);
	}

	/**
	 * 同意通话
	 */
	public void agreeCall() throws Exception {
		sManager.agreeCall();
	}

	/**
	 * 结束通话
	 */
	public void endCall() throws Exception {
		sManager.endCall();
	}

	/**
	 * 拒绝通话
	 */
	public void rejectCall() throws Exception {
		sManager.rejectCall();
	}

	public void setDisplayScaleMode(SurfaceView aView,DisplayScaleMode aMode){
		sManager.setDisplayScaleMode(aView,aMode);
	}

	public void switchCamera() {
		sManager.switchCamera();
	}

	public void setEnableExternalVideoData(boolean enable) {
		sManager.setEnableExternalVideoData(enable);
	}

	/**
	 * No size or rotation checks happen here; the frame bytes and metadata go to the strategy
	 * exactly as given.
	 */
	public void transferVideoWithExternalData(byte[] data, int width, int height, int rotation) {
		sManager.transferVideoWithExternalData(data, width, height, rotation);
	}
	public void setLocalVideoViewMirror(int aType){
		sManager.setLocalVideoViewMirror(aType);
	}

	public void sendTxtMessage(String receiver, String content, OnMessageSendStatusListener aListener){
		sManager.sendTxtMessage(receiver, content, aListener);
	}
	public void sendCmdMessage(String receiver, String content, OnMessageSendStatusListener aListener){
		sManager.sendCmdMessage(receiver, content, aListener);
	}
	public void sendImageMessage(String receiver, boolean isOrigin, String path, OnMessageSendStatusListener aListener){
		sManager.sendImageMessage(receiver, isOrigin, path, aListener);
	}
	public void pauseVoiceTransfer() throws Exception {
		sManager.pauseVoiceTransfer();
	}
	public void resumeVoiceTransfer() throws Exception {
		sManager.resumeVoiceTransfer();
	}
	public void pauseVideoTransfer() throws Exception {
		sManager.pauseVideoTransfer();
	}
	public void resumeVideoTransfer() throws Exception {
		sManager.resumeVideoTransfer();
	}

	public void setDispaly(SurfaceView local, SurfaceView remote) {
		sManager.setDispaly(local, remote);
	}
	public void startRecordVideo(String path){
		sManager.startRecordVideo(path);
	}
	public String stopRecordVideo(){
		// The result comes straight from the strategy; this layer neither stores the path given to
		// startRecordVideo nor compares the two.
		return sManager.stopRecordVideo();
	}
	public void addMessageReceiveListener(OnMessageReceiveListener aListener){
		sManager.addMessageReceiveListener(aListener);
	}
	public void removeMessageReceiveListener(OnMessageReceiveListener aListener){
		sManager.removeMessageReceiveListener(aListener);
	}
	public void addCallStatusListener(OnCallStatusListener listener) {
		sManager.addCallStatusListener(listener);
	}
	public void removeCallStatusListener(OnCallStatusListener listener) {
		sManager.removeCallStatusListener(listener);
	}

	public void addSwitchCameraOfProvidingExternalVideoDataListener(OnSwitchCameraOfProvidingExternalVideoDataListener listener) {
		sManager.addSwitchCameraOfProvidingExternalVideoDataListener(listener);
	}

	/**
	 * Takes no argument, unlike the other remove methods, so which listeners are dropped is up to
	 * the strategy.
	 */
	public void removeSwitchCameraOfProvidingExternalVideoDataListener() {
		sManager.removeSwitchCameraOfProvidingExternalVideoDataListener();
	}
}
