/*
 * Shows a LoadingDialog while one request runs and reports its outcome as a toast instead of a
 * dialog message: onSubscribe stores the Disposable and shows the dialog, and onNext or onError
 * shows a toast, dismisses the dialog and then calls the SuccessObserverListener. Cancelling the
 * dialog comes back through onCancelLoadding and disposes the subscription. Success and failure
 * texts are read only when a result or error arrives.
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
import cn.zenrerio.padbotlib.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * APP统一数据处理器Toast
 * 功能：需要用到Toast统一处理的接口请求
 */

public class LoadingDialogToastObserver<T extends BaseResult> extends BaseObserver<T> implements LoaddingCancelListener {

    private LoadingDialog mLoadingDialog;

    private SuccessObserverListener listener;

    private String loaddingMsg = "";

    private String successMsg = "";

    private String failedMsg = "";

    public LoadingDialogToastObserver(Context context, SuccessObserverListener<T> listener){
        this.listener = listener;
        // Registering this object as the cancel listener lets a dialog cancel dispose the request.
        mLoadingDialog = new LoadingDialog(context);
        //设置dialog可取消
        mLoadingDialog.setProgressCancelListener(this);
        //设置dialog外部不可取消
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        LogUtil.d(TAG,"onSubscribe");
        super.onSubscribe(d);
        // Storing the Disposable in the base before showing the dialog lets a cancel dispose it
        // right away.
        showLoadingDialog();
    }

    @Override
    public void onNext(T data) {
        // The dialog here always closes with a plain dismiss, even when no listener is set, and
        // any success text goes to a toast shown before the listener runs.
        if (data.getMessageCode() == 10000){
            if (listener != null){
                if (StringUtil.isNotEmpty(successMsg)){
                    ToastUtil.show(successMsg);
                }
                mLoadingDialog.dismiss();
                listener.onSuccess(data);
            } else {
                mLoadingDialog.dismiss();
            }
        } else {
            // Toast text is chosen in order: failedMsg, then the server's msg, then a text looked
            // up from the code, e.g. with no failedMsg and an empty msg for code 10001 the toast
            // shows getErrorMessage(10001).
            if (StringUtil.isNotEmpty(failedMsg)){
                ToastUtil.show(failedMsg);
            } else {
                if (StringUtil.isNotEmpty(data.getMsg())){
                    ToastUtil.show(data.getMsg());
                } else {
                    ToastUtil.show(ErrorCodeMsgProvider.getErrorMessage(data.getMessageCode()));
                }
            }
            mLoadingDialog.dismiss();
            if (listener != null){
                listener.onFailed(data);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors toast failedMsg if set, otherwise a text derived from the exception, then close
        // the dialog before the listener is told.
        if (StringUtil.isNotEmpty(failedMsg)){
            ToastUtil.show(failedMsg);
        }else {
            ToastUtil.show(ExceptionMsgProvider.getExceptionMessage(e));
        }

        mLoadingDialog.dismiss();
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
        // Called by the dialog on user cancel, and disposing the subscription stops the request
        // from delivering further events.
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
    public LoadingDialogToastObserver<T> setLoaddingMsg(String loaddingMsg){
        LogUtil.d(TAG,"setLoaddingMsg");
        this.loaddingMsg = loaddingMsg;
        mLoadingDialog.setMessage(loaddingMsg);

        return this;
    }

    /**
     * Read only in onNext on success, so it must be set before the result arrives.
     */
    public LoadingDialogToastObserver<T> setSuccessMsg(String successMsg){
        this.successMsg = successMsg;
        return this;
    }

    public LoadingDialogToastObserver<T> setFailedMsg(String failedMsg){
        this.failedMsg = failedMsg;
        return this;
    }

    public LoadingDialogToastObserver<T> setCancelable(boolean cancelable){
        mLoadingDialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Overrides the constructor's setting, which disallows cancelling by touching outside the
     * dialog.
     */
    public LoadingDialogToastObserver<T> setCanceledOnTouchOutside(boolean cancelableOut){
        mLoadingDialog.setCanceledOnTouchOutside(cancelableOut);
        return this;
    }
}
