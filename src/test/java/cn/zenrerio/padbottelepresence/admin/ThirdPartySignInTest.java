package cn.zenrerio.padbottelepresence.admin;

import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in with a WeChat or Facebook account from the login screen. The platform's stand-in answers
 * as the account named in the "sharesdk.account" setting ("userId:userName") and cancels without one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ThirdPartySignInTest extends AppTestCase {

    @After
    public void signOutOfPlatforms() {
        System.clearProperty("sharesdk.account");
    }

    /**
     * J4: a cancelled Facebook sign-in stays on the login screen; a WeChat account signs in to the
     * home screen with its name as the nickname and no phone number.
     */
    @Test
    public void signInWithWechatOrFacebook() {
        LoginWithVerifiCodeActivity login = next(launch(), LoginWithVerifiCodeActivity.class);

        login.findViewById(R.id.iv_third_login_facebook).performClick();
        waitFor("sign-in cancelled", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());

        System.setProperty("sharesdk.account", "wx-union-0401:Wei Xin");
        login.findViewById(R.id.iv_third_login_wechat).performClick();
        PersonalCenterActivity center = personalCenter(next(login, MainActivity.class));
        assertEquals("Wei Xin", text(center, R.id.tv_personal_nickname_value));
        assertEquals(center.getString(R.string.myself_notseup_phonenumber), text(center, R.id.tv_personal_phone_number_value));
    }
}
