/*
 * Reflects one request's state on an IBaseView page: onSubscribe switches to the loading layout, a
 * 10000 result switches to the normal layout before the listener's onSuccess, and any other code
 * or a stream error switches to the error layout with an error tip before onFailed or onError.
 * loadingTip is read only in onSubscribe, so setLoadingTip must run before subscribing.
 */
package cn.zenrerio.padbotlib.net.observer;

import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbotlib.net.handler.ErrorCodeMsgProvider;
import cn.zenrerio.padbotlib.net.handler.ExceptionMsgProvider;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.utils.StringUtil;

import io.reactivex.disposables.Disposable;

/**
 * 功能：基础页面loading状态显示
 */

public class LoadingPageObserver<T extends BaseResult> extends BaseObserver<T> {

    private IBaseView baseView;

    private SuccessObserverListener listener;

    private String errorTip;

    private String loadingTip;

    public LoadingPageObserver(IBaseView baseView, SuccessObserverListener<T> l){
        this.baseView = baseView;
        this.listener = l;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (baseView != null){
            baseView.showLoadingLayout();
            // A null or empty loadingTip leaves the view's own tip unchanged.
            if (StringUtil.isNotEmpty(loadingTip)){
                baseView.setLoaddingTip(loadingTip);
            }
        }
    }

    @Override
    public void onNext(T data) {
        if (data.getMessageCode() == 10000){
            if (baseView != null){
                baseView.showNormalLayout();
                if (listener != null){
                    listener.onSuccess(data);
                }
            }
        }else {
            if (baseView != null){
                baseView.showErrorLayout();
                // The failure tip comes from errorTip when set, otherwise from the message code
                // alone, and unlike the dialog observers the server's msg text is not consulted.
                if (StringUtil.isNotEmpty(errorTip)){
                    baseView.setErrorTip(errorTip);
                }else {
                    String message = ErrorCodeMsgProvider.getErrorMessage(data.getMessageCode());
                    baseView.setErrorTip(message);
                }
                if (listener != null){
                    listener.onFailed(data);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null){
            baseView.showErrorLayout();
            // For errors, a missing errorTip falls back to a text derived from the exception.
            if (StringUtil.isNotEmpty(errorTip)){
                baseView.setErrorTip(errorTip);
            }else {
                String message = ExceptionMsgProvider.getExceptionMessage(e);
                baseView.setErrorTip(message);
            }
            if (listener != null){
                listener.onError(e);
            }
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Returns the raw type, so chaining loses the generic parameter.
     */
    public LoadingPageObserver setErrorTip(String errorTip){
        this.errorTip = errorTip;
        return this;
    }

    public LoadingPageObserver setLoadingTip(String loadingTip){
        this.loadingTip = loadingTip;
        return this;
    }
}
