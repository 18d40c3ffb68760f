/*
 * Dialog that shows a phone number with its country area code and offers cancel and confirm
 * buttons, both of which close it.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.BaseDialog;
import cn.zenrerio.padbottelepresence.admin.R;

public class ResetPasswordDialog extends BaseDialog {

    @BindView(R.id.dialog_tv_phone_number)
    TextView tvPhoneNumbe;

    private String mCountryAreaCode;
    private String mPhoneNumber;


    /**
     * Code and number are only stored here; initData formats them into the text view.
     */
    public ResetPasswordDialog(Context context, String countryAreaCode, String phoneNumber) {
        super(context);
        mCountryAreaCode = countryAreaCode;
        mPhoneNumber = phoneNumber;
    }

    @Override
    public void initData() {
        // For example, code 1 and number 5550100 give "+1 5550100"; a null part prints as "null".
        tvPhoneNumbe.setText("+"+ mCountryAreaCode + " " + mPhoneNumber);
    }


    @OnClick({R.id.dialog_tv_cancel, R.id.dialog_tv_confirm})
    public void onClick(View view){
        // Ids other than the two bound buttons fall through and do nothing.
        switch (view.getId()){
            case R.id.dialog_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_tv_confirm:
                confirm();
                break;
        }
    }

    private void confirm(){
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reset_password;
    }
}
