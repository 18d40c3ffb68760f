/*
 * Callback for when the user cancels a loading operation by hand.
 */
package cn.zenrerio.padbotlib.net.listener;

public interface LoaddingCancelListener {

    /**
     * 用户手动取消加载事件监听
     */
    void onCancelLoadding();
}
