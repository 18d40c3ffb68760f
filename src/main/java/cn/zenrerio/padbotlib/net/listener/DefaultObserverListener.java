/*
 * Callback base for a request result: subclasses handle success, while a failure code or a thrown
 * exception is shown as a toast by default.
 */
package cn.zenrerio.padbotlib.net.listener;

import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.net.handler.ErrorCodeDefaultHandler;
import cn.zenrerio.padbotlib.net.handler.ExceptionDefaultHandler;

public abstract class DefaultObserverListener<T extends BaseResult>{


    abstract public void onSuccess(T t);

    /**
     * Subclasses may override this to handle a failure result themselves instead of showing the
     * default toast.
     */
    public void onFailed(T t){
        ErrorCodeDefaultHandler.handleErrorCode(t.getMessageCode());
    }


    public void onError(Throwable throwable) {
        ExceptionDefaultHandler.handleException(throwable);
    }

}
