package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zenrerio.padbottelepresence.admin.ui.CallActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallJobsTest extends AppTestCase {

    private static final String ROBOT = "robot0003";
    private static final String ROBOT_QR = "robot-use:SN20240003:c7a04e92";

    /** What the app sent to the robot. */
    private final List<EMMessage> toRobot = new CopyOnWriteArrayList<>();

    @Test
    public void callRobotIOwn() {
        ShadowLog.stream = System.out;
        MainActivity main = ownRobot("13800002201");
        robotAnswers(CallError.ERROR_NONE);
        CallActivity call = callFromCard(main);
        waitFor("the call overlay", () -> call.getFragmentManager().findFragmentById(R.id.fl_over_layer_container) != null);
        System.out.println(screenText(call));
    }

    /** Signs a new user up and makes the robot theirs by scanning its code from the home menu. */
    private MainActivity ownRobot(String phone) {
        MainActivity main = signIn(phone);
        ((com.hjq.bar.TitleBar) main.findViewById(R.id.title_bar)).getRightView().performClick();
        ShadowApplication.getInstance().getLatestPopupWindow().getContentView().findViewById(R.id.tv_qrcode).performClick();
        ScanQrCodeActivity scan = next(main, ScanQrCodeActivity.class);
        scan.handleDecode(new Result(ROBOT_QR, null, null, BarcodeFormat.QR_CODE), null);
        return next(scan, MainActivity.class);
    }

    /** Taps "start video" on the robot's card of the home screen and allows camera and microphone. */
    private CallActivity callFromCard(MainActivity main) {
        RecyclerView list = (RecyclerView) find(main.getWindow().getDecorView(), RecyclerView.class);
        View[] button = new View[1];
        waitFor("the robot's card", () -> list.getChildCount() > 0
                && (button[0] = list.getChildAt(0).findViewById(R.id.tv_robot_card_start_video)) != null);
        button[0].performClick();
        CallActivity call = next(main, CallActivity.class);
        grantRequestedPermissions(call);
        return call;
    }

    /** Plays the robot: it answers calls so, and keeps what the app sends it. */
    private void robotAnswers(CallError answer) {
        EMClient.getInstance().setRemotePeer(new EMClient.RemotePeer() {
            @Override
            public CallError onCall(String to, String ext) {
                return answer;
            }

            @Override
            public void onMessage(EMMessage message) {
                toRobot.add(message);
            }
        });
    }
}
