package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.MoveStatus;
import cn.zenrerio.padbotlib.domain.CallCMDMessageVo;
import cn.zenrerio.padbotlib.domain.RobotConfigVo;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbottelepresence.admin.model.ScanQrcodeModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.ui.CallActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CallOverLayerFragment;
import cn.zenrerio.padbottelepresence.admin.ui.ControlActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Driving a robot in a call and outside one. The robot at the far end of the call
 * service is played through the service's stand-in: it answers calls, records each command the app
 * sends and sends its own replies. The heartbeats and query timers run on RxJava's computation
 * scheduler, which these tests replace by a TestScheduler whose clock they move.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RobotControlJobsTest extends AppTestCase {

    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void driveRobotBodyInCall() throws InterruptedException {
        Robot robot = new Robot("robot0025");
        CallOverLayerFragment overlay = callRobot("13900000025", "robot-use:SN20240025:3f6a9c12", robot);
        Activity call = overlay.getActivity();
        View body = call.findViewById(R.id.view_control_robot_body);
        View direction = call.findViewById(R.id.view_control_direction);

        // Pushed up to the edge: forward, repeated by the heartbeat while held, stopped on release.
        touch(body, MotionEvent.ACTION_DOWN, body.getWidth() / 2f, body.getHeight() / 2f);
        touch(body, MotionEvent.ACTION_MOVE, body.getWidth() / 2f, 0);
        assertEquals(View.VISIBLE, direction.getVisibility());
        tickUntil("two heartbeats", 10, () -> robot.commands(4).size() == 3);
        touch(body, MotionEvent.ACTION_UP, body.getWidth() / 2f, 0);
        clock.advanceTimeBy(1200, TimeUnit.MILLISECONDS); // no heartbeat after the stop
        waitFor("stop", () -> robot.commands(4).contains("0"));
        assertEquals(Arrays.asList("X1", "X", "X", "0"), robot.commands(4));
        assertEquals(View.INVISIBLE, direction.getVisibility());

        robot.send(5, "1,0,0,1,0");
        waitFor("obstacle tip", () -> call.findViewById(R.id.tv_robot_obstacle_tip).getVisibility() == View.VISIBLE);
        assertEquals("Left front&Back obstacle ahead", text(call, R.id.tv_robot_obstacle_tip));
        robot.send(5, "0,0,0,0,0");
        waitFor("tip hidden", () -> call.findViewById(R.id.tv_robot_obstacle_tip).getVisibility() == View.INVISIBLE);

        // The call ends while the robot is still driven: no heartbeat goes out after the screen.
        touch(body, MotionEvent.ACTION_DOWN, body.getWidth() / 2f, body.getHeight() / 2f);
        touch(body, MotionEvent.ACTION_MOVE, body.getWidth() / 2f, 0);
        tickUntil("heartbeat", 10, () -> robot.commands(4).size() == 6);
        hangUp(call);
        clock.advanceTimeBy(1200, TimeUnit.MILLISECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("X1", "X", "X", "0", "X1", "X"), robot.commands(4));
    }

    @Test
    public void tiltRobotHeadInCall() {
        Robot robot = new Robot("robot0026");
        CallOverLayerFragment overlay = callRobot("13900000026", "robot-use:SN20240026:b84e2d70", robot);
        View head = overlay.getActivity().findViewById(R.id.view_control_robot_head);

        touch(head, MotionEvent.ACTION_DOWN, head.getWidth() / 2f, head.getHeight() / 2f);
        touch(head, MotionEvent.ACTION_MOVE, head.getWidth() / 2f, 0);
        tickUntil("heartbeat", 10, () -> robot.commands(4).size() == 2);
        touch(head, MotionEvent.ACTION_MOVE, head.getWidth() / 2f, head.getHeight());
        touch(head, MotionEvent.ACTION_UP, head.getWidth() / 2f, head.getHeight());
        waitFor("stop", () -> robot.commands(4).contains("0"));
        assertEquals(Arrays.asList("X5", "X", "XA", "0"), robot.commands(4));
    }

    /** Arrival, a stop and a failed start. */
    @Test
    public void sendRobotToMapPointAndStopIt() {
        Robot robot = new Robot("robot0001");
        Activity call = callRobot("13900000027", "robot-use:SN20240001:5d1f3a7c", robot).getActivity();

        assertEquals(Arrays.asList("Reception", "Meeting room"), openMapPoints(call));
        pickMapPoint(call, "Meeting room");
        assertEquals("{\"nm\":\"Meeting room\",\"cx\":300,\"cy\":210}", robot.commands(7).get(0));
        assertTrue(text(call, R.id.tv_navigation_tip).startsWith("Travelling to Meeting room"));
        assertEquals(View.GONE, call.findViewById(R.id.view_control_robot_body).getVisibility());
        robot.send(8, JsonUtil.objectToJson(MoveStatus.ARRIVED));
        waitFor("arrival", () -> "Arrived".equals(text(call, R.id.tv_navigation_tip)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, call.findViewById(R.id.tv_navigation_tip).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.view_control_robot_body).getVisibility());

        openMapPoints(call);
        pickMapPoint(call, "Reception");
        call.findViewById(R.id.img_stop_navigation).performClick();
        waitFor("stop order", () -> robot.commands(15).size() == 1);
        robot.send(8, JsonUtil.objectToJson(MoveStatus.STOP));
        waitFor("stopped", () -> "Navigation stopped".equals(text(call, R.id.tv_navigation_tip)));

        openMapPoints(call);
        pickMapPoint(call, "Reception");
        robot.send(10, "");
        waitFor("start failure", () -> "Failed to start navigation".equals(text(call, R.id.tv_navigation_tip)));
    }

    /** A map that has no points. */
    @Test
    public void mapWithoutPointsShowsNoDestination() {
        Activity call = callRobot("13900000127", "robot-use:SN20240027:0d5c7e4b", new Robot("robot0027")).getActivity();
        call.findViewById(R.id.tv_navigation).performClick();
        waitFor("toast", () -> "No destinations yet".equals(toast()));
        assertFalse(shadowOf(call.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The map, and a second robot whose map has the same id. */
    @Test
    public void seeRobotOnMapAndRelocateIt() throws ReflectiveOperationException {
        Robot robot = new Robot("robot0028");
        Activity call = callRobot("13900000028", "robot-use:SN20240028:e62a1f95", robot).getActivity();

        View map = openMap(call);
        PopupWindow preview = shadowOf(call.getApplication()).getLatestPopupWindow();
        View relocate = preview.getContentView().findViewById(R.id.tv_relocate);
        assertEquals(View.GONE, preview.getContentView().findViewById(R.id.tv_loading).getVisibility());
        assertTrue(new File(call.getCacheDir(), "SN20240028-1.png").length() > 0);
        assertEquals(400 / 300f, mapShape(map), 0.02f);
        // The robot's marker is drawn on the map once the robot reports where it is.
        assertFalse(drawn(map).contains("icon_robot_location_center"));
        robot.send(6, "{\"x\":100,\"y\":100,\"angle\":90}");
        waitFor("robot on the map", () -> drawn(map).contains("icon_robot_location_center"));

        relocate.performClick();
        assertEquals("Locating", ((TextView) relocate).getText().toString().substring(0, 8));
        assertFalse(relocate.isEnabled());
        waitFor("relocate order", () -> robot.commands(23).size() == 1);
        robot.send(24, JsonUtil.objectToJson(LocateStatus.NORMAL));
        waitFor("located", relocate::isEnabled);
        assertEquals("Relocate", ((TextView) relocate).getText().toString());

        // No answer within 15 s counts as a failure.
        relocate.performClick();
        long clicked = clock.now(TimeUnit.MILLISECONDS);
        tickUntil("timeout", 100, () -> "Failed to locate the robot".equals(toast()));
        assertTrue(clock.now(TimeUnit.MILLISECONDS) - clicked >= 15000);
        assertTrue(relocate.isEnabled());

        // Another robot whose map has the same id shows its own map; then this robot shows its own again.
        hangUp(call);
        MainActivity main = addRobot("robot-use:SN20240029:7b3e9d21", new Robot("robot0029"));
        Activity other = callFromCard(main, "Study robot");
        assertEquals(1f, mapShape(openMap(other)), 0.02f);
        hangUp(other);
        EMClient.getInstance().setRemotePeer(robot);
        assertEquals(400 / 300f, mapShape(openMap(callFromCard(main, "Library robot"))), 0.02f);
    }

    /** From the robot's card on the home screen. */
    @Test
    public void remoteControlRobotOutsideCall() throws InterruptedException {
        Robot robot = new Robot("robot0043");
        MainActivity main = ownRobot("13900000043", "robot-use:SN20240043:a19d3e6f", robot);
        main.findViewById(R.id.tv_control).performClick();
        ControlActivity control = next(main, ControlActivity.class);
        assertEquals("SN20240043", text(control, R.id.tv_robot_serial_number));
        assertTrue(((RadioButton) control.findViewById(R.id.rb_speed_3)).isChecked());

        // The configuration query goes out at once; the robot's answer is shown.
        waitFor("robot config", () -> {
            clock.triggerActions();
            return ((RadioButton) control.findViewById(R.id.rb_speed_2)).isChecked();
        });
        assertEquals(View.VISIBLE, control.findViewById(R.id.tv_charge).getVisibility());

        View body = control.findViewById(R.id.view_control_robot_body);
        touch(body, MotionEvent.ACTION_DOWN, body.getWidth() / 2f, body.getHeight() / 2f);
        touch(body, MotionEvent.ACTION_MOVE, body.getWidth() / 2f, body.getHeight());
        tickUntil("heartbeat", 10, () -> robot.commands(4).size() == 2);
        touch(body, MotionEvent.ACTION_UP, body.getWidth() / 2f, body.getHeight());
        control.findViewById(R.id.rb_speed_4).performClick();
        ShadowLooper.idleMainLooper();
        control.findViewById(R.id.tv_charge).performClick();
        waitFor("charge order", () -> robot.commands(21).size() == 1);
        assertEquals(Arrays.asList("X4", "X", "0"), robot.commands(4));
        assertEquals(Arrays.asList("4"), robot.commands(20));
        assertEquals(Arrays.asList("<"), robot.commands(21));

        robot.send(5, "0,1,0,0,0");
        waitFor("obstacle tip", () -> "Cliff below".equals(text(control, R.id.tv_robot_obstacle_tip)));

        // The robot stops answering; after 7 s (of the wall clock the app reads) orders are refused.
        robot.online = false;
        clock.advanceTimeBy(7, TimeUnit.SECONDS);
        Thread.sleep(7100);
        control.findViewById(R.id.rb_speed_1).performClick();
        assertEquals("The robot is not online", toast());
        assertTrue(((RadioButton) control.findViewById(R.id.rb_speed_2)).isChecked());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("4"), robot.commands(20));
    }

    /** Plays a robot at the far end of the call service. */
    private static class Robot implements EMClient.RemotePeer {
        final String name;
        final List<String[]> received = new CopyOnWriteArrayList<>();
        /** While online it answers the app's configuration queries. */
        volatile boolean online = true;

        Robot(String name) {
            this.name = name;
        }

        @Override
        public EMCallStateChangeListener.CallError onCall(String to, String ext) {
            return EMCallStateChangeListener.CallError.ERROR_NONE;
        }

        @Override
        public void onMessage(EMMessage message) {
            if (message.getType() == EMMessage.Type.CMD && name.equals(message.getTo())) {
                CallCMDMessageVo cmd = JsonUtil.jsonToObject(((EMCmdMessageBody) message.getBody()).action(), CallCMDMessageVo.class);
                received.add(new String[]{String.valueOf(cmd.getType()), cmd.getMessage()});
                if (cmd.getType() == 18 && online) {
                    send(19, JsonUtil.objectToJson(new RobotConfigVo(1, 2, 20)));
                }
            }
        }

        /** The messages of the commands of one type the robot received, in order. */
        List<String> commands(int type) {
            List<String> messages = new ArrayList<>();
            for (String[] cmd : received) {
                if (cmd[0].equals(String.valueOf(type))) {
                    messages.add(cmd[1]);
                }
            }
            return messages;
        }

        void send(int type, String message) {
            EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
            reply.setFrom(name);
            reply.setTo(EMClient.getInstance().getCurrentUser());
            reply.addBody(new EMCmdMessageBody(JsonUtil.objectToJson(new CallCMDMessageVo(type, message))));
            EMClient.getInstance().deliverFromPeer(reply);
        }
    }

    /**
     * Signs a new user up, makes the robot theirs by its QR code (sent to the server as the scan
     * screen sends a decoded code, after which the app opens a new home screen) and returns that
     * home screen with the robot's card.
     */
    private MainActivity ownRobot(String phone, String qrCode, Robot robot) {
        signIn(phone);
        return addRobot(qrCode, robot);
    }

    /** Makes one more robot the signed-in user's and returns the new home screen. */
    private MainActivity addRobot(String qrCode, Robot robot) {
        EMClient.getInstance().setRemotePeer(robot);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        new ScanQrcodeModel().scanQrcode(GrobalDataContainer.remoteLoginResult.getUserName(), qrCode).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("robot card", () -> main.findViewById(R.id.tv_robot_card_start_video) != null);
        return main;
    }

    /** Calls the robot from its card on the home screen; returns the call's overlay once answered. */
    private CallOverLayerFragment callRobot(String phone, String qrCode, Robot robot) {
        MainActivity main = ownRobot(phone, qrCode, robot);
        main.findViewById(R.id.tv_robot_card_start_video).performClick();
        return answered(next(main, CallActivity.class));
    }

    /** Calls the robot with this name from its card on the home screen; returns the call screen once answered. */
    private static Activity callFromCard(MainActivity main, String name) {
        tap(row(main, name).findViewById(R.id.tv_robot_card_start_video));
        return answered(next(main, CallActivity.class)).getActivity();
    }

    /** Ends the call from its screen, which then finishes and is destroyed. */
    private static void hangUp(Activity call) {
        call.findViewById(R.id.tv_end_call).performClick();
        waitFor("the call to end", call::isFinishing);
        destroy(call);
    }

    private static CallOverLayerFragment answered(CallActivity call) {
        grantRequestedPermissions(call);
        Fragment[] overlay = new Fragment[1];
        waitFor("call overlay", () -> (overlay[0] = call.getFragmentManager().findFragmentById(R.id.fl_over_layer_container)) != null
                && overlay[0].getView() != null);
        return (CallOverLayerFragment) overlay[0];
    }

    /** Opens the call's map preview and returns the map view once the map is shown. */
    private static View openMap(Activity call) {
        call.findViewById(R.id.tv_location).performClick();
        View preview = shadowOf(call.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("map shown", () -> preview.findViewById(R.id.tv_relocate).getVisibility() == View.VISIBLE);
        return preview.findViewById(R.id.navigation_preview);
    }

    /** Width by height of the map picture the map view shows. */
    private static float mapShape(View map) throws ReflectiveOperationException {
        Field width = map.getClass().getDeclaredField("mMapOriginWidth");
        Field height = map.getClass().getDeclaredField("mMapOriginHeight");
        width.setAccessible(true);
        height.setAccessible(true);
        return (float) width.getInt(map) / height.getInt(map);
    }

    /** Opens the map point list and returns the names of its points once loaded. */
    private static List<String> openMapPoints(Activity call) {
        call.findViewById(R.id.tv_navigation).performClick();
        ViewGroup tags = (ViewGroup) find(shadowOf(call.getApplication()).getLatestPopupWindow().getContentView(), TagFlowLayout.class);
        waitFor("map points", () -> tags.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            names.add(((TextView) find(tags.getChildAt(i), TextView.class)).getText().toString());
        }
        return names;
    }

    private static void pickMapPoint(Activity call, String name) {
        PopupWindow popup = shadowOf(call.getApplication()).getLatestPopupWindow();
        ViewGroup tags = (ViewGroup) find(popup.getContentView(), TagFlowLayout.class);
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            if (name.equals(((TextView) find(tag, TextView.class)).getText().toString())) {
                tag.performClick();
            }
        }
        waitFor("navigation tip", () -> call.findViewById(R.id.tv_navigation_tip).getVisibility() == View.VISIBLE);
        assertFalse(popup.isShowing());
    }

    /**
     * Moves the scheduler's clock on in steps until the condition holds: the app subscribes to its
     * timers from an io thread, so a timer may start a moment after the action that starts it.
     */
    private void tickUntil(String what, long stepMillis, Callable<Boolean> condition) {
        waitFor(what, () -> {
            clock.advanceTimeBy(stepMillis, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** What the view draws (the legacy graphics mode describes each drawing call). */
    private static String drawn(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas).getDescription();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
