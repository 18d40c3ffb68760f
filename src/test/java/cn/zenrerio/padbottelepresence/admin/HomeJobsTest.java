/*
 * Drives the home screen end to end through its real screens and the app's own API models. Robots
 * are bound by handing their QR payloads to the scan presenter. Invitations are created by a
 * separate owner user and accepted by typing their video codes. Each static helper returns the
 * screen or data the next step needs. Order matters: a user must be signed in before scanRobot or
 * invite, because me() reads the signed-in user, and ownerInvites signs out so the next signIn
 * starts a different user. Every binding scanRobot makes is recorded in taken, and releaseRobots
 * deletes those relations after each test.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbottelepresence.admin.domain.SaveVideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.presenter.ScanQrCodePresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.ui.ControlActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVideoCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.RobotDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;
import cn.zenrerio.padbottelepresence.admin.utils.DateLimitUtil;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's jobs: a user's robots come from scanning their QR codes from the
 * home menu, accepted invitations from typing another user's video code from the same menu.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobsTest extends AppTestCase {

    /** Seeded robots: robot user name and QR payload. The Lab robot's use-right lasts 30 days. */
    static final String[] HALL_ROBOT = {"robot0101", "robot-use:SN20240101:4a7c2e19"};
    static final String[] LAB_ROBOT = {"robot0102", "robot-use:SN20240102:8e3b6d05"};
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** Robots taken during a test, as {user, robot}: given back afterwards for the next test. */
    private static final List<String[]> taken = new ArrayList<>();

    /**
     * JUnit runs this after each test even when the test fails, so a failed test still releases
     * its robots.
     */
    @After
    public void giveRobotsBack() {
        releaseRobots();
    }

    @Test
    public void homeListsMyRobotsAndAcceptedInvitations() {
        // The owner binds the Lab robot and invites on it, while the user under test binds only
        // the Hall robot.
        List<VideoInviteVo> invites = ownerInvites("13900010101", "Weekly check", "Monthly review");
        // Each helper returns a newly started MainActivity, which is why home is reassigned after
        // every step.
        MainActivity home = scanRobot(signIn("13900010102"), HALL_ROBOT);
        home = acceptByVideoCode(home, invites.get(0).getVideoCode());

        // The lambda needs an effectively final variable, and home is reassigned, so a copy is
        // taken; refreshed below exists for the same reason.
        MainActivity loaded = home;
        waitFor("home list", () -> screenText(loaded).contains("Weekly check"));
        String shown = screenText(home);
        // The Hall robot card reads, in order: name, a percentage, serial number, then Permanent.
        assertTrue(shown, shown.contains("Hall robot\n73%\nSN20240101\nPermanent"));
        assertTrue(shown, shown.contains("Weekly check\nAt the door\n"));

        // Accepted on another phone: a pull to refresh brings it in.
        new VideoInvitationModel().acceptVideoInviteByVideoCode(invites.get(1).getVideoCode(), me()).blockingFirst();
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        MainActivity refreshed = home;
        waitFor("refreshed list", () -> screenText(refreshed).contains("Monthly review"));

        // Remote control: its robot list is the one home loaded.
        tap(row(home, "Hall robot").findViewById(R.id.tv_control));
        // Robolectric records started intents but does not launch them, so the ControlActivity is
        // built from the intent home recorded.
        ActivityController<ControlActivity> control = Robolectric.buildActivity(ControlActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        click(control.get().findViewById(R.id.tv_robot_serial_number));
        // The serial-number picker opens as a popup; its single row shows it lists only this
        // user's robot, not the owner's Lab robot.
        ListView robots = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_robot_serial_number);
        assertEquals(1, robots.getAdapter().getCount());
        assertTrue(screenText(robots.getAdapter().getView(0, null, robots)).contains("SN20240101"));
        // The control screen is taken through its lifecycle to destruction so it does not outlive
        // the test.
        control.pause().stop().destroy();

        personalCenter(home);
    }

    @Test
    public void acceptedInvitationOpensItsDetail() {
        VideoInviteVo invite = ownerInvites("13900010201", "Lobby tour").get(0);
        MainActivity home = acceptByVideoCode(signIn("13900010202"), invite.getVideoCode());

        tap(row(home, "Lobby tour").findViewById(R.id.cv_invitation_card));
        InvitationAcceptDetailActivity detail = next(home, InvitationAcceptDetailActivity.class);
        assertEquals("Video invitation (Lobby tour)", ((android.widget.TextView) titleBar(detail, 1)).getText().toString());
        assertEquals("Lobby tour", text(detail, R.id.tv_invitation_name));
        assertEquals("At the door", text(detail, R.id.tv_video_invitation_remark_value));
        // The expected text comes from the same utility the app uses, so it does not depend on
        // today's date format.
        assertEquals(DateLimitUtil.getDateLimit(invite.getStartTime(), invite.getEndTime()),
                text(detail, R.id.tv_video_limit_time_value));

        // Opened from home: Back only closes it.
        click(titleBar(detail, 0));
        assertTrue(detail.isFinishing());
        // Contrast with acceptByVideoCode, where Back on a detail opened from the code screen
        // leads to a new MainActivity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void acceptedInvitationIsDeletedFromHomeAndFromItsDetail() {
        List<VideoInviteVo> invites = ownerInvites("13900010301", "Board meeting", "Site visit");
        MainActivity home = acceptByVideoCode(signIn("13900010302"), invites.get(0).getVideoCode());
        home = acceptByVideoCode(home, invites.get(1).getVideoCode());

        tap(row(home, "Board meeting").findViewById(R.id.tv_delete_invite_accept));
        confirm(home, "Delete this invitation?");
        // listWithout waits until the deleted invitation is gone, then the returned text must
        // still hold the other one.
        assertTrue(listWithout(home, "Board meeting").contains("Site visit"));

        tap(row(home, "Site visit").findViewById(R.id.cv_invitation_card));
        InvitationAcceptDetailActivity detail = next(home, InvitationAcceptDetailActivity.class);
        // On the detail screen the right title-bar part is the delete action.
        click(titleBar(detail, 2));
        confirm(detail, "Delete this invitation?");
        // Deleting from the detail finishes it and starts a fresh home screen.
        home = next(detail, MainActivity.class);
        assertTrue(detail.isFinishing());
        listWithout(home, "Site visit");
    }

    @Test
    public void robotIsRemovedFromHomeAndFromItsDetail() {
        MainActivity home = scanRobot(signIn("13900010401"), HALL_ROBOT);

        tap(row(home, "Hall robot").findViewById(R.id.tv_delete_robot));
        confirm(home, "Delete this robot? You can bind it again by scanning its QR code.");
        listWithout(home, "Hall robot");

        // The same QR code binds the robot again, and scanRobot records a second taken entry for
        // it.
        home = scanRobot(home, HALL_ROBOT);
        tap(row(home, "Hall robot").findViewById(R.id.cv_robot_card));
        RobotDetailActivity detail = next(home, RobotDetailActivity.class);
        click(titleBar(detail, 2));
        confirm(detail, "Delete this robot? You can bind it again by scanning its QR code.");
        home = next(detail, MainActivity.class);
        assertTrue(detail.isFinishing());
        listWithout(home, "Hall robot");
    }

    @Test
    public void robotDetailShowsItsValidAndExpiredInvitations() {
        MainActivity home = scanRobot(signIn("13900010501"), LAB_ROBOT);
        long now = System.currentTimeMillis();
        // The first invitation runs from now for one day, so it is valid.
        invite(LAB_ROBOT, "Open day", now, now + DAY);
        // This one ran from 8 days ago to 7 days ago, so it counts as expired.
        invite(LAB_ROBOT, "Last week", now - 8 * DAY, now - 7 * DAY);

        tap(row(home, "Lab robot").findViewById(R.id.cv_robot_card));
        RobotDetailActivity detail = next(home, RobotDetailActivity.class);
        waitFor("invitations", () -> screenText(detail).contains("Open day"));
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("Lab robot\nSN20240102\n"));
        assertTrue(shown, shown.contains("41%"));
        // Only the expired invitation is counted under the divider: one item.
        assertEquals("Invalid invitations 1 items", text(detail, R.id.tv_invalid_divider_text));

        click(detail.findViewById(R.id.tv_invalid_divider_text));
        // One second of simulated time lets work the click posted with a delay run before
        // visibility is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View expired = detail.findViewById(R.id.rv_robot_detail_invalid);
        assertEquals(View.VISIBLE, expired.getVisibility());
        assertTrue(screenText(expired).contains("Last week"));
        assertTrue(screenText(expired).contains("Invalid"));
    }

    // ---- steps a user takes, shared with InvitationJobsTest ----

    /** Scans a robot's QR code from the home menu and returns the home screen the scan leads to. */
    static MainActivity scanRobot(MainActivity home, String[] robot) {
        // A silenced phone: the scan screen then loads no beep sound.
        ((AudioManager) home.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        click(menu(home).findViewById(R.id.tv_qrcode));
        ScanQrCodeActivity scan = next(home, ScanQrCodeActivity.class);
        grantRequestedPermissions(scan);
        // The binding is recorded before decoding, so it is released even if the steps after the
        // scan fail.
        taken.add(new String[]{me(), robot[0]});
        // The camera decode is skipped: the payload goes straight to the presenter's handleDecode.
        presenter(scan, ScanQrCodePresenter.class).handleDecode(robot[1]);
        return next(scan, MainActivity.class);
    }

    /** Types a video code on the screen the home menu opens; Back from the invitation shown returns home. */
    static MainActivity acceptByVideoCode(MainActivity home, String code) {
        click(menu(home).findViewById(R.id.tv_invitation_code));
        FillVideoCodeActivity fill = next(home, FillVideoCodeActivity.class);
        ((EditText) fill.findViewById(R.id.et_video_code)).setText(code);
        // The typed code is looked up on confirm, which opens the matching invitation's detail.
        click(fill.findViewById(R.id.confirm_button));
        InvitationAcceptDetailActivity detail = next(fill, InvitationAcceptDetailActivity.class);
        // Part 0 of the title bar is Back.
        click(titleBar(detail, 0));
        return next(detail, MainActivity.class);
    }

    /** Another user signs in, takes the Lab robot, invites with these names and signs out. */
    static List<VideoInviteVo> ownerInvites(String phone, String... names) {
        // The returned home screen is not needed; only the owner's binding of the Lab robot
        // matters.
        scanRobot(signIn(phone), LAB_ROBOT);
        List<VideoInviteVo> invites = new ArrayList<>();
        // One now is shared, so every invitation in the batch gets the same one-day window.
        long now = System.currentTimeMillis();
        for (String name : names) {
            invites.add(invite(LAB_ROBOT, name, now, now + DAY));
        }
        // Signed out: the next sign-in is another user's.
        LoginUtil.deleteLocalLoginInfo();
        return invites;
    }

    /** Saves an invitation through the app's own API call, as the create screen sends it. */
    static VideoInviteVo invite(String[] robot, String name, long start, long end) {
        SaveVideoInviteVo vo = new SaveVideoInviteVo();
        vo.setIn(name);
        vo.setCl(-1);
        vo.setSt(start);
        vo.setEt(end);
        vo.setRm("At the door");
        // Saved as JSON under the signed-in user and the robot's user name; blocking on the first
        // response returns the stored invitation, whose video code the tests type later.
        return new VideoInvitationModel().saveVideoInvite(me(), robot[0], JsonUtil.objectToJson(vo))
                .blockingFirst().getVideoInviteVo();
    }

    /**
     * Each recorded {user, robot} relation is deleted with one blocking call, in the order it was
     * taken.
     */
    static void releaseRobots() {
        for (String[] t : taken) {
            new VideoInvitationModel().deleteRobotRelation(t[0], t[1]).blockingFirst();
        }
        // Clearing the list stops the next test from deleting relations a second time.
        taken.clear();
    }

    static String me() {
        // Holds a user only after a sign-in has filled the global login result.
        return GrobalDataContainer.remoteLoginResult.getUserName();
    }

    /** Waits until the home list shows (the full-page loader hides it while loading) without this text; returns its texts. */
    static String listWithout(MainActivity home, String gone) {
        View list = home.findViewById(R.id.refresh_layout);
        // A one-element array lets the lambda hand back the last text it read, since captured
        // locals must be effectively final.
        String[] texts = new String[1];
        // Because of the short-circuit, text is read only while the list is shown, so the returned
        // text comes from the poll that passed.
        waitFor("home list without " + gone, () -> list.isShown() && !(texts[0] = screenText(list)).contains(gone));
        return texts[0];
    }

    /** A part of the screen's title bar: 0 left, 1 title, 2 right. */
    static View titleBar(Activity activity, int part) {
        return ((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(part);
    }

    static View menu(MainActivity home) {
        // Tapping the right part of the home title bar opens the menu as a popup; its content view
        // is returned for the caller to click in.
        click(titleBar(home, 2));
        return shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
    }
}
