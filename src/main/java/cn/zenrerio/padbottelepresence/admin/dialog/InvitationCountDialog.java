/*
 * Dialog for picking an invitation count: a single count, the forever option, or a value the user
 * types. The constructor stores the current type and text. initData checks the matching radio
 * button and enables the input only for the custom case, and the click handler keeps one option
 * checked. Confirm posts an OnConfirmInvitationCountEvent with the chosen type and text through
 * EventManager, then closes the dialog.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.BaseDialog;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.event.OnConfirmInvitationCountEvent;

public class InvitationCountDialog extends BaseDialog {

    @BindView(R.id.rb_invitation_count_one_count)
    RadioButton rbInvitationCountOneCount;
    @BindView(R.id.rb_invitation_count_forever)
    RadioButton rbInvitationCountForever;
    @BindView(R.id.rb_invitation_count_myself)
    RadioButton rbInvitationCountMyself;
    @BindView(R.id.et_invitation_count_myself_value)
    EditText etInvitationCountMyselfValue;

    /**
     * In initData, 0 checks the single-count option, 1 the forever option and 2 the custom one;
     * any other value leaves all three as the layout sets them.
     */
    private int countType;

    /**
     * Put into the input only when countType is 2.
     */
    private String countText;

    public InvitationCountDialog(Context context, int countType, String countText) {
        super(context);
        this.countType = countType;
        this.countText = countText;
    }

    @Override
    public void initData() {

        if (0 == countType) {
            rbInvitationCountOneCount.setChecked(true);
            rbInvitationCountForever.setChecked(false);
            rbInvitationCountMyself.setChecked(false);
            // For the fixed options the input is disabled and greyed; confirm never reads its text
            // in those cases.
            etInvitationCountMyselfValue.setEnabled(false);
            etInvitationCountMyselfValue.setTextColor(getContext().getResources().getColor(R.color.gray_background));
        } else if (1 == countType) {
            rbInvitationCountForever.setChecked(true);
            rbInvitationCountOneCount.setChecked(false);
            rbInvitationCountMyself.setChecked(false);
            etInvitationCountMyselfValue.setEnabled(false);
            etInvitationCountMyselfValue.setTextColor(getContext().getResources().getColor(R.color.gray_background));
        } else if (2 == countType) {
            rbInvitationCountMyself.setChecked(true);
            rbInvitationCountForever.setChecked(false);
            rbInvitationCountOneCount.setChecked(false);
            etInvitationCountMyselfValue.setText(countText);
            etInvitationCountMyselfValue.setEnabled(true);
            etInvitationCountMyselfValue.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    /**
     * Clicking a radio button checks it, and each case then unchecks the other two so that exactly
     * one stays checked, and switches the input on or off to match.
     */
    @OnClick({R.id.dialog_tv_cancel, R.id.dialog_tv_confirm, R.id.rb_invitation_count_forever, R.id.rb_invitation_count_myself, R.id.rb_invitation_count_one_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_tv_confirm:
                confirm();
                break;
            case R.id.rb_invitation_count_forever:
                rbInvitationCountOneCount.setChecked(false);
                rbInvitationCountMyself.setChecked(false);
                etInvitationCountMyselfValue.setEnabled(false);
                etInvitationCountMyselfValue.setTextColor(getContext().getResources().getColor(R.color.gray_background));
                break;
            case R.id.rb_invitation_count_myself:
                rbInvitationCountForever.setChecked(false);
                rbInvitationCountOneCount.setChecked(false);
                etInvitationCountMyselfValue.setEnabled(true);
                etInvitationCountMyselfValue.setTextColor(getContext().getResources().getColor(R.color.black));
                break;
            case R.id.rb_invitation_count_one_count:
                rbInvitationCountForever.setChecked(false);
                rbInvitationCountMyself.setChecked(false);
                etInvitationCountMyselfValue.setEnabled(false);
                etInvitationCountMyselfValue.setTextColor(getContext().getResources().getColor(R.color.gray_background));
                break;
            default: break;
        }
    }

    private void confirm() {
        // When no option is checked, these defaults of -1 and null go into the event.
        int countType = -1;
        String countText = null;
        if (rbInvitationCountOneCount.isChecked()) {
            // The type is parsed from the button's tag, not from the constructor's countType; a
            // missing or non-numeric tag throws before anything is posted.
            countType = Integer.valueOf(rbInvitationCountOneCount.getTag().toString());
            countText = "1";
        } else if (rbInvitationCountForever.isChecked()) {
            countType = Integer.valueOf(rbInvitationCountForever.getTag().toString());
            countText = "不限";
        } else if (rbInvitationCountMyself.isChecked()) {
            countType = Integer.valueOf(rbInvitationCountMyself.getTag().toString());
            // Custom text is sent as typed, with no numeric check here; e.g. an empty field gives
            // an empty string.
            countText = etInvitationCountMyselfValue.getText().toString();
        }

        // The event is posted before dismiss, and the dialog closes whatever values were chosen.
        EventManager.post(new OnConfirmInvitationCountEvent(countType, countText));
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invitation_count;
    }
}
