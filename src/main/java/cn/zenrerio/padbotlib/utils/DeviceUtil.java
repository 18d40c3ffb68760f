/*
 * Suppresses the soft keyboard for one window and field: the window state keeps it hidden when the
 * window gains focus, and the field no longer asks for it on focus.
 */
package cn.zenrerio.padbotlib.utils;

import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * 设备输入相关工具
 */
public class DeviceUtil {

    /**
     * 隐藏系统软键盘，输入框获得焦点时也不弹出，光标仍然显示
     */
    public static void hideSoftInputMethod(Window window, EditText editText) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText.setShowSoftInputOnFocus(false);
    }
}
