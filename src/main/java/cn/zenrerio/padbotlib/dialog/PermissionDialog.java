/*
 * Explains a missing permission and offers cancel or a go-to-settings action, both reported
 * through an optional listener. The message is picked from a permission code during initData,
 * which runs after initView has found the views.
 */
package cn.zenrerio.padbotlib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.dialog.listener.CommonDialogListener;

/**
 * 授权弹窗
 */
public class PermissionDialog extends BaseDialog {
    TextView tvMessage;
    TextView tvCancel;
    TextView tvGoSetting;
    private CommonDialogListener mCommonDialogListener;
    private String mMessage;
    private int mPermissionCode;

    public PermissionDialog(Context context, int permissionCode) {
        super(context);
        mPermissionCode = permissionCode;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void initView(View view) {

        tvMessage = view.findViewById(R.id.tv_message);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvGoSetting = view.findViewById(R.id.tv_go_setting);

        // The back key and outside touches cannot close it, so the only ways out are the two
        // buttons or a dismiss called by the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Cancel closes the dialog first, then notifies the listener.
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (null != mCommonDialogListener) {
                mCommonDialogListener.onCancel();
            }
        });

        // Going to settings does not dismiss; closing is left to the listener.
        tvGoSetting.setOnClickListener(v -> {
            if (null != mCommonDialogListener) {
                mCommonDialogListener.onConfirm();
            }
        });

    }

    @Override
    public void initData() {
        // 1: storage, 2: camera, 4: microphone
        switch (mPermissionCode) {
            case 1: {
                mMessage = getContext().getResources().getString(R.string.permisson_request_sdcard);
                break;
            }
            case 2: {
                mMessage = getContext().getResources().getString(R.string.permission_request_camera);
                break;
            }
            case 4: {
                mMessage = getContext().getResources().getString(R.string.permission_request_mic);
                break;
            }
            default:
                break;
        }
        tvMessage.setText(mMessage);
    }


    public void setCommonDialogListener(CommonDialogListener commonDialogListener) {
        this.mCommonDialogListener = commonDialogListener;
    }
}
