/*
 * Signals that switching the other party's camera succeeded, with a boolean set at construction
 * marking whether it is the wide-angle camera.
 */
package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 切换对方摄像头成功事件
 */

public class OnSwitchOppositeCameraSuccessEvent {

    private boolean isWideAngleCamera;

    public OnSwitchOppositeCameraSuccessEvent(boolean isWideAngleCamera) {
        this.isWideAngleCamera = isWideAngleCamera;
    }

    public boolean isWideAngleCamera() {
        return isWideAngleCamera;
    }
}
