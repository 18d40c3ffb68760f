/*
 * Base for RxJava observers of BaseResult responses: it keeps the Disposable handed over in
 * onSubscribe so subclasses or callers can cancel the subscription later, while subclasses supply
 * onNext, onError and onComplete.
 */
package cn.zenrerio.padbotlib.net.observer;

import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * APP统一数据处理器
 * 功能：数据状态统一处理
 */

public abstract class BaseObserver<T extends BaseResult> implements Observer<T> {

    protected static final String TAG = "BaseObserver";

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    public Disposable getDisposable(){
        return disposable;
    }

    /**
     * Does nothing before onSubscribe has stored a Disposable, or once it is already disposed.
     */
    public void cancleDisposable(){
        if (disposable != null && !disposable.isDisposed()) {
            LogUtil.d(TAG,"取消订阅");
            disposable.dispose();
        }
    }
}
