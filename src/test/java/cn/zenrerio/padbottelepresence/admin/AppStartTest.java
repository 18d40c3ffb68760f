package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.content.Intent;

import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts as Android starts it: TeleAdminApplication from the manifest, then the launcher
 * activity. With no saved login the welcome screen goes on to the SMS login screen. Also the start
 * command of the README: it prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Before
    public void newProcess() throws Exception {
        AppTestCase.resetProcessState();
    }

    @Test
    public void launcherReachesSmsLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TeleAdminApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(TeleAdminConstants.PACKAGE_NAME);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        print(welcome);
        AppTestCase.grantRequestedPermissions(welcome);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginWithVerifiCodeActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginWithVerifiCodeActivity.class, next).setup().get();
        print(login);
    }

    /** Prints the screen's name and its visible texts, one per line in brackets. */
    static void print(Activity activity) {
        String texts = AppTestCase.screenText(activity).replaceAll("(?m)^(.+)$", "  [$1]");
        System.out.println("Screen: " + activity.getClass().getSimpleName() + "\n" + texts);
    }
}
