/*
 * Listener notified when the PadBot camera switches while external video data is being provided.
 */
package cn.zenrerio.padbotlib.service.call.listener;

/**
 * PadBot端采集视频源时切换前后置摄像头的回调，用于页面显示相应的变化
 */
public interface OnSwitchCameraOfProvidingExternalVideoDataListener {

    void onSwitchCameraOfProvidingExternalVideoData();
}
