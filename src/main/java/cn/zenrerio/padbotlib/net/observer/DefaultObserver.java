/*
 * Forwards each result to a DefaultObserverListener: a message code of 10000 goes to onSuccess,
 * any other code to onFailed, and stream errors to onError, while completion is ignored and no UI
 * is touched.
 */
package cn.zenrerio.padbotlib.net.observer;

import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.net.listener.DefaultObserverListener;

/**
 * 功能：默认数据处理器
 * 1、响应结果除了compeleted均通过回调进行处理
 * 2、error异常处理
 */

public class DefaultObserver<T extends BaseResult> extends BaseObserver<T> {

    private DefaultObserverListener mListener;

    public DefaultObserver(DefaultObserverListener<T> mListener){
        this.mListener = mListener;
    }

    @Override
    public void onNext(T t) {
        // Only an exact 10000 counts as success, and every other code, including zero, is reported
        // through onFailed.
        if (t.getMessageCode() == 10000){
            if (mListener != null){
                mListener.onSuccess(t);
            }
        } else {
            if (mListener != null){
                mListener.onFailed(t);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mListener != null){
            mListener.onError(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
