/*
 * A drop-down menu popup with two text entries, scan QR code and enter invitation code, whose
 * click handlers the caller supplies; show toggles the popup open or closed next to an anchor
 * view. The constructor installs no listener, so the setters must be called before the menu is
 * used.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.utils.PopupWindowUtil;

import com.ruffian.library.RTextView;

public class MainMenuPopupWindow extends PopupWindow {

    private RTextView scanQrCode;
    private RTextView inputVideoCode;
    private View conentView;

    public MainMenuPopupWindow(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's own size drives the WRAP_CONTENT width and
        // height.
        conentView = inflater.inflate(R.layout.popup_window_main_menu, null);
        scanQrCode = conentView.findViewById(R.id.tv_qrcode);
        inputVideoCode = conentView.findViewById(R.id.tv_invitation_code);

        // 设置PopupWindow的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 点击外部可关闭
        this.setOutsideTouchable(true);
        // 更新popupWindow的状态
        this.update();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnClickListenerOfScanQrCode(View.OnClickListener onPictureQuestionClickListener){
        scanQrCode.setOnClickListener(onPictureQuestionClickListener);
    }

    public void setOnClickListenerOfInputVideoCode(View.OnClickListener onTextQuestionClickListener){
        inputVideoCode.setOnClickListener(onTextQuestionClickListener);
    }

    /**
     * Calling show while the popup is visible dismisses it instead, so the same button can open
     * and close the menu.
     */
    public void show(View anchor){
        if(!isShowing()) {
            // Only the x offset from the computed position is used; the popup drops directly below
            // the anchor with a y offset of 0.
            int [] pos = PopupWindowUtil.calculatePopWindowPos(anchor, conentView);
            showAsDropDown(anchor, pos[0], 0);
        }else{
            dismiss();
        }
    }

}
