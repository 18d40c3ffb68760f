package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in with a WeChat or Facebook account from the login screen. The platform's stand-in answers
 * as the account named in the "sharesdk.account" setting ("userId:userName") and cancels without one.
 * Also the page WeChat opens to hand this app a message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ThirdPartySignInTest extends AppTestCase {

    @After
    public void signOutOfPlatforms() {
        System.clearProperty("sharesdk.account");
    }

    /**
     * A cancelled Facebook sign-in stays on the login screen; a WeChat account signs in to the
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

    /**
     * WeChat hands this app a message: a "get" request opens the app's launcher activity; a "show"
     * request shows its app-extend text, and nothing without one.
     */
    @Test
    public void wechatMessagesOpenTheAppOrShowTheirText() throws Exception {
        Activity entry = fromWechat(new Intent().putExtra("wx_request", "get"));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());

        fromWechat(new Intent().putExtra("wx_request", "show").putExtra("wx_ext_info", "Meeting at 3"));
        assertEquals("Meeting at 3", ShadowToast.getTextOfLatestToast());
        fromWechat(new Intent().putExtra("wx_request", "show"));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Starts the page WeChat calls back, .wxapi.WXEntryActivity, as WeChat does. */
    private static Activity fromWechat(Intent message) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        message.setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
        ActivityInfo page = app.getPackageManager().resolveActivity(message, 0).activityInfo;
        return Robolectric.buildActivity(Class.forName(page.targetActivity).asSubclass(Activity.class), message).setup().get();
    }
}
