/*
 * Callback that NavigationBinderManager runs each time the binder pool connects.
 */
package cn.zenrerio.navigationlib.listener;

/**
 * @Description:导航绑定管理类监听接口
 */

public interface NavigationBinderPoolConnectionListener {
    void onNavigationBinderPoolConnected();
}
