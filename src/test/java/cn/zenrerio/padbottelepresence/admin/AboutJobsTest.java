/*
 * Drives the About screen through the app's own UI: a new user signs in, opens About from the
 * personal center and sees the version label, then releases published on the in-process backend
 * steer each upgrade check. Publishing the installed version gives the "newest" toast. A release
 * replaced after the dialog showed its offer ends in the download-failed toast. A matching release
 * is downloaded and handed to the installer. The upgradeDialog helper repeats the tap on "check
 * for an upgrade" and waits for its dialog.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zenrerio.padbotlib.utils.FileUtil;
import cn.zenrerio.padbottelepresence.admin.ui.AboutActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * About: the version shown, the upgrade check, and the download of a newer package handed to the
 * installer.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutJobsTest extends AppTestCase {

    /** The app is "already the newest" while none is newer; then a published release is downloaded and installed. */
    @Test
    public void checkUpgradeDownloadAndInstall() throws Exception {
        PersonalCenterActivity center = personalCenter(signIn("13900004201"));
        center.findViewById(R.id.layout_personal_center_about).performClick();
        AboutActivity about = next(center, AboutActivity.class);
        assertEquals("Version " + TeleAdminConstants.APP_VERSION, text(about, R.id.tv_app_version));

        // Same version as installed, so the check finds nothing newer and no dialog opens.
        server.publishRelease(TeleAdminConstants.APP_VERSION, "This version", new byte[1]);
        about.findViewById(R.id.tv_check_update).performClick();
        waitFor("newest version toast",
                () -> about.getString(R.string.about_current_version_is_newest).equals(toast()));

        server.publishRelease("99.0.0", "Faster calls", new byte[1024]);
        Dialog upgrade = upgradeDialog(about);
        assertEquals("99.0.0", ((TextView) upgrade.findViewById(R.id.tv_newest_version_value)).getText().toString());
        assertEquals("Faster calls", ((TextView) upgrade.findViewById(R.id.tv_update_content_value)).getText().toString());
        // Replaces the offered 99.0.0 before confirming, so the download the dialog starts does
        // not match the current release.
        server.publishRelease("99.0.1", "Fixes", new byte[1024]);
        upgrade.findViewById(R.id.dialog_tv_confirm).performClick();
        waitFor("download failed toast", () -> about.getString(R.string.about_download_failed).equals(toast()));

        // 300 KB from a fixed seed (42) makes the content repeatable, so the byte comparison at
        // the end shows the whole package was saved unchanged.
        byte[] apk = new byte[300 * 1024];
        new Random(42).nextBytes(apk);
        server.publishRelease("99.0.2", "Faster calls", apk);
        upgradeDialog(about).findViewById(R.id.dialog_tv_confirm).performClick();
        // One-element array lets the lambda keep the intent it took, since a lambda cannot assign
        // a local variable.
        Intent[] install = new Intent[1];
        waitFor("installer", () -> (install[0] = shadowOf(about).getNextStartedActivity()) != null);
        ProgressBar progress = about.findViewById(R.id.pb_upgrade_progress);
        assertEquals(100, progress.getProgress());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(TeleAdminConstants.PACKAGE_NAME + ".fileprovider", install[0].getData().getAuthority());
        // The content URI's last segment names the saved file inside the cache folder that
        // AppTestCase points at this test's app.
        File saved = new File(FileUtil.APP_CHCAHE_SOURCE_DIR, install[0].getData().getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    /** Taps "check for an upgrade" and waits for the upgrade dialog. */
    private static Dialog upgradeDialog(AboutActivity about) {
        about.findViewById(R.id.tv_check_update).performClick();
        // A showing dialog without the version field, such as another popup, does not count.
        waitFor("upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_newest_version_value) != null);
        return ShadowDialog.getLatestDialog();
    }
}
