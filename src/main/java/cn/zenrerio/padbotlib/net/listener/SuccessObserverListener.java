/*
 * Callback base that needs only onSuccess; failures and errors are ignored unless overridden.
 */
package cn.zenrerio.padbotlib.net.listener;

import cn.zenrerio.padbotlib.domain.BaseResult;

public abstract class SuccessObserverListener<T extends BaseResult> {

    public abstract void onSuccess(T t);

    public void onFailed(T t){

    }

    public void onError(Throwable throwable) {

    }
}
