/*
 * Contract for presenters that hold, release and expose one view of type T.
 */
package cn.zenrerio.padbotlib.framework.presenter;

import cn.zenrerio.padbotlib.framework.view.IBaseView;

public interface IBasePresenter<T extends IBaseView> {

    void attachView(T iView);

    void detachView();

    boolean isAttachView();

    T getView();

}
