/*
 * Callbacks a presenter uses to drive its screen: loading, error and normal layouts with their tip
 * texts, toasts, reload, and an RxLifecycle transformer that ties Rx streams to the view's
 * lifecycle.
 */
package cn.zenrerio.padbotlib.framework.view;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseView {
    /**
     * describe:设置加载提示
     */
    void setLoaddingTip(String text);

    /**
     * describe:Toast提示
     */
    void showToast(String text);

    /**
     * describe:Toast提示
     */
    void showToast(int msgResId);

    /**
     * describe:重新载入
     */
    void reload();

    /**
     * describe:设置错误信息
     */
    void setErrorTip(String errorMsg);

    /**
     * describe:显示加载中布局
     */
    void showLoadingLayout();

    /**
     * describe:显示错误布局
     */
    void showErrorLayout();

    /**
     * describe:显示正常显示布局
     */
    void showNormalLayout();

    /**
     * describe:绑定生命周期
     */
    <V> LifecycleTransformer<V> bindToRxLifeCycle();
}
