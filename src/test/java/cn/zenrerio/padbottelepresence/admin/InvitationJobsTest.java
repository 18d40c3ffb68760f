/*
 * Drives the app's invitation screens through Robolectric, from a robot's detail screen to the
 * create screen, the share screen and the invalid list. Each test signs in with its own phone
 * number, claims a robot with HomeJobsTest.scanRobot, and acts only through clicks on real views.
 * It then checks the toasts, the shown labels and the records read back from the model.
 * robotDetail, openShare and pickEnd chain these steps, with each one returning the next activity.
 * After every test the robots are handed back through HomeJobsTest.releaseRobots.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.ui.CreateVideoInvitationActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationShareActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.RobotDetailActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static cn.zenrerio.padbottelepresence.admin.HomeJobsTest.DAY;
import static cn.zenrerio.padbottelepresence.admin.HomeJobsTest.HALL_ROBOT;
import static cn.zenrerio.padbottelepresence.admin.HomeJobsTest.LAB_ROBOT;
import static cn.zenrerio.padbottelepresence.admin.HomeJobsTest.invite;
import static cn.zenrerio.padbottelepresence.admin.HomeJobsTest.scanRobot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A robot's video invitations: created on the create screen reached from the robot's
 * detail, shown with their QR code, saved to the album, shared and abandoned.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvitationJobsTest extends AppTestCase {

    /**
     * Indices into the list of wheels that collect gathers from the end-time dialog, in
     * depth-first view order: wheel 0 is treated as the year and wheel 3 as the hour.
     */
    private static final int YEAR = 0;
    private static final int HOUR = 3;

    /**
     * Runs after every test, failing ones included, so the robots claimed in a test do not stay
     * claimed.
     */
    @After
    public void giveRobotsBack() {
        HomeJobsTest.releaseRobots();
    }

    @Test
    public void invitationIsCreatedWithCustomPeriodAndCount() {
        RobotDetailActivity detail = robotDetail(scanRobot(signIn("13900010601"), LAB_ROBOT), "Lab robot");
        // The lambda is evaluated again on each poll, so the wait ends only once the create button
        // both exists and is shown.
        waitFor("empty list", () -> detail.findViewById(R.id.btn_create_invitation) != null
                && detail.findViewById(R.id.btn_create_invitation).isShown());
        click(detail.findViewById(R.id.btn_create_invitation));
        CreateVideoInvitationActivity create = next(detail, CreateVideoInvitationActivity.class);

        // With the name still empty, creating is refused on the screen before any other field is
        // looked at.
        click(create.findViewById(R.id.btn_create_invitation));
        assertEquals("Please enter an invitation name", toast());
        ((EditText) create.findViewById(R.id.et_invitation_name)).setText("Open day");
        ((EditText) create.findViewById(R.id.et_invitation_note)).setText("Front desk");

        click(create.findViewById(R.id.rb_limit_time_define_myself));
        // One step back on the year wheel puts the end before now; the refusal leaves a dialog
        // open, which is dismissed before the picker is opened again.
        pickEnd(create, YEAR, -1);
        assertEquals("The end time must be later than now", toast());
        ShadowDialog.getLatestDialog().dismiss();
        // Two years ahead passes the picker but is refused on create, because it outlasts the
        // user's own access to the robot.
        pickEnd(create, YEAR, 2);
        click(create.findViewById(R.id.btn_create_invitation));
        assertEquals("The invitation cannot end later than your own access to the robot", toast());

        // A permanent invitation passes the screen's checks; the server refuses it past the robot's 30 days.
        click(create.findViewById(R.id.rb_limit_time_forever));
        // The screen shows the same message just before, so the toast count taken here lets the
        // wait tell the server's new toast apart from that one.
        int shown = ShadowToast.shownToastCount();
        click(create.findViewById(R.id.btn_create_invitation));
        waitFor("server's refusal", () -> ShadowToast.shownToastCount() > shown);
        assertEquals("The invitation cannot end later than your own access to the robot", toast());

        click(create.findViewById(R.id.rb_limit_time_define_myself));
        // One hour ahead satisfies both the "later than now" and the access-limit rules.
        pickEnd(create, HOUR, 1);
        click(create.findViewById(R.id.layout_invitation_limit_count));
        Dialog count = ShadowDialog.getLatestDialog();
        // Choosing a custom count and confirming while its field is still empty.
        click(count.findViewById(R.id.rb_invitation_count_myself));
        click(count.findViewById(R.id.dialog_tv_confirm));
        click(create.findViewById(R.id.btn_create_invitation));
        assertEquals("Please enter the number of uses", toast());
        click(create.findViewById(R.id.layout_invitation_limit_count));
        count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_invitation_count_myself_value)).setText("99999999999");
        click(count.findViewById(R.id.dialog_tv_confirm));
        // Exactly one new toast, carrying the empty-count message, shows that an eleven-digit
        // count is handled like a missing one at the moment of the click.
        int refusals = ShadowToast.shownToastCount();
        click(create.findViewById(R.id.btn_create_invitation));
        assertEquals(refusals + 1, ShadowToast.shownToastCount());
        assertEquals("Please enter the number of uses", toast());
        click(create.findViewById(R.id.layout_invitation_limit_count));
        count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_invitation_count_myself_value)).setText("3");
        click(count.findViewById(R.id.dialog_tv_confirm));
        // Lets the confirmed count reach the label before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("3", text(create, R.id.tv_invitation_limit_count_value));
        // Builds "startDate startTime - endDate endTime" from the create screen's four labels, for
        // comparison with the share screen's single period label.
        String period = text(create, R.id.tv_invitation_start_date_value) + " " + text(create, R.id.tv_invitation_start_time_value)
                + " - " + text(create, R.id.tv_invitation_end_date_value) + " " + text(create, R.id.tv_invitation_end_time_value);

        click(create.findViewById(R.id.btn_create_invitation));
        // Creating succeeds only now, and the create screen finishes itself as the share screen
        // opens.
        InvitationShareActivity share = next(create, InvitationShareActivity.class);
        assertTrue(create.isFinishing());
        assertEquals("Open day", text(share, R.id.tv_share_invitation_name));
        assertEquals("Front desk", text(share, R.id.tv_share_mark_value));
        assertEquals(period, text(share, R.id.tv_share_limit_date_value));
        // Reads the invitation back by the id in the share screen's intent; blockingFirst waits
        // for the model's first emission.
        VideoInviteVo saved = new VideoInvitationModel().loadVideoInviteById(shared(share).getId()).blockingFirst().getVideoInviteVo();
        assertEquals(3, saved.getUseCountLimit());
        assertEquals(saved.getVideoCode(), text(share, R.id.tv_share_video_code_value));
    }

    @Test
    public void invitationQrCodeIsShownAndSavedToTheAlbum() throws Exception {
        MainActivity home = scanRobot(signIn("13900010701"), HALL_ROBOT);
        long now = System.currentTimeMillis();
        // The invitation is made directly, bypassing the create screen, and is valid for one DAY
        // starting now.
        VideoInviteVo invite = invite(HALL_ROBOT, "Guided tour", now, now + DAY);
        InvitationShareActivity share = openShare(robotDetail(home, "Hall robot"), "Guided tour");

        ImageView image = share.findViewById(R.id.img_share_qr_code);
        waitFor("QR code", () -> image.getDrawable() != null);
        // The drawable is expected to be a BitmapDrawable, and its pixels must decode back to
        // exactly the invitation's QR code text.
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(invite.getQrCode(), decode(qr));

        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The album folder may not exist before the first save, so it counts as zero files then.
        int before = album.exists() ? album.list().length : 0;
        // Storage not allowed yet: the screen asks for it, then saves.
        shadowOf(share.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share.findViewById(R.id.iv_save_to_photo));
        grantRequestedPermissions(share);
        waitFor("saved", () -> "Saved to the album".equals(toast()));
        // Exactly one new file in the pictures folder.
        assertEquals(before + 1, album.list().length);

        // The QR code can come before the screen is laid out: the screenshot is taken once it is
        ActivityController<InvitationShareActivity> early = Robolectric.buildActivity(
                InvitationShareActivity.class, share.getIntent()).create();
        ImageView earlyImage = early.get().findViewById(R.id.img_share_qr_code);
        waitFor("QR code before layout", () -> earlyImage.getDrawable() != null);
        early.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        // Counted so that the wait reacts only to the toast from this second save.
        int toasts = ShadowToast.shownToastCount();
        click(early.get().findViewById(R.id.iv_save_to_photo));
        waitFor("second save", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Saved to the album", toast());
    }

    @Test
    public void invitationIsSharedToWechatAndFacebook() {
        MainActivity home = scanRobot(signIn("13900010801"), HALL_ROBOT);
        long now = System.currentTimeMillis();
        VideoInviteVo invite = invite(HALL_ROBOT, "Guided tour", now, now + DAY);
        InvitationShareActivity share = openShare(robotDetail(home, "Hall robot"), "Guided tour");

        int toasts = ShadowToast.shownToastCount();
        click(share.findViewById(R.id.iv_share_to_webchat));
        click(share.findViewById(R.id.iv_share_to_facebook));
        ShadowLooper.idleMainLooper();
        // Both platforms must log the same line with only the platform name in front; the url is
        // the invitation's QR code.
        String sent = " share type=4 title= invites you to a video call text=Guided tour\r\nNote: At the door url=" + invite.getQrCode();
        List<String> shares = new ArrayList<>();
        // ShadowLog keeps the calls in order, so the list compares WeChat before Facebook.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            shares.add(item.msg);
        }
        assertEquals(java.util.Arrays.asList("Wechat" + sent, "Facebook" + sent), shares);
        // No listener waits for the result: the screen stays as it is, with no message.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(share.isFinishing());
    }

    @Test
    public void abandonedInvitationMovesToTheInvalidList() {
        MainActivity home = scanRobot(signIn("13900010901"), HALL_ROBOT);
        long now = System.currentTimeMillis();
        invite(HALL_ROBOT, "Guided tour", now, now + DAY);
        // Two invitations, so that the list still holds one after the other is cancelled; the wait
        // on the second name means both have loaded.
        invite(HALL_ROBOT, "Night shift", now, now + DAY);
        RobotDetailActivity detail = robotDetail(home, "Hall robot");
        waitFor("invitations", () -> screenText(detail.findViewById(R.id.rv_robot_detail)).contains("Night shift"));

        tap(row(detail, "Guided tour").findViewById(R.id.cl_delete_invitation));
        confirm(detail, "Cancel this invitation? Its users can no longer call the robot.");
        // The divider's text carries the number of invalid invitations, so the wait ends once the
        // cancelled one is counted there.
        waitFor("invalid list", () -> text(detail, R.id.tv_invalid_divider_text).equals("Invalid invitations 1 items"));
        assertFalse(screenText(detail.findViewById(R.id.rv_robot_detail)).contains("Guided tour"));
        click(detail.findViewById(R.id.tv_invalid_divider_text));
        // The main looper is run one second ahead so that delayed posts from the divider tap have
        // run before the invalid list is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String invalid = screenText(detail.findViewById(R.id.rv_robot_detail_invalid));
        // The list text is also the failure message, showing what the list held instead.
        assertTrue(invalid, invalid.contains("Guided tour\nCancelled\n"));
    }

    /** Opens the robot's detail from its home card. */
    private static RobotDetailActivity robotDetail(MainActivity home, String robot) {
        // The home screen row is found by the robot's name, and its card opens the detail screen.
        tap(row(home, robot).findViewById(R.id.cv_robot_card));
        return next(home, RobotDetailActivity.class);
    }

    /** Opens the share screen of an invitation from the robot's detail. */
    private static InvitationShareActivity openShare(RobotDetailActivity detail, String invitation) {
        // The detail list fills asynchronously, so the row is looked up only after the name
        // appears.
        waitFor(invitation, () -> screenText(detail.findViewById(R.id.rv_robot_detail)).contains(invitation));
        tap(row(detail, invitation).findViewById(R.id.cv_invitation_card));
        return next(detail, InvitationShareActivity.class);
    }

    /** Opens the end-time picker, turns one wheel by some steps and confirms. */
    private static void pickEnd(CreateVideoInvitationActivity create, int wheel, int steps) {
        click(create.findViewById(R.id.layout_invitation_end_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        NumberPicker turned = wheels.get(wheel);
        int old = turned.getValue();
        // NumberPicker.setValue does not notify its listener, so the listener is called by hand
        // with the old and new values; the check before it fails if the step left the value
        // unchanged, for instance when clamped at an end of the range.
        turned.setValue(old + steps);
        assertNotEquals(old, turned.getValue());
        shadowOf(turned).getOnValueChangeListener().onValueChange(turned, old, turned.getValue());
        // Confirming applies the chosen end, or shows a toast when the end is refused.
        click(picker.findViewById(R.id.tv_confirm));
    }

    /**
     * Depth-first walk; a NumberPicker is itself a ViewGroup, but the first branch takes it, so
     * its inner views are never searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static VideoInviteVo shared(InvitationShareActivity share) {
        // The share screen receives the invitation as a Parcelable extra keyed by the class's
        // simple name.
        return share.getIntent().getParcelableExtra(VideoInviteVo.class.getSimpleName());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // ARGB pixels row by row, with the stride equal to the width, as RGBLuminanceSource
        // expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // Read as the pure image it is: ZXing's finder misses about one code in fifty, and the link
        // holds the backend's random port.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
