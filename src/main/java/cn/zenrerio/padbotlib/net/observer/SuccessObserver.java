/*
 * Passes only successful results to a SuccessObserverListener: any code other than 10000 and any
 * stream error go to the shared default handlers, so the listener's onFailed and onError are never
 * called from here.
 */
package cn.zenrerio.padbotlib.net.observer;

import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.net.handler.ErrorCodeDefaultHandler;
import cn.zenrerio.padbotlib.net.handler.ExceptionDefaultHandler;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.utils.LogUtil;

/**
 * APP统一数据处理器
 */

public class SuccessObserver<T extends BaseResult> extends BaseObserver<T> {

    /**
     * Hides the base TAG, so this class logs under its own tag.
     */
    private static final String TAG = "HttpObserver";

    private SuccessObserverListener mListener;

    public SuccessObserver(SuccessObserverListener<T> l){
        this.mListener = l;
    }

    @Override
    public void onNext(T data) {
        if (data.getMessageCode() == 10000){
            if (mListener != null){
                mListener.onSuccess(data);
            }
        } else {
            // Failure handling is left to the code-based default handler, and the listener is not
            // told.
            ErrorCodeDefaultHandler.handleErrorCode(data.getMessageCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(TAG,"onError: " + e.toString());

        ExceptionDefaultHandler.handleException(e);
    }

    @Override
    public void onComplete() {
        LogUtil.d(TAG,"onComplete: ");
    }
}
