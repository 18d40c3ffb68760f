package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPhoneNumActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyNicknameActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyPhoneNumberActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;

import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The personal center and the screens it opens: nickname, phone number and head portrait.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobsTest extends AppTestCase {

    /** J37: the personal center, opened from the home screen, shows the signed-in account. */
    @Test
    public void personalCenterShowsMyAccount() {
        PersonalCenterActivity center = personalCenter(signIn("13900003701"));

        assertEquals(center.getString(R.string.myself_notseup_nickname), text(center, R.id.tv_personal_nickname_value));
        assertEquals("13900003701", text(center, R.id.tv_personal_phone_number_value));
        assertEquals(center.getString(R.string.myself_setup_password), text(center, R.id.tv_personal_password));
        assertNotNull(((android.widget.ImageView) center.findViewById(R.id.iv_head_portrait)).getDrawable());
    }

    /** J38: an empty nickname is refused; a new one is saved and shown back in the personal center. */
    @Test
    public void editNickname() {
        PersonalCenterActivity center = personalCenter(signIn("13900003801"));
        center.findViewById(R.id.layout_personal_center_nickname).performClick();
        ModifyNicknameActivity modify = next(center, ModifyNicknameActivity.class);
        EditText field = modify.findViewById(R.id.et_nickname);

        save(modify);
        assertEquals(modify.getString(R.string.login_nickname_isEmpty), toast());

        field.setText("A nickname much longer than twenty-four letters");
        assertEquals("A nickname much longer t", field.getText().toString());
        save(modify);
        waitFor("nickname saved", modify::isFinishing);

        center.onResume();
        assertEquals("A nickname much longer t", text(center, R.id.tv_personal_nickname_value));
    }

    /**
     * J39: the checks of the new number, the confirm dialog, the code sent to the new number and
     * the saved number; the area code stays "+86" afterwards.
     */
    @Test
    public void changePhoneNumber() {
        PersonalCenterActivity center = personalCenter(signIn("13900003901"));
        center.findViewById(R.id.layout_personal_center_phone_number).performClick();
        ModifyPhoneNumberActivity modify = next(center, ModifyPhoneNumberActivity.class);
        assertEquals("+86", text(modify, R.id.tv_country_code));
        EditText phone = modify.findViewById(R.id.et_phoneNumber);

        save(modify);
        assertEquals(modify.getString(R.string.login_phone_number_empty), toast());
        phone.setText("1390000");
        save(modify);
        assertEquals(modify.getString(R.string.please_enter_valid_phone_number), toast());
        phone.setText("13900003901");
        save(modify);
        assertEquals(modify.getString(R.string.myself_changePhonenumber_equle_tip), toast());

        phone.setText("13900003902");
        save(modify);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("+86 13900003902", ((TextView) confirm.findViewById(R.id.dialog_tv_phone_number)).getText().toString());
        confirm.findViewById(R.id.dialog_tv_confirm).performClick();
        FillVerifiCodeForPhoneNumActivity fill = next(modify, FillVerifiCodeForPhoneNumActivity.class);

        typeCode(fill, "000000".equals(server.lastCode("13900003902")) ? "111111" : "000000");
        waitFor("wrong code refused", () -> fill.getString(R.string.error_msg_security_code_failed).equals(toast()));
        typeCode(fill, server.lastCode("13900003902"));
        waitFor("number saved", () -> fill.isFinishing() && modify.isFinishing());

        center.onResume();
        assertEquals("13900003902", text(center, R.id.tv_personal_phone_number_value));
        assertEquals("86", GrobalDataContainer.remoteLoginResult.getCountryAreaCode());
        center.findViewById(R.id.layout_personal_center_phone_number).performClick();
        assertEquals("+86", text(next(center, ModifyPhoneNumberActivity.class), R.id.tv_country_code));
    }

    private static PersonalCenterActivity personalCenter(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        return next(main, PersonalCenterActivity.class);
    }

    /** Taps the title bar's right part, the screen's save or next action. */
    private static void save(Activity activity) {
        ((TitleBar) activity.findViewById(R.id.title_bar)).getRightView().performClick();
    }

    /** The text of the app's latest toast (a custom view holding tv_msg). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }
}
