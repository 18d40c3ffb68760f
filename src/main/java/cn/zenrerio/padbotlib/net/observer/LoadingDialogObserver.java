/*
 * Ties a LoadingDialog to one request: the constructor builds the dialog and blocks outside-touch
 * cancelling, onSubscribe shows it, and a result or error closes it with a success or failure text
 * before the SuccessObserverListener is called. Cancelling the dialog comes back through
 * onCancelLoadding to dispose the subscription. Success and failure texts are read only when a
 * result or error arrives, so the fluent setters belong before subscribing.
 */
package cn.zenrerio.padbotlib.net.observer;

import android.content.Context;

import cn.zenrerio.padbotlib.dialog.LoadingDialog;
import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.net.handler.ErrorCodeMsgProvider;
import cn.zenrerio.padbotlib.net.handler.ExceptionMsgProvider;
import cn.zenrerio.padbotlib.net.listener.LoaddingCancelListener;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;

import io.reactivex.disposables.Disposable;

/**
 * APP统一数据处理器
 * 功能：loading统一处理
 */

public class LoadingDialogObserver<T extends BaseResult> extends BaseObserver<T> implements LoaddingCancelListener {

    private LoadingDialog mLoadingDialog;

    private SuccessObserverListener listener;

    private String loaddingMsg = "";

    private String successMsg = "";

    private String failedMsg = "";

    public LoadingDialogObserver(Context context, SuccessObserverListener<T> l){
        this.listener = l;
        // Registering this object as the cancel listener is what lets a dialog cancel reach the
        // subscription.
        mLoadingDialog = new LoadingDialog(context);
        //设置dialog可取消
        mLoadingDialog.setProgressCancelListener(this);
        //设置dialog外部不可取消
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        LogUtil.d(TAG,"onSubscribe");
        // The Disposable is stored before the dialog appears, so a cancel from the dialog can
        // already dispose it.
        super.onSubscribe(d);
        showLoadingDialog();
    }

    @Override
    public void onNext(T data) {
        if (data.getMessageCode() == 10000){
            if (listener != null){
                if (StringUtil.isNotEmpty(successMsg)){
                    mLoadingDialog.dismissSuccessed(successMsg);
                }else {
                    mLoadingDialog.dismiss();
                }
                listener.onSuccess(data);
            }
        } else {
            // Failure text is chosen in order: the caller's failedMsg, then the server's own msg,
            // then a text looked up from the code, e.g. with no failedMsg and an empty msg for
            // code 10001 the dialog shows getErrorMessage(10001).
            if (StringUtil.isNotEmpty(failedMsg)){
                mLoadingDialog.dismissFailed(failedMsg);
            } else {
                if (StringUtil.isNotEmpty(data.getMsg())){
                    mLoadingDialog.dismissFailed(data.getMsg());
                } else {
                    String message = ErrorCodeMsgProvider.getErrorMessage(data.getMessageCode());
                    mLoadingDialog.dismissFailed(message);
                }
            }
            if (listener != null){
                listener.onFailed(data);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors use failedMsg if set, else a text derived from the exception, and the dialog
        // closes before the listener hears of it.
        if (StringUtil.isNotEmpty(failedMsg)){
            mLoadingDialog.dismissFailed(failedMsg);
        }else {
            String message = ExceptionMsgProvider.getExceptionMessage(e);
            mLoadingDialog.dismissFailed(message);
        }
        if (listener != null){
            listener.onError(e);
        }
    }

    @Override
    public void onComplete() {
        LogUtil.d(TAG,"onComplete: ");
    }

    @Override
    public void onCancelLoadding() {
        // Called by the dialog when the user cancels it, and disposing the subscription stops the
        // request from delivering further events.
        LogUtil.d(TAG,"onCancelLoadding");
        cancleDisposable();
    }

    /**
     * 显示dialog
     */
    private void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }

    }

    /**
     * Unlike the other message setters, this one writes into the dialog at once instead of being
     * read later.
     */
    public LoadingDialogObserver<T> setLoaddingMsg(String loaddingMsg){
        LogUtil.d(TAG,"setLoaddingMsg");
        this.loaddingMsg = loaddingMsg;
        mLoadingDialog.setMessage(loaddingMsg);

        return this;
    }

    /**
     * Read only in onNext on success, so it must be set before the result arrives.
     */
    public LoadingDialogObserver<T> setSuccessMsg(String successMsg){
        this.successMsg = successMsg;
        return this;
    }

    public LoadingDialogObserver<T> setFailedMsg(String failedMsg){
        this.failedMsg = failedMsg;
        return this;
    }

    public LoadingDialogObserver<T> setCancelable(boolean cancelable){
        mLoadingDialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Overrides the constructor's setting, which disallows cancelling by touching outside the
     * dialog.
     */
    public LoadingDialogObserver<T> setCanceledOnTouchOutside(boolean cancelableOut){
        mLoadingDialog.setCanceledOnTouchOutside(cancelableOut);
        return this;
    }
}
