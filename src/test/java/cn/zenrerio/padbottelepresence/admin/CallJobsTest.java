package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zenrerio.padbotlib.domain.CallCMDMessageVo;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.FileUtil;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.ScanQrcodeModel;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.presenter.CallPresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.ui.CallActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CallOverLayerFragment;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.RobotDetailActivity;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video calls with a robot. The call service's stand-in carries the call and the
 * test plays the robot at its far end (EMClient's RemotePeer: how it answers, what it is sent, what
 * it sends back). Each test calls a robot of its own from robots.json, made the user's by scanning its
 * code from the home menu. Timers the app runs on Rx's computation scheduler run on a TestScheduler
 * where a test moves their clock.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallJobsTest extends AppTestCase {

    /** What the app sent the robot. */
    private final List<EMMessage> toRobot = new CopyOnWriteArrayList<>();
    /** The ext of each call the robot got. */
    private final List<String> callsToRobot = new CopyOnWriteArrayList<>();
    private final TestScheduler clock = new TestScheduler();
    private String robot;
    private String me;
    private MainActivity home;
    private CallActivity lastCall;

    @After
    public void realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void callRobotIOwn() {
        ownRobot("13800002201", "robot0201");
        robotAnswers(CallError.ERROR_NONE);
        robotList(home).getChildAt(0).findViewById(R.id.cv_robot_card).performClick();
        RobotDetailActivity detail = next(home, RobotDetailActivity.class);
        // Microphone refused: Cancel in the permission dialog closes the call screen before any call.
        tapAndSettle(detail, R.id.iv_start_video);
        CallActivity refused = next(detail, CallActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        destroy(refused);
        assertTrue(callsToRobot.isEmpty());

        tapAndSettle(detail, R.id.iv_start_video);
        CallActivity call = next(detail, CallActivity.class);
        assertTrue(screenText(call).contains("Hall robot"));
        grantRequestedPermissions(call);

        assertTrue(overlay(call).isVisible());
        assertTrue(callsToRobot.get(0).contains(me));
        assertTrue(((AudioManager) call.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
        waitFor("the call on the server", () -> ("talking by " + me).equals(server.lastCall(robot)));
    }

    @Test
    public void callEndingsShowTheirMessages() {
        ownRobot("13800002202", "robot0202");
        robotAnswers(CallError.ERROR_BUSY);
        assertEquals(string(R.string.video_endcall_tip_busy), endedCall());
        robotAnswers(CallError.ERROR_UNAVAILABLE);
        assertEquals(string(R.string.video_endcall_tip_remoteoffline), endedCall());
        assertNull(server.lastCall(robot));

        // Nobody answers within 20 s: the app gives up and hangs up.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        robotAnswers(null);
        CallActivity call = callFromCard();
        waitFor("the 20 s timer", () -> !timers().isEmpty());
        waitFor("the call on the server", () -> ("talking by " + me).equals(server.lastCall(robot)));
        clock.advanceTimeBy(19, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(call.isFinishing());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor("the call to end", call::isFinishing);
        assertEquals(string(R.string.failed_to_establish_video_connection), toast());
        waitFor("the hang-up on the server", () -> ("ended by " + me).equals(server.lastCall(robot)));

        robotAnswers(CallError.ERROR_NORESPONSE);
        assertEquals(string(R.string.video_endcall_tip_noresponse), endedCall());
        // The app tells the server nothing of that ending; my next call to the robot is still accepted.
        waitFor("the unanswered call on the server", () -> ("talking by " + me).equals(server.lastCall(robot)));
        robotAnswers(CallError.ERROR_NONE);
        call = callFromCard();
        overlay(call);
        tapAndSettle(call, R.id.tv_end_call);
        waitFor("the hang-up on the server", () -> ("ended by " + me).equals(server.lastCall(robot)));
    }

    @Test
    public void callThroughAcceptedInvitation() {
        robot = "robot0203";
        String inviter = signUpElsewhere("13800002303");
        new ScanQrcodeModel().scanQrcode(inviter, qrCode(robot)).blockingFirst();
        long now = System.currentTimeMillis();
        String inForce = invite(inviter, now - 60000);
        String notYet = invite(inviter, now + 3600000);

        MainActivity main = signIn("13800002203");
        me = GrobalDataContainer.remoteLoginResult.getUserName();
        robotAnswers(CallError.ERROR_NONE);
        InvitationAcceptDetailActivity detail = next(scan(main, inForce), InvitationAcceptDetailActivity.class);
        tapAndSettle(detail, R.id.btn_start_video);
        CallActivity call = next(detail, CallActivity.class);
        grantRequestedPermissions(call);
        overlay(call);
        waitFor("the call on the server", () -> ("talking by " + me).equals(server.lastCall(robot)));
        tapAndSettle(call, R.id.tv_end_call);
        waitFor("the call to end", call::isFinishing);
        waitFor("the hang-up on the server", () -> ("ended by " + me).equals(server.lastCall(robot)));
        destroy(call);

        detail = next(scan(main, notYet), InvitationAcceptDetailActivity.class);
        tapAndSettle(detail, R.id.btn_start_video);
        assertEquals(string(R.string.main_invite_not_effect_tip), toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("ended by " + me, server.lastCall(robot));
    }

    @Test
    public void hangUpOrCancel() {
        CallActivity call = inCall("13800002204", "robot0204");
        tapAndSettle(call, R.id.tv_end_call);
        waitFor("the call to end", call::isFinishing);
        waitFor("the hang-up on the server", () -> ("ended by " + me).equals(server.lastCall(robot)));

        // Cancelled while the robot still rings.
        robotAnswers(null);
        call = callFromCard();
        waitFor("the call on the server", () -> ("talking by " + me).equals(server.lastCall(robot)));
        tapAndSettle(call, R.id.img_reject_call);
        waitFor("the call to end", call::isFinishing);
        waitFor("the cancel on the server", () -> ("rejected by " + me).equals(server.lastCall(robot)));

        // The robot hangs up.
        robotAnswers(CallError.ERROR_NONE);
        call = callFromCard();
        overlay(call);
        waitFor("the call on the server", () -> ("talking by " + me).equals(server.lastCall(robot)));
        EMClient.getInstance().callStateFromPeer(CallState.DISCONNECTED, CallError.ERROR_NONE);
        waitFor("the call to end", call::isFinishing);
        assertEquals(string(R.string.video_endcall_tip_hangup), toast());
        waitFor("the hang-up on the server", () -> ("ended by " + robot).equals(server.lastCall(robot)));
    }

    @Test
    public void snapshotOfRobotCamera() {
        CallActivity call = inCall("13800002205", "robot0205");
        tapAndSettle(call, R.id.img_more);
        tapAndSettle(call, R.id.img_capture_screen);
        waitFor("the capture request", () -> commands().contains(25));
        // The robot answers with a picture message; any picture on the loopback serves as its frame.
        EMMessage picture = fromRobot(EMMessage.Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File("frame.png"));
        body.setRemoteUrl(server.baseUrl() + "/cloud/indoormap/image/SN20240001-1.png");
        picture.addBody(body);
        EMClient.getInstance().deliverFromPeer(picture);

        waitFor("the snapshot shown", () -> find(call.getWindow().getDecorView(), RoundedImageView.class) != null);
        File[] album = new File(FileUtil.APP_CHCAHE_SOURCE_DIR + FileUtil.CALL_DIR).listFiles();
        assertEquals(1, album.length);
        assertTrue(album[0].length() > 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(screenText(call).contains(string(R.string.video_add_album_success)));
    }

    @Test
    public void setRobotVolume() {
        CallActivity call = inCall("13800002206", "robot0206");
        tapAndSettle(call, R.id.img_more);
        tapAndSettle(call, R.id.img_control_opposite_voice);
        View bar = shadowOf(call.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bar_voice_conrol);

        slide(bar, 0);
        waitFor("the volume sent", () -> commands().contains(1));
        assertEquals("100", command(1).getMessage());
        assertFalse(EMClient.getInstance().callManager().isVoicePaused());

        // At the bottom the robot is sent no level: my voice is paused instead.
        toRobot.clear();
        slide(bar, bar.getHeight());
        waitFor("my voice paused", () -> EMClient.getInstance().callManager().isVoicePaused());
        assertFalse(commands().contains(1));
    }

    @Test
    public void switchRobotCamera() {
        CallActivity call = inCall("13800002207", "robot0207");
        tapAndSettle(call, R.id.img_more);
        tapAndSettle(call, R.id.img_switch_opposite_camera);
        waitFor("the switch request", () -> commands().contains(3));

        robotSends(11, "true");
        assertEquals(string(R.string.video_setup_switch_camera_success), toast());
        robotSends(12, "");
        assertEquals(string(R.string.failed_to_switch_their_camera), toast());
        // A robot with one camera: the button goes.
        robotSends(22, "1");
        assertEquals(View.GONE, call.findViewById(R.id.img_switch_opposite_camera).getVisibility());
    }

    @Test
    public void myCameraVideoAndMicrophone() {
        CallActivity call = inCall("13800002208", "robot0208");
        tapAndSettle(call, R.id.tv_switch_camera);
        assertFalse(EMClient.getInstance().callManager().isFrontCamera());

        tapAndSettle(call, R.id.tv_video_transfer);
        assertEquals(string(R.string.success_to_turn_off_camera), toast());
        assertTrue(EMClient.getInstance().callManager().isVideoPaused());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_sv_local_info_cover).getVisibility());
        tapAndSettle(call, R.id.tv_video_transfer);
        assertEquals(string(R.string.success_to_turn_on_camera), toast());
        assertFalse(EMClient.getInstance().callManager().isVideoPaused());
        assertEquals(View.INVISIBLE, call.findViewById(R.id.ll_sv_local_info_cover).getVisibility());

        // The robot reports its volume; above the mute level my microphone really comes back.
        robotSends(2, "50");
        tapAndSettle(call, R.id.tv_voice_transfer);
        assertEquals(string(R.string.success_to_pause_voice_transmission), toast());
        assertTrue(EMClient.getInstance().callManager().isVoicePaused());
        tapAndSettle(call, R.id.tv_voice_transfer);
        assertEquals(string(R.string.success_to_restore_voice_transmission), toast());
        assertFalse(EMClient.getInstance().callManager().isVoicePaused());
    }

    @Test
    public void arrangeCallView() {
        CallActivity call = inCall("13800002209", "robot0209");
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Fragment overlay = overlay(call);

        // Tapping the small preview swaps the pictures: my own fills the screen.
        View local = call.findViewById(R.id.sv_local);
        int[] at = new int[2];
        local.getLocationOnScreen(at);
        call.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        assertEquals(DisplayUtil.getScreenWidth(call), call.findViewById(R.id.ll_sv_local_info_cover).getLayoutParams().width);

        tapAndSettle(call, R.id.fl_over_layer_container);
        assertTrue(overlay.isHidden());
        tapAndSettle(call, R.id.fl_over_layer_container);
        assertFalse(overlay.isHidden());
        // Shown again, it hides itself after 30 s.
        waitFor("the 30 s timer", () -> !timers().isEmpty());
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(overlay.isHidden());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(overlay.isHidden());

        // The robot pauses its video: its picture gives way to its cover.
        EMClient.getInstance().callStateFromPeer(CallState.VIDEO_PAUSE, CallError.ERROR_NONE);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_sv_opposite_info_cover).getVisibility());
        EMClient.getInstance().callStateFromPeer(CallState.VIDEO_RESUME, CallError.ERROR_NONE);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, call.findViewById(R.id.ll_sv_opposite_info_cover).getVisibility());

        RuntimeEnvironment.setQualifiers("+land");
        call.onConfigurationChanged(call.getResources().getConfiguration());
        assertTrue(local.getLayoutParams().width > local.getLayoutParams().height);
        RuntimeEnvironment.setQualifiers("+port");
        call.onConfigurationChanged(call.getResources().getConfiguration());
        assertTrue(local.getLayoutParams().width < local.getLayoutParams().height);
    }

    @Test
    public void weakNetwork() {
        CallActivity call = inCall("13800002210", "robot0210");
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        View tip = call.findViewById(R.id.tv_network_instable_tip);

        networkLost();
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The robot answers a beat: the app answers once and stops beating.
        toRobot.clear();
        robotSends(13, "");
        waitFor("the answer", () -> commands().contains(13));
        waitFor("the beats to stop", () -> beats(call) == null);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(1, commands().size());
        EMClient.getInstance().callStateFromPeer(CallState.NETWORK_NORMAL, CallError.ERROR_NONE);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, tip.getVisibility());

        // Beats every second go unanswered: after 11 the call is ended.
        toRobot.clear();
        networkLost();
        for (int beat = 1; beat <= 10; beat++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(call.isFinishing());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor("the call to end", call::isFinishing);
        assertEquals(11, commands().size());
        assertEquals(string(R.string.abnormal_end_of_call), toast());
        waitFor("the hang-up on the server", () -> ("ended by " + me).equals(server.lastCall(robot)));
    }

    // ---- helpers ----

    /** The code printed on a seeded robot (robots.json). */
    private static String qrCode(String robot) {
        return "robot-use:SN2024" + robot.substring(5) + ":ca11" + robot.substring(5);
    }

    /** A click on the view; the screen settles (its animations run out) before the next one. */
    private static void tapAndSettle(Activity activity, int id) {
        click(activity.findViewById(id));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Signs a new user up and makes the robot theirs by scanning its code from the home menu. */
    private void ownRobot(String phone, String robot) {
        this.robot = robot;
        MainActivity main = signIn(phone);
        me = GrobalDataContainer.remoteLoginResult.getUserName();
        home = next(scan(main, qrCode(robot)), MainActivity.class);
    }

    private static RecyclerView robotList(MainActivity main) {
        RecyclerView list = (RecyclerView) find(main.getWindow().getDecorView(), RecyclerView.class);
        waitFor("the robot's card", () -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Taps "start video" on the robot's card of the home screen, allowing camera and microphone; the
     * call screen before it, which has finished, is destroyed first.
     */
    private CallActivity callFromCard() {
        if (lastCall != null) {
            destroy(lastCall);
        }
        tap(robotList(home).getChildAt(0).findViewById(R.id.tv_robot_card_start_video));
        CallActivity call = next(home, CallActivity.class);
        grantRequestedPermissions(call);
        return lastCall = call;
    }

    /** Calls the robot, which ends the call at once; returns the message shown. */
    private String endedCall() {
        CallActivity call = callFromCard();
        waitFor("the call to end", call::isFinishing);
        return toast();
    }

    /** A new user with the robot, in a call it answered. */
    private CallActivity inCall(String phone, String robot) {
        ownRobot(phone, robot);
        robotAnswers(CallError.ERROR_NONE);
        CallActivity call = callFromCard();
        overlay(call);
        waitFor("the call on the server", () -> ("talking by " + me).equals(server.lastCall(robot)));
        return call;
    }

    /** The call overlay, once the answered call has built it. */
    private static Fragment overlay(CallActivity call) {
        waitFor("the call overlay", () -> call.getFragmentManager().findFragmentById(R.id.fl_over_layer_container) != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Fragment overlay = call.getFragmentManager().findFragmentById(R.id.fl_over_layer_container);
        assertTrue(overlay instanceof CallOverLayerFragment);
        return overlay;
    }

    /** Plays the robot: it answers calls so, and keeps what the app sends it. */
    private void robotAnswers(CallError answer) {
        EMClient.getInstance().setRemotePeer(new EMClient.RemotePeer() {
            @Override
            public CallError onCall(String to, String ext) {
                assertEquals(robot, to);
                callsToRobot.add(ext);
                return answer;
            }

            @Override
            public void onMessage(EMMessage message) {
                toRobot.add(message);
            }
        });
    }

    private EMMessage fromRobot(EMMessage.Type type) {
        EMMessage message = EMMessage.createReceiveMessage(type);
        message.setFrom(robot);
        message.setTo(GrobalDataContainer.remoteLoginResult.getEasemobUsername());
        return message;
    }

    /** The robot sends the app a command. */
    private void robotSends(int type, String text) {
        EMMessage message = fromRobot(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(JsonUtil.objectToJson(new CallCMDMessageVo(type, text))));
        EMClient.getInstance().deliverFromPeer(message);
        ShadowLooper.idleMainLooper();
    }

    /** The line to the robot drops; the app starts beating (the first beat is due at once). */
    private void networkLost() {
        EMClient.getInstance().callStateFromPeer(CallState.NETWORK_DISCONNECTED, CallError.ERROR_NONE);
        waitFor("the first heartbeat", () -> {
            clock.triggerActions();
            return commands().contains(13);
        });
    }

    /** The timers the app has started on the test's clock (it starts them from an io thread). */
    private Collection<?> timers() {
        try {
            Field queue = TestScheduler.class.getDeclaredField("queue");
            queue.setAccessible(true);
            return (Collection<?>) queue.get(clock);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The call screen's heartbeat loop while it runs, else null. */
    private static Object beats(CallActivity call) throws ReflectiveOperationException {
        Field loop = CallPresenter.class.getDeclaredField("mWaitSendCallBeatHeartDisposable");
        loop.setAccessible(true);
        return loop.get(presenter(call, CallPresenter.class));
    }

    /** The types of the commands the app sent the robot. */
    private List<Integer> commands() {
        List<Integer> types = new ArrayList<>();
        for (EMMessage message : toRobot) {
            if (message.getType() == EMMessage.Type.CMD) {
                types.add(command(message).getType());
            }
        }
        return types;
    }

    private CallCMDMessageVo command(int type) {
        for (EMMessage message : toRobot) {
            if (message.getType() == EMMessage.Type.CMD && command(message).getType() == type) {
                return command(message);
            }
        }
        return null;
    }

    private static CallCMDMessageVo command(EMMessage message) {
        return JsonUtil.jsonToObject(((EMCmdMessageBody) message.getBody()).action(), CallCMDMessageVo.class);
    }

    /** A finger put on the bar at that height and lifted. */
    private static void slide(View bar, float y) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, y, 0));
    }

    /** A user who signed up on another phone, through the app's own requests. */
    private static String signUpElsewhere(String phone) {
        RuntimeEnvironment.getApplication();
        new LoginModel().sendLoginVerificationCode("86", phone).blockingFirst();
        return new LoginModel().loginRemoteByVerificationCode("86", phone, server.lastCode(phone)).blockingFirst().getUserName();
    }

    /** The inviter's invitation to the robot, from that time for a day; returns its code to scan. */
    private String invite(String inviter, long start) {
        String invitation = "{\"in\":\"Visit\",\"rm\":\"\",\"cl\":-1,\"st\":" + start + ",\"et\":" + (start + 86400000) + "}";
        return new VideoInvitationModel().saveVideoInvite(inviter, robot, invitation).blockingFirst().getVideoInviteVo().getQrCode();
    }
}
