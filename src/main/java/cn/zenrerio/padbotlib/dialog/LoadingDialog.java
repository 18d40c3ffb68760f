/*
 * Loading dialog that shows an animated dot view with an optional message, then can switch to a
 * success or failure icon that animates and closes the dialog by itself. onCreate inflates the
 * layout and initView wires the views and lays them out for the current message. A Handler created
 * by dismissSuccessed or dismissFailed holds the delayed close; cancelling or detaching drops its
 * pending callbacks and nulls it, and the animation-end lambda checks for null before posting.
 */
package cn.zenrerio.padbotlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.net.listener.LoaddingCancelListener;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbotlib.widget.LoaddingDotView;
import cn.zenrerio.padbotlib.widget.PathView;

public class LoadingDialog extends Dialog {
    private static final String TAG = "LoadingDialog";

    private PathView imgSuccess;
    private PathView imgFail;
    private LoaddingDotView loaddingDotView;
    private ConstraintLayout clLoadding;
    private TextView tvMsg;
    /**
     * Starts empty so a dialog built without setMessage shows only the animation; it must be set
     * before the dialog is shown to affect the first layout.
     */
    private String message = "";

    private Handler mHandler;
    /**
     * Posted after the result animation ends to close the dialog.
     */
    private Runnable mDelayDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private LoaddingCancelListener mLoaddingCancelListener;


    public LoadingDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_loadding, null);
        setContentView(view);
        initView(view);
    }

    public void initView(View view) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        imgSuccess = view.findViewById(R.id.img_success);
        imgFail = view.findViewById(R.id.img_fail);
        loaddingDotView = view.findViewById(R.id.view_loadding);
        tvMsg = view.findViewById(R.id.tv_msg);
        clLoadding = view.findViewById(R.id.cl_loadding);

        // On cancel, any pending auto-close is cleared before the listener is told, so a queued
        // delayed dismiss cannot run after the user has backed out.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler = null;
                }
                if (mLoaddingCancelListener != null) mLoaddingCancelListener.onCancelLoadding();
            }
        });

        if (StringUtil.isNotEmpty(message)) tvMsg.setText(message);
        showLoadingView();
    }

    public LoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The views used here are found in initView, so this applies only once the dialog has been
     * shown. Timing: the 500 ms path animation ends, then the close is posted 500 ms later, about
     * one second in total.
     */
    public void dismissSuccessed(String message) {
        mHandler = new Handler();
        imgSuccess.setVisibility(View.VISIBLE);
        imgFail.setVisibility(View.INVISIBLE);
        loaddingDotView.stopAnimation();
        loaddingDotView.setVisibility(View.INVISIBLE);
        this.message = message;
        tvMsg.setText(message);
        // An empty result message hides the text line but keeps its space, since INVISIBLE is used
        // rather than GONE.
        tvMsg.setVisibility(StringUtil.isNotEmpty(this.message) ? View.VISIBLE : View.INVISIBLE);
        imgSuccess.getPathAnimator()
                .duration(500)
                .listenerEnd(() -> {
                    if (mHandler != null) mHandler.postDelayed(mDelayDismissRunnable, 500);
                }).start();
    }

    /**
     * Same flow as dismissSuccessed, with the failure icon shown instead of the success one.
     */
    public void dismissFailed(String message) {
        mHandler = new Handler();
        imgSuccess.setVisibility(View.INVISIBLE);
        imgFail.setVisibility(View.VISIBLE);
        loaddingDotView.stopAnimation();
        loaddingDotView.setVisibility(View.INVISIBLE);
        this.message = message;
        tvMsg.setText(message);
        tvMsg.setVisibility(StringUtil.isNotEmpty(this.message) ? View.VISIBLE : View.INVISIBLE);
        imgFail.getPathAnimator()
                .duration(500)
                .listenerEnd(() -> {
                    if (mHandler != null) mHandler.postDelayed(mDelayDismissRunnable, 500);
                }).start();
    }

    public void showLoadingView() {
        imgSuccess.setVisibility(View.INVISIBLE);
        imgFail.setVisibility(View.INVISIBLE);
        loaddingDotView.setVisibility(View.VISIBLE);
        // The message line is made visible here even when empty; resetLayoutParams then decides
        // whether the dot view is laid out against it.
        tvMsg.setVisibility(View.VISIBLE);
        resetLayoutParams();
    }

    @Override
    public void onDetachedFromWindow() {
        LogUtil.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
    
    /**
     * Switches the dot view between two layouts: anchored to the container's bottom with 10 dp
     * margins above and below, or anchored above tv_msg with a 20 dp top margin and none at the
     * bottom. Writing -1 clears the other bottom constraint so only one anchor is active.
     */
    private void resetLayoutParams() {
        // If message is empty, the loading view only displays loading animation.
        if (StringUtil.isEmpty(message)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) loaddingDotView.getLayoutParams();
            layoutParams.bottomToBottom = R.id.cl_loadding;
            layoutParams.bottomToTop = -1;
            loaddingDotView.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) clLoadding.getLayoutParams();
            params.setMargins(0, DisplayUtil.dp2px(getContext(), 10), 0, DisplayUtil.dp2px(getContext(), 10));
            clLoadding.setLayoutParams(params);
        } else { // When message is no empty, the loading view shows the animation and message.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) loaddingDotView.getLayoutParams();
            layoutParams.bottomToBottom = -1;
            layoutParams.bottomToTop = R.id.tv_msg;
            loaddingDotView.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) clLoadding.getLayoutParams();
            params.setMargins(0, DisplayUtil.dp2px(getContext(), 20), 0, 0);
            clLoadding.setLayoutParams(params);
        }
    }

    public void setProgressCancelListener(LoaddingCancelListener loaddingCancelListener) {
        this.mLoaddingCancelListener = loaddingCancelListener;
    }

    @Override
    public void dismiss() {
        // The animation is stopped before closing; a failure from the base dismiss is logged
        // instead of thrown.
        loaddingDotView.stopAnimation();
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtil.e(TAG, "dismiss Exception= " + e.toString());
        }
    }
}
