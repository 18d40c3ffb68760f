/*
 * Walks the sign-in screens through Robolectric: it enters text, clicks, and checks the toasts,
 * screen text and next activity the app opens, with the base class's server issuing SMS codes.
 * signInElsewhere sets up a known account by calling LoginModel and PersonalInfoModel directly, as
 * a second phone would, so tests can begin with a saved password or an invalid saved login. The
 * helpers find views by their text, catch the one toast a click shows, and read what the app sent
 * from the OkHttp lines ShadowLog captured. Tests clear ShadowLog just before the request they
 * inspect, so sentField can only find that request.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.zenrerio.padbotlib.utils.AESUtil;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;
import cn.zenrerio.padbottelepresence.admin.ui.AreaSelectionActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForLoginActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FirstSetPersonalInfoActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ResetPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.UserAgreementActivity;

import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in: by SMS code (with first-time profile setup), by password, with a saved login, the
 * country code, the user agreement and the password reset by SMS.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInJobsTest extends AppTestCase {

    /** A saved login opens the home screen until the same user signs in on another phone. */
    @Test
    public void startWithSavedLogin() {
        // signIn leaves a saved login behind, so a fresh launch goes straight to MainActivity.
        String phone = "13811110001";
        signIn(phone);
        next(launch(), MainActivity.class);

        // A sign-in from another phone makes the saved login invalid, so the next launch shows the
        // login screen.
        signInElsewhere(phone, null);
        // The login screen comes back with the saved user's country code and phone number already
        // filled in.
        LoginWithVerifiCodeActivity login = next(launch(), LoginWithVerifiCodeActivity.class);
        assertEquals("+86", text(login, R.id.sms_country_code_textview));
        assertEquals(phone, text(login, R.id.sms_phone_number_edittext));

        // This user skipped the profile setup before, so a new sign-in goes straight home.
        FillVerifiCodeForLoginActivity fill = requestCode(login, phone);
        // The newest code the server issued for this phone, so this sign-in succeeds.
        typeCode(fill, server.lastCode(phone));
        next(fill, MainActivity.class);
    }

    /** The checks before a code is sent, a wrong code, the resend, then a new user's profile setup. */
    @Test
    public void signInWithSmsCode() {
        String phone = "13811110002";
        LoginWithVerifiCodeActivity login = next(launch(), LoginWithVerifiCodeActivity.class);
        TextView area = login.findViewById(R.id.sms_country_code_textview);
        EditText number = login.findViewById(R.id.sms_phone_number_edittext);
        View send = login.findViewById(R.id.send_verifi_code_button);
        // Each check is hit in turn with one field left bad; clickForToast asserts that each click
        // shows exactly one toast.
        area.setText("");
        assertEquals(string(R.string.login_choose_country_area), clickForToast(send));
        area.setText("+86");
        number.setText("");
        assertEquals(string(R.string.login_phone_number_empty), clickForToast(send));
        number.setText("2381111000");
        // "2381111000" has only ten digits and starts with 2, and it is refused before any request
        // is made.
        assertEquals(string(R.string.please_enter_valid_phone_number), clickForToast(send));
        // No code exists on the server for it, so the refusal came from the app's own check.
        assertNull(server.lastCode("2381111000"));

        FillVerifiCodeForLoginActivity fill = requestCode(login, phone);
        assertEquals(string(R.string.verify_code_send_success), toast());
        assertEquals(string(R.string.login_verifycode_was_sent) + " +86 " + phone, text(fill, R.id.verifi_code_had_send_to));

        String code = server.lastCode(phone);
        // Picks a code sure to differ from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        typeCode(fill, code.equals("000000") ? "111111" : "000000");
        waitFor("wrong-code toast", () -> string(R.string.error_msg_security_code_failed).equals(toast()));
        // The error stays on screen and no next activity starts, so a wrong code leaves the user
        // on this screen.
        assertTrue(screenText(fill).contains(string(R.string.error_msg_verification_invalid)));
        assertNull(shadowOf(fill).getNextStartedActivity());

        // Clears the captured logs so sentField reads only the resend request.
        ShadowLog.clear();
        click(viewWithText(fill, string(R.string.login_get_verifi_code)));
        // The resend starts a countdown whose first value shows as 60s.
        waitFor("resend countdown", () -> screenText(fill).contains("60s"));
        // The resend sends the country code without its plus sign, in the form field ca.
        assertEquals("86", sentField("sendLoginVerificationCode", "ca"));

        typeCode(fill, server.lastCode(phone));
        // A user who never set up a profile lands on first-time setup, which shows the number with
        // its country code.
        FirstSetPersonalInfoActivity setup = next(fill, FirstSetPersonalInfoActivity.class);
        assertEquals("+86 " + phone, text(setup, R.id.tv_phone_number_value));
    }

    /** The checks on the fields, a wrong password, then home; the password leaves AES-encoded. */
    @Test
    public void signInWithPassword() throws Exception {
        String phone = "13811110003";
        // The account and its password secret12 are set up from another phone so this app can log
        // in with them.
        signInElsewhere(phone, "secret12");
        LoginWithVerifiCodeActivity sms = next(launch(), LoginWithVerifiCodeActivity.class);
        ((TitleBar) sms.findViewById(R.id.title_bar)).getRightView().performClick();
        LoginWithPasswordActivity login = next(sms, LoginWithPasswordActivity.class);
        TextView area = login.findViewById(R.id.login_country_code_textview);
        EditText number = login.findViewById(R.id.phone_number_edittext);
        EditText password = login.findViewById(R.id.password_edittext);
        View button = login.findViewById(R.id.login_button);

        // Checks run in order: area, number, password present, then length; 5 and 13 characters
        // are refused, while the 8-character passwords below pass.
        area.setText("");
        assertEquals(string(R.string.login_choose_country_area), clickForToast(button));
        area.setText("+86");
        assertEquals(string(R.string.login_phone_number_empty), clickForToast(button));
        number.setText(phone);
        assertEquals(string(R.string.login_password_empty), clickForToast(button));
        password.setText("12345");
        assertEquals(string(R.string.login_password_error), clickForToast(button));
        password.setText("1234567890123");
        assertEquals(string(R.string.login_password_error), clickForToast(button));

        password.setText("secret13");
        click(button);
        // secret13 passes the app's checks, so this error toast comes from the server rejecting
        // it.
        waitFor("wrong-password toast", () -> string(R.string.error_msg_password_error).equals(toast()));

        // Clears the logs so the request read below is the successful login.
        ShadowLog.clear();
        password.setText("secret12");
        click(button);
        next(login, MainActivity.class);
        String sent = sentField("loginRemoteByPassword", "pw");
        // The pw field sent to loginRemoteByPassword must not be the plain password.
        assertNotEquals("secret12", sent);
        // Reads AESUtil's private KEY by reflection, so the test decrypts with the same key the
        // app uses.
        Field key = AESUtil.class.getDeclaredField("KEY");
        key.setAccessible(true);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(((String) key.get(null)).getBytes(StandardCharsets.UTF_8), "AES"));
        // The pw value is Base64-decoded and then AES-decrypted, and it must give back secret12.
        assertEquals("secret12", new String(aes.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8));
    }

    /** The chosen country's code replaces the one on the login screen. */
    @Test
    public void chooseCountryCode() {
        LoginWithVerifiCodeActivity login = next(launch(), LoginWithVerifiCodeActivity.class);
        click(login.findViewById(R.id.sms_country_code_textview));
        AreaSelectionActivity areas = next(login, AreaSelectionActivity.class);

        ExpandableListView list = areas.findViewById(R.id.elv_area);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Searches every group and child of the area list for the entry named United Kingdom.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if ("United Kingdom".equals(((Map<?, ?>) adapter.getChild(g, c)).get("name"))) {
                    int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    // Clicks that entry the way the list itself would, passing its child view,
                    // flat position and id.
                    list.performItemClick(adapter.getChildView(g, c, false, null, list), position, adapter.getChildId(g, c));
                }
            }
        }
        // Picking an area finishes the selection screen.
        assertTrue(areas.isFinishing());
        // Idling delivers the result to the login screen before its code is read, and +44 then
        // replaces +86.
        ShadowLooper.idleMainLooper();
        assertEquals("+44", text(login, R.id.sms_country_code_textview));
    }

    /** The agreement link shows only in Chinese and opens the agreement page. */
    @Test
    public void readUserAgreement() {
        LoginWithVerifiCodeActivity login = next(launch(), LoginWithVerifiCodeActivity.class);
        // Under the default qualifiers the agreement row is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.layout_padbot_user_agreement).getVisibility());

        // A new launch follows the switch to zh so the login screen is built under the Chinese
        // setting.
        RuntimeEnvironment.setQualifiers("zh");
        login = next(launch(), LoginWithVerifiCodeActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_padbot_user_agreement).getVisibility());
        click(login.findViewById(R.id.tv_padbot_user_agreement));
        UserAgreementActivity agreement = next(login, UserAgreementActivity.class);
        WebView page = agreement.findViewById(R.id.wv_privacy_agreement);
        // The agreement page loads its fixed address into the WebView.
        assertEquals("https://www.vendor-site.example/agreement", shadowOf(page).getLastLoadedUrl());
    }

    /** A new user's nickname and password, with the checks on the fields; the server keeps both. */
    @Test
    public void firstProfileSetup() {
        String phone = "13811110007";
        LoginWithVerifiCodeActivity login = next(launch(), LoginWithVerifiCodeActivity.class);
        FillVerifiCodeForLoginActivity fill = requestCode(login, phone);
        typeCode(fill, server.lastCode(phone));
        FirstSetPersonalInfoActivity setup = next(fill, FirstSetPersonalInfoActivity.class);
        View save = setup.findViewById(R.id.btn_save_personal_info);

        // Save checks nickname, password, confirmation and then whether they match, each with its
        // own toast.
        assertEquals(string(R.string.login_nickname_isEmpty), clickForToast(save));
        ((EditText) setup.findViewById(R.id.et_nickname)).setText("Ann");
        assertEquals(string(R.string.login_please_input_password), clickForToast(save));
        ((EditText) setup.findViewById(R.id.et_password)).setText("secret17");
        assertEquals(string(R.string.login_please_input_confirm_password), clickForToast(save));
        ((EditText) setup.findViewById(R.id.et_again_password)).setText("secret71");
        assertEquals(string(R.string.login_password_not_equal), clickForToast(save));
        ((EditText) setup.findViewById(R.id.et_again_password)).setText("secret17");
        // All four checks now pass, so this click saves the profile and opens the home screen.
        click(save);
        next(setup, MainActivity.class);

        // Logging in by password with the same phone shows the server kept both the password and
        // the nickname; 10000 is the code these tests treat as success.
        RemoteLoginResult user = new LoginModel().loginRemoteByPassword("86", phone, "secret17").blockingFirst();
        assertEquals(10000, user.getMessageCode());
        assertEquals("Ann", user.getNickname());
    }

    /** A forgotten password is reset by SMS code, with the checks on the new one, and the user is signed in with it. */
    @Test
    public void resetPasswordBySms() {
        String phone = "13811110009";
        signInElsewhere(phone, "secret19");
        LoginWithVerifiCodeActivity sms = next(launch(), LoginWithVerifiCodeActivity.class);
        ((TitleBar) sms.findViewById(R.id.title_bar)).getRightView().performClick();
        LoginWithPasswordActivity login = next(sms, LoginWithPasswordActivity.class);
        ((TextView) login.findViewById(R.id.login_country_code_textview)).setText("+86");
        View forgot = login.findViewById(R.id.tv_forget_password);
        // Forgot-password with no number is refused with a toast before the code screen opens.
        assertEquals(string(R.string.login_phone_number_empty), clickForToast(forgot));
        ((EditText) login.findViewById(R.id.phone_number_edittext)).setText(phone);
        click(forgot);
        FillVerifiCodeForPasswordActivity fill = next(login, FillVerifiCodeForPasswordActivity.class);
        assertEquals(string(R.string.login_verifycode_send_to) + " +86 " + phone, text(fill, R.id.verifi_code_had_send_to));

        // The code left by signInElsewhere, so the wait can tell when the resend has issued a new
        // one.
        String before = server.lastCode(phone);
        click(viewWithText(fill, string(R.string.login_get_verifi_code)));
        waitFor("password code", () -> !before.equals(server.lastCode(phone)));
        typeCode(fill, server.lastCode(phone));
        ResetPasswordActivity reset = next(fill, ResetPasswordActivity.class);
        EditText password = reset.findViewById(R.id.et_password);
        EditText again = reset.findViewById(R.id.et_again_password);
        // The save action on this screen is the title bar's right view, not a button in the form.
        View save = ((TitleBar) reset.findViewById(R.id.title_bar)).getRightView();

        assertEquals(string(R.string.login_password_empty), clickForToast(save));
        password.setText("abc12");
        // abc12 is refused by the app's password check, while newpass19 passes it.
        assertEquals(string(R.string.myself_password_input_error_tip), clickForToast(save));
        password.setText("newpass19");
        again.setText("newpass91");
        assertEquals(string(R.string.login_password_not_equal), clickForToast(save));
        again.setText("newpass19");
        click(save);
        next(reset, MainActivity.class);
        // The old password no longer gives success but 20201, so the reset replaced it.
        assertEquals(20201, new LoginModel().loginRemoteByPassword("86", phone, "secret19").blockingFirst().getMessageCode());
    }

    /** The same user signs in on another phone by SMS code and, if given, sets a password there. */
    private static void signInElsewhere(String phone, String password) {
        // Touches the application so it exists before the models below run, since the lazy-loading
        // setting can leave it uncreated until then.
        RuntimeEnvironment.getApplication();
        LoginModel loginModel = new LoginModel();
        assertEquals(10000, loginModel.sendLoginVerificationCode("86", phone).blockingFirst().getMessageCode());
        RemoteLoginResult user = loginModel.loginRemoteByVerificationCode("86", phone, server.lastCode(phone)).blockingFirst();
        assertEquals(10000, user.getMessageCode());
        if (password != null) {
            // Sets nickname Other and the given password through the profile call, as first-time
            // setup would.
            assertEquals(10000, new PersonalInfoModel().saveRemoteUserBaseInfo(user.getUserName(), "Other", password)
                    .blockingFirst().getMessageCode());
        }
    }

    /** Clicks and returns the text of the toast that the click shows. */
    private static String clickForToast(View view) {
        // Comparing the counts before and after requires exactly one new toast, so a click that
        // shows none or two fails here.
        int shown = ShadowToast.shownToastCount();
        click(view);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        return toast();
    }

    private static View viewWithText(Activity activity, String text) {
        // Fails with the wanted text as its message when no view under the window shows that text.
        View found = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, found);
        return found;
    }

    private static View withText(View root, String text) {
        // Depth-first: the root itself is checked before its children, and the first TextView in
        // child order whose text matches is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when neither the root nor any view below it matches.
        return null;
    }

    /** A form field of the last request the app logged for the endpoint. */
    private static String sentField(String endpoint, String name) {
        String url = null;
        String value = null;
        // The field name is anchored at the start or after &, so a name like pw cannot match
        // inside a longer field name.
        Pattern field = Pattern.compile("(?:^|&)" + name + "=([^&]*)");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OkHttp")) {
            // Each "--> POST " line becomes the current request, and the lines after it are
            // searched as part of that request.
            if (item.msg.contains("--> POST ")) {
                url = item.msg;
            }
            // Strips the "OkHttp====Message:" prefix so a body that begins with the field still
            // matches the start anchor.
            Matcher m = field.matcher(item.msg.replaceFirst("^OkHttp====Message:", ""));
            // A later match overwrites an earlier one, so the last request to the endpoint wins:
            // for a body "ca=86&..." the value is 86.
            if (url != null && url.contains(endpoint) && m.find()) {
                try {
                    // The captured value is URL-decoded, so an encoded "%2B" comes back as "+".
                    value = URLDecoder.decode(m.group(1), "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Fails naming the field and the endpoint when no logged request carried it.
        assertNotNull(name + " sent to " + endpoint, value);
        return value;
    }
}
