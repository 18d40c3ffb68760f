/*
 * Confirmation dialog showing a country code and phone number. Confirm closes it and posts
 * OnConfirmSendVcodeToModifyTelePhoneEvent for subscribers to act on; cancel just closes it.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.BaseDialog;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.event.OnConfirmSendVcodeToModifyTelePhoneEvent;

public class ModifyPhoneNumberDialog extends BaseDialog {

    @BindView(R.id.dialog_tv_phone_number)
    TextView dialogTvPhoneNumber;

    private String countryAreaCode;

    private String phoneNumber;

    /**
     * The values are only displayed: initData joins them as code, a space, then number, so "86"
     * and "1234" show as "86 1234".
     */
    public ModifyPhoneNumberDialog(Context context, String countryAreaCode, String phoneNumber) {
        super(context);
        this.countryAreaCode = countryAreaCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void initData() {
        dialogTvPhoneNumber.setText(countryAreaCode + " " + phoneNumber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_modify_phone_number;
    }

    @OnClick({R.id.dialog_tv_cancel, R.id.dialog_tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_cancel:
                dismiss();
                break;

            case R.id.dialog_tv_confirm:
                confirm();
                break;

                default:
                    break;
        }
    }

    private void confirm() {
        // Dismisses first and posts afterwards, so the dialog has already been told to close when
        // subscribers receive the event.
        dismiss();
        EventManager.post(new OnConfirmSendVcodeToModifyTelePhoneEvent());
    }
}
