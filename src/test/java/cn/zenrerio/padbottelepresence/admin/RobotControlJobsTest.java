package cn.zenrerio.padbottelepresence.admin;

import android.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import cn.zenrerio.padbotlib.domain.CallCMDMessageVo;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbottelepresence.admin.ui.CallActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CallOverLayerFragment;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RobotControlJobsTest extends AppTestCase {

    private static final String ROBOT = "robot0001";
    private static final String ROBOT_QR = "robot-use:SN20240001:5d1f3a7c";

    /** The commands the robot received, as "type:message". */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void driveBodyInCall() {
        ShadowLog.stream = System.out;
        CallOverLayerFragment overlay = callRobot("13900000025");
        View body = overlay.getView().findViewById(R.id.view_control_robot_body);
        System.out.println("body " + body.getWidth() + "x" + body.getHeight());
        touch(body, MotionEvent.ACTION_DOWN, body.getWidth() / 2f, body.getHeight() / 2f);
        touch(body, MotionEvent.ACTION_MOVE, body.getWidth() / 2f, 2);
        waitFor("forward", () -> received.contains("4:X1"));
        clock.advanceTimeBy(1200, TimeUnit.MILLISECONDS);
        waitFor("heartbeat", () -> received.size() >= 3);
        touch(body, MotionEvent.ACTION_UP, body.getWidth() / 2f, 2);
        waitFor("stop", () -> received.contains("4:0"));
        System.out.println(received);
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Signs a new user up, makes robot0001 theirs by its QR code and calls it; returns the call's overlay. */
    private CallOverLayerFragment callRobot(String phone) {
        MainActivity main = signIn(phone);
        EMClient.getInstance().setRemotePeer(new EMClient.RemotePeer() {
            @Override
            public EMCallStateChangeListener.CallError onCall(String to, String ext) {
                return EMCallStateChangeListener.CallError.ERROR_NONE;
            }

            @Override
            public void onMessage(EMMessage message) {
                if (message.getType() == EMMessage.Type.CMD) {
                    CallCMDMessageVo cmd = JsonUtil.jsonToObject(((EMCmdMessageBody) message.getBody()).action(), CallCMDMessageVo.class);
                    received.add(cmd.getType() + ":" + cmd.getMessage());
                }
            }
        });
        ((com.hjq.bar.TitleBar) main.findViewById(R.id.title_bar)).getRightView().performClick();
        PopupWindow menu = shadowOf(main.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_qrcode).performClick();
        ScanQrCodeActivity scan = next(main, ScanQrCodeActivity.class);
        scan.handleDecode(new Result(ROBOT_QR, null, null, BarcodeFormat.QR_CODE), null);
        main = next(scan, MainActivity.class);
        MainActivity home = main;
        waitFor("robot card", () -> home.findViewById(R.id.tv_robot_card_start_video) != null);
        main.findViewById(R.id.tv_robot_card_start_video).performClick();
        CallActivity call = next(main, CallActivity.class);
        grantRequestedPermissions(call);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Fragment[] overlay = new Fragment[1];
        waitFor("call overlay", () -> (overlay[0] = call.getFragmentManager().findFragmentById(R.id.fl_over_layer_container)) != null
                && overlay[0].getView() != null);
        return (CallOverLayerFragment) overlay[0];
    }
}
