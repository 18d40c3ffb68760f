/*
 * Checks what happens to a session after sign-in, driving the app with Robolectric against the
 * backend server object held by the base class. Each test signs in with its own phone number. Most
 * then run the push service that sign-in started, via startWebsync, and wait until the server can
 * reach that session by sending type "38" pushes. The tests then act through the UI or through the
 * server's push call, and poll with waitFor until dialogs, finished activities or server records
 * match. The websync and owner fields carry state from a test to endSession, which stops the
 * service and frees the robot.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import cn.zenrerio.padbotlib.event.OnReceivedPushMessageVoEvent;
import cn.zenrerio.padbotlib.service.push.WebsyncService;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.ui.CallActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;

import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session around a login: the call and push sessions set up after sign-in, the push
 * client id saved with the server, server pushes over WebSync and the push service,
 * logging out and being logged out by a login elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionJobsTest extends AppTestCase {

    /**
     * Robot id that the call test binds to its user. endSession deletes that binding, and the call
     * test reads the robot's call records on the server.
     */
    private static final String ROBOT = "robot0003";
    /**
     * QR text scanned from the home menu to give ROBOT to the signed-in user; it is passed on
     * unchanged.
     */
    private static final String ROBOT_QR = "robot-use:SN20240003:c7a04e92";

    /**
     * Set by startWebsync and destroyed in endSession; a test that destroys it itself must set it
     * back to null so it is not destroyed twice.
     */
    private ServiceController<WebsyncService> websync;
    /** The user who holds the robot, if a test took it. */
    private String owner;

    /**
     * Runs after every test, failed ones included, so a running service or a held robot cannot
     * leak into the next test; each step is skipped while its field is null.
     */
    @After
    public void endSession() {
        if (websync != null) {
            websync.destroy();
        }
        if (owner != null) {
            // Blocks until the server answers, so the robot is free before the next test signs in.
            new VideoInvitationModel().deleteRobotRelation(owner, ROBOT).blockingFirst();
        }
    }

    /**
     * Sign-in must log the call client in as the login's easemob user, and the push service must
     * end up with a session the server can push to.
     */
    @Test
    public void signInLogsIntoCallServiceAndBindsPushSession() {
        signIn("13700040001");
        assertEquals(GrobalDataContainer.remoteLoginResult.getEasemobUsername(), EMClient.getInstance().getCurrentUser());
        startWebsync();
        waitForBoundSession(GrobalDataContainer.remoteLoginResult.getUserName());
    }

    @Test
    public void pushClientIdIsSavedWithServerAfterSignIn() throws Exception {
        signIn("13700040002");
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        // The client id reaches the server after sign-in without the test waiting for it, so the
        // stored record is polled until non-null before it is compared with the id the app keeps
        // in LoginModel.
        waitFor("client id saved", () -> savedGetuiClientId(userName) != null);
        assertNotNull(LoginModel.mGetuiClientId);
        assertEquals(LoginModel.mGetuiClientId, savedGetuiClientId(userName));
    }

    @Test
    public void pushesOfBothChannelsAreHandledOnceEach() {
        MainActivity home = signIn("13700040003");
        startWebsync();
        // Registered on the default EventBus so the type of each push the app takes in is recorded
        // in arrival order.
        Received received = new Received();
        EventBus.getDefault().register(received);
        // One message with a single id, delivered twice, to show a repeated push is dropped.
        byte[] notice = "{\"id\":\"m-2\",\"type\":\"5\",\"content\":\"\"}".getBytes();
        // A system message has no handler; the same login notice twice is handled once.
        assertTrue(PushManager.deliverPayload("{\"id\":\"m-1\",\"type\":\"4\",\"content\":\"hello\"}".getBytes()));
        PushManager.deliverPayload(notice);
        PushManager.deliverPayload(notice);
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        // Retried until push returns a positive number, which these tests treat as having reached
        // a bound session, so it waits out the WebSync connection.
        waitFor("WebSync push", () -> server.push(userName, "1", "") > 0);
        // Type "5" from the push channel and type "1" from WebSync both raise the other-login
        // notice, so two notices are expected in all.
        waitFor("both notices", () -> otherLoginNotices(home) >= 2);
        waitFor("the three pushes", () -> received.types.size() >= 3);
        // The push-channel deliveries come first, and the repeated type "5" is recorded once: 4,
        // 5, then the WebSync 1.
        assertEquals(Arrays.asList("4", "5", "1"), received.types);
        // Exactly two, so the duplicate notice raised no third dialog.
        assertEquals(2, otherLoginNotices(home));
    }

    @Test
    public void logoutEndsSessionAndReturnsToLogin() {
        MainActivity home = signIn("13700040004");
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        startWebsync();
        waitForBoundSession(userName);
        // Logging out needs a live push session first, so that the test can later see it close.
        PersonalCenterActivity center = personalCenter(home);
        center.findViewById(R.id.tv_logout).performClick();
        // Runs the click's posted work so the confirmation popup exists before it is read.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(center.getApplication()).getLatestPopupWindow();
        assertEquals(center.getString(R.string.myself_outOfAccount),
                ((TextView) popup.getContentView().findViewById(R.id.btn_first)).getText().toString());
        // The first popup button must carry the log-out text before it is clicked, so the test
        // presses the real log-out choice.
        popup.getContentView().findViewById(R.id.btn_first).performClick();

        next(center, LoginWithVerifiCodeActivity.class);
        // Both the personal center and the home screen beneath it must be finishing, so no
        // signed-in screen is left on the stack.
        assertTrue(home.isFinishing() && center.isFinishing());
        assertNull(EMClient.getInstance().getCurrentUser());
        // The stopped-service intent recorded by the application shows logout stopped the WebSync
        // service.
        Intent stopped = shadowOf(center.getApplication()).getNextStoppedService();
        assertEquals(WebsyncService.class.getName(), stopped.getComponent().getClassName());
        // The controller is destroyed here so the server can see the session close; setting the
        // field to null keeps endSession from destroying it again.
        websync.destroy();
        websync = null;
        // The reverse of waitForBoundSession: a heartbeat that returns 0 shows the server dropped
        // the binding.
        waitFor("push session closed", () -> server.push(userName, "38", "") == 0);

        // The saved login is gone: the next start asks for a login again.
        next(launch(), LoginWithVerifiCodeActivity.class);
    }

    @Test
    public void loginElsewhereShowsNoticeThenLogsOut() {
        String phone = "13700040005";
        MainActivity home = signIn(phone);
        startWebsync();
        waitForBoundSession(GrobalDataContainer.remoteLoginResult.getUserName());
        // The same user signs in on another device.
        LoginModel elsewhere = new LoginModel();
        elsewhere.sendLoginVerificationCode("86", phone).blockingFirst();
        // A fresh LoginModel signs the same phone in with the newest SMS code, standing for a
        // second device.
        elsewhere.loginRemoteByVerificationCode("86", phone, server.lastCode(phone)).blockingFirst();

        waitFor("notice", () -> otherLoginNotices(home) == 1);
        Dialog notice = ShadowDialog.getLatestDialog();
        // Back cannot dismiss the notice; only its confirm button moves on.
        assertFalse(shadowOf(notice).isCancelable());
        notice.findViewById(R.id.dialog_tv_confirm).performClick();
        next(home, LoginWithVerifiCodeActivity.class);
        assertTrue(home.isFinishing());
        // Confirming clears the in-memory login result as well as opening the login screen.
        assertNull(GrobalDataContainer.remoteLoginResult);
    }

    @Test
    public void loginElsewhereDuringCallEndsCallFirst() {
        MainActivity home = signIn("13700040006");
        // Set before anything can fail, so endSession releases the robot even when a later
        // assertion fails.
        owner = GrobalDataContainer.remoteLoginResult.getUserName();
        startWebsync();
        waitForBoundSession(owner);
        // The robot becomes the user's by scanning its code from the home menu; the user calls it.
        MainActivity robotHome = next(scan(home, ROBOT_QR), MainActivity.class);
        RecyclerView robots = (RecyclerView) find(robotHome.getWindow().getDecorView(), RecyclerView.class);
        // The robot list fills asynchronously, so the test waits for a card before tapping its
        // video button.
        waitFor("the robot's card", () -> robots.getChildCount() > 0);
        tap(robots.getChildAt(0).findViewById(R.id.tv_robot_card_start_video));
        // The call screen is built from the intent the tap started, because Robolectric only
        // records started activities.
        ActivityController<CallActivity> call = Robolectric.buildActivity(CallActivity.class,
                shadowOf(robotHome).getNextStartedActivity()).setup();
        grantRequestedPermissions(call.get());
        // The server's record for the robot reads "talking by" plus the owner once the call is up.
        waitFor("the call on the server", () -> ("talking by " + owner).equals(server.lastCall(ROBOT)));

        // A type "1" push over WebSync is the other-login signal, sent while the call is still
        // open.
        server.push(owner, "1", "");
        waitFor("the call to end", () -> call.get().isFinishing());
        waitFor("the hang-up on the server", () -> ("ended by " + owner).equals(server.lastCall(ROBOT)));
        // No notice may appear while the call is ending; the call screen has to go first.
        assertEquals(0, otherLoginNotices(robotHome));
        call.pause().stop().destroy();
        // The notice appears on the robot home screen only after the call activity has been
        // destroyed.
        waitFor("notice", () -> otherLoginNotices(robotHome) == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_confirm).performClick();
        next(robotHome, LoginWithVerifiCodeActivity.class);
        // Both home screens were open; the login screen opens once.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Records the types of the push messages the app takes in. */
    public static class Received {
        /**
         * A copy-on-write list, because the subscriber runs on the thread that posted the event
         * while the test thread reads the list.
         */
        final List<String> types = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(OnReceivedPushMessageVoEvent event) {
            types.add(event.getPushMessageVo().getType());
        }
    }

    /** Runs the push service LoginUtil started, as Android would. */
    private void startWebsync() {
        // Takes the next service start the application recorded; it must be the WebSync service,
        // or sign-in did not start it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WebsyncService.class.getName(), started.getComponent().getClassName());
        // create and then startCommand, with flags 0 and start id 1, runs the service the way the
        // system would.
        websync = Robolectric.buildService(WebsyncService.class, started).create().startCommand(0, 1);
    }

    /** Waits until the server has a push session bound under the user (a heartbeat push reaches it). */
    private static void waitForBoundSession(String userName) {
        // A positive result from a type "38" push means a session is bound for that user name.
        waitFor("push session of " + userName, () -> server.push(userName, "38", "") > 0);
    }

    /** How many "logged in elsewhere" notices have been shown. */
    private static int otherLoginNotices(MainActivity home) {
        String message = home.getString(R.string.message_tip_other_login);
        // Idles the main looper for 100 ms first, so any pending dialog is shown before counting.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int count = 0;
        // Counts every dialog shown so far, closed ones included, by the text of its tv_title.
        // Dialogs without that view are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View title = dialog.findViewById(R.id.tv_title);
            if (title instanceof TextView && message.contentEquals(((TextView) title).getText())) {
                count++;
            }
        }
        return count;
    }

    /** The push client id the backend replacement stored for the user (it offers no accessor). */
    private static String savedGetuiClientId(String userName) throws Exception {
        // Follows the store field of the server, then its users map keyed by user name, then that
        // user's cid. A user not yet in the map gives null, and the cid lookup then throws.
        Field storeField = BackendServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field users = store.getClass().getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(store)).get(userName);
        Field cid = user.getClass().getDeclaredField("cid");
        cid.setAccessible(true);
        return (String) cid.get(user);
    }
}
