/*
 * Shows short, centered toast messages through one shared CustomToast. The static show and cancel
 * methods route through a lazily created instance. That instance builds the toast on the first
 * show and afterwards only swaps its text, so a new message replaces the one already showing
 * instead of queuing another toast behind it.
 */
package cn.zenrerio.padbotlib.utils;

import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.widget.CustomToast;

public class ToastUtil {

    private CustomToast mCustomToast;

    private ToastUtil() {
    }

    private static ToastUtil mToastUtils;

    /**
     * Created on first use and kept for the life of the process, so every caller shares the same
     * mCustomToast.
     */
    private static ToastUtil getInstance() {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtil();
        }
        return mToastUtils;
    }

    public static void show(String msg) {
        getInstance().showNoRepeat(msg);
    }

    public static void show(int resId) {
        getInstance().showNoRepeat(resId);
    }

    public static void cancel() {
        // Before the first show the toast is still null, so cancel then does nothing.
        if (getInstance().mCustomToast != null) {
            getInstance().mCustomToast.cancel();
        }
    }

    private void showNoRepeat(String msg) {
        // Only the first call builds the toast with the application context. Later calls only
        // replace its text and show it again.
        if (mCustomToast == null) {
            mCustomToast = new CustomToast(BaseApplication.getAppContext(), msg, false);
        } else {
            mCustomToast.setText(msg);
        }

        mCustomToast.show();
    }

    private void showNoRepeat(int resId) {
        if (mCustomToast == null) {
            mCustomToast = new CustomToast(BaseApplication.getAppContext(), resId, false);
        } else {
            mCustomToast.setText(resId);
        }

        mCustomToast.show();
    }
}
