/*
 * Robolectric tests that drive the app's scan screen, video-code keypad and deep-link entry
 * against the app's models and a test server. Helpers build each input: previewFrame draws a QR
 * code into a camera preview frame, pickPicture answers the album picker with a media-store PNG,
 * type and key press the keypad, and openLink sends a VIEW intent through
 * UriSchemeProcessActivity. invite and guest sign their users in only on first use through the
 * app's models and keep the user names in static fields, so later tests reuse them. Each test
 * signs in its own user with a phone number no other test uses.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.zenrerio.padbotlib.service.qrcode.QRCodeDecoder;
import cn.zenrerio.padbotlib.service.qrcode.camera.CameraManager;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbottelepresence.admin.base.activity.MiddleActivity;
import cn.zenrerio.padbottelepresence.admin.base.activity.UriSchemeProcessActivity;
import cn.zenrerio.padbottelepresence.admin.domain.SaveVideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.ScanQrcodeModel;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.ui.FillVideoCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hjq.bar.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a QR code (camera and album), accepting an invitation by its video code, accepting an
 * invitation from a deep link. The invitations come from another user, who holds the visitor robot
 * and invites through the app's own models, as the invitation screens would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScanJobsTest extends AppTestCase {

    /**
     * QR payloads of three robots: the camera test scans the front desk robot, the hired robot's
     * code ends in a toast, and invite has the owner scan the visitor robot.
     */
    private static final String FRONT_DESK_ROBOT_QR = "robot-use:SN20240021:5c2e7a93";
    private static final String HIRED_ROBOT_QR = "robot-use:SN20240022:e3b80d56";
    private static final String VISITOR_ROBOT_QR = "robot-use:SN20240023:71f9a3c0";
    /**
     * These two numbers differ from every number the tests sign in with, so owner and guest never
     * clash with a test's own user.
     */
    private static final String OWNER_PHONE = "13919000001";
    private static final String GUEST_PHONE = "13919000002";

    /** User names of the inviting owner and of a guest who uses up invitations, signed in once. */
    private static String owner;
    /**
     * Stays null until guest() is first called.
     */
    private static String guest;

    /**
     * Runs before each test, so every scan screen can play its beep through the shadow player.
     */
    @Before
    public void deviceCanPlayTheBeep() {
        // Robolectric's media player stands in for the device's and plays any sound, the scan beep too.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void cameraScanAddsRobotToAccount() throws Exception {
        // A fresh number per test keeps each test's account free of robots added by the others.
        MainActivity main = signIn("13919000011");
        ActivityController<ScanQrCodeActivity> controller = openScan(main);
        ScanQrCodeActivity scan = controller.get();
        SurfaceView surfaceView = scan.findViewById(R.id.surface_view);
        SurfaceHolder holder = surfaceView.getHolder();
        // Robolectric's SurfaceView never creates a surface itself; calling surfaceCreated on each
        // registered callback is what lets the screen open the camera and start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Robolectric's camera, as the screen opened it.
        Field cameraField = CameraManager.class.getDeclaredField("mCamera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(CameraManager.get());
        assertTrue(shadowOf(camera).isPreviewing());

        // The camera streams frames: one without a code, then the robot's code in view.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame without a code is fed once and nothing is checked for it; the code frame is
        // then fed again on each poll until the screen has started an activity.
        shadowOf(camera).invokePreviewCallback(previewFrame(size, null));
        byte[] robotInView = previewFrame(size, FRONT_DESK_ROBOT_QR);
        waitFor("decoded frame", () -> {
            shadowOf(camera).invokePreviewCallback(robotInView);
            return shadowOf(scan).peekNextStartedActivity() != null;
        });
        MainActivity home = next(scan, MainActivity.class);
        assertTrue(scan.isFinishing());
        waitFor("robot on the home screen", () -> screenText(home).contains("Front desk robot"));

        // Pausing the screen must release the camera, which the shadow reports as released.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void albumPictureAcceptsInvitation() throws Exception {
        // -1 gives an invitation with no use limit.
        VideoInviteVo invite = invite(-1);
        ScanQrCodeActivity scan = openScan(signIn("13919000012")).get();
        pickPicture(scan, invite.getQrCode());
        InvitationAcceptDetailActivity detail = next(scan, InvitationAcceptDetailActivity.class);
        assertTrue(scan.isFinishing());
        assertEquals(invite.getInviteName(), text(detail, R.id.tv_invitation_name));
    }

    @Test
    public void scanOutcomesShowTheirMessages() throws Exception {
        MainActivity main = signIn("13919000013");

        ScanQrCodeActivity scan = openScan(main).get();
        // A blank picture only shows a toast and keeps the screen open, while an unknown code
        // shows its toast and closes it.
        pickPicture(scan, null);
        waitFor("no code toast", () -> main.getString(R.string.mian_not_found_qrcode).equals(toast()));
        assertFalse(scan.isFinishing());
        pickPicture(scan, "https://example.org/not-a-robot");
        waitFor("unknown code toast", () -> main.getString(R.string.error_msg_qrcode_invalid).equals(toast()));
        assertTrue(scan.isFinishing());

        // A new scan screen is opened because the first one is already finishing.
        ScanQrCodeActivity hired = openScan(main).get();
        pickPicture(hired, HIRED_ROBOT_QR);
        waitFor("hired robot toast", () -> "租赁机器人".equals(toast()));
        assertTrue(hired.isFinishing());
        // The hired robot's code only shows a toast and finishes the screen without starting
        // another activity.
        assertNull(shadowOf(hired).getNextStartedActivity());
    }

    @Test
    public void videoCodeAcceptsInvitation() {
        VideoInviteVo invite = invite(-1);
        // Limited to one use, which the guest takes up on the next line, so the code is already
        // spent when typed.
        VideoInviteVo spent = invite(1);
        new VideoInvitationModel().acceptVideoInviteByVideoCode(spent.getVideoCode(), guest()).blockingFirst();
        MainActivity main = signIn("13919000014");
        ((TitleBar) main.findViewById(R.id.title_bar)).getRightView().performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_invitation_code).performClick();
        FillVideoCodeActivity fill = next(main, FillVideoCodeActivity.class);
        EditText field = fill.findViewById(R.id.et_video_code);

        // With an empty field the prompt toast appears at once, so it is checked without waiting.
        fill.findViewById(R.id.confirm_button).performClick();
        assertEquals(fill.getString(R.string.main_please_input_video_code), toast());

        type(fill, "123456");
        // Delete removes only the last digit: "123456" becomes "12345".
        key(fill, fill.getString(R.string.delete)).performClick();
        assertEquals("12345", field.getText().toString());
        fill.findViewById(R.id.confirm_button).performClick();
        waitFor("wrong code toast", () -> fill.getString(R.string.error_msg_video_code_not_exist).equals(toast()));

        // A long press on delete clears the whole field, which the check on the typed code further
        // down relies on.
        key(fill, fill.getString(R.string.delete)).performLongClick();
        type(fill, spent.getVideoCode());
        fill.findViewById(R.id.confirm_button).performClick();
        waitFor("used-up code toast", () -> fill.getString(R.string.error_msg_use_limit_exceeded).equals(toast()));
        // A used-up code keeps the screen open so another code can be typed.
        assertFalse(fill.isFinishing());

        key(fill, fill.getString(R.string.delete)).performLongClick();
        type(fill, invite.getVideoCode());
        assertEquals(invite.getVideoCode(), field.getText().toString());
        fill.findViewById(R.id.confirm_button).performClick();
        InvitationAcceptDetailActivity detail = next(fill, InvitationAcceptDetailActivity.class);
        assertTrue(fill.isFinishing());
        assertEquals(invite.getInviteName(), text(detail, R.id.tv_invitation_name));
    }

    @Test
    public void deepLinkAcceptsInvitation() {
        VideoInviteVo invite = invite(-1);
        signIn("13919000015");

        // The ii parameter carries the invitation id; the link goes on to MiddleActivity, which
        // opens the detail screen.
        MiddleActivity middle = open(openLink("telepresenceadmin://share?view=acceptVideoInvite&ii=" + invite.getId()));
        InvitationAcceptDetailActivity detail = next(middle, InvitationAcceptDetailActivity.class);
        assertEquals(invite.getInviteName(), text(detail, R.id.tv_invitation_name));

        // Without ii the link still goes on to MiddleActivity, which shows a parameter-error
        // toast.
        open(openLink("telepresenceadmin://share?view=acceptVideoInvite"));
        assertEquals("参数错误", toast());
    }

    @Test
    public void deepLinkWhileLoggedOutIsAcceptedAfterSignIn() {
        VideoInviteVo invite = invite(-1);
        // While logged out the link is not handed on: only the launcher screen starts, so openLink
        // returns null.
        assertNull(openLink("telepresenceadmin://share?view=acceptVideoInvite&ii=" + invite.getId()));

        MainActivity main = signIn("13919000016");
        // After sign-in the home screen starts MiddleActivity for the held link, which opens the
        // invitation's detail screen.
        InvitationAcceptDetailActivity detail = next(next(main, MiddleActivity.class), InvitationAcceptDetailActivity.class);
        assertEquals(invite.getInviteName(), text(detail, R.id.tv_invitation_name));
    }

    /** Opens the scan screen from the home screen's menu (allowing the camera if asked), with the controller that drives its life. */
    private static ActivityController<ScanQrCodeActivity> openScan(MainActivity main) {
        ((TitleBar) main.findViewById(R.id.title_bar)).getRightView().performClick();
        // The popup's QR code entry must start ScanQrCodeActivity; its intent is then used to
        // build the screen.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_qrcode).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanQrCodeActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ScanQrCodeActivity> controller = Robolectric.buildActivity(ScanQrCodeActivity.class, started).setup();
        // Grants whatever the screen asked for, such as the camera, after setup has run.
        grantRequestedPermissions(controller.get());
        return controller;
    }

    /**
     * A preview frame in NV21 at the camera's preview size: white, with the QR code of the text (if
     * any) in the middle of the picture.
     */
    private static byte[] previewFrame(Camera.Size size, String text) throws Exception {
        // NV21 holds a full-size luma plane and then an interleaved chroma plane of half that
        // size: 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Luma 255 makes every pixel white.
        Arrays.fill(frame, (byte) 255);
        // Chroma 128 is the neutral value, so the picture has no colour.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        if (text != null) {
            // The code's side is half the shorter edge: 240 for 640x480, placed at left 200 and
            // top 120.
            int side = Math.min(size.width, size.height) / 2;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (code.get(x, y)) {
                        // Only the luma plane is written; dark modules get luma 0 at row * width +
                        // column.
                        frame[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        return frame;
    }

    /**
     * Taps the album entry and answers the picker with a picture saved in the media store: the QR
     * code of the text, or a blank picture for null.
     */
    private static void pickPicture(ScanQrCodeActivity scan, String text) throws Exception {
        ((TitleBar) scan.findViewById(R.id.title_bar)).getRightView().performClick();
        // Tapping the title bar's right view must start a pick intent, which is answered below.
        Intent picker = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // ZXing's finder misses about one code in fifty at a given error-correction level, and an
        // invitation's link holds the backend's random port: the first level it reads is taken.
        for (ErrorCorrectionLevel level : text == null ? new ErrorCorrectionLevel[0] : ErrorCorrectionLevel.values()) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, level));
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            // The app's own decoder is the check, since it reads the picture the screen will get.
            if (QRCodeDecoder.getInstance().decodeQRcode(picture) != null) {
                break;
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The picture is stored through the media store so the screen reads it from a content URI,
        // as it would from a gallery.
        Uri uri = scan.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = scan.getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the stored picture's URI as its data, as a picker's result would.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Types digits on the screen's keypad. */
    private static void type(FillVideoCodeActivity fill, String digits) {
        for (char digit : digits.toCharArray()) {
            key(fill, String.valueOf(digit)).performClick();
        }
        // Runs work posted to the main thread so the field shows all the typed digits before the
        // test checks it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Finds a keypad key by its label, looking through each row of the keypad in turn.
     */
    private static View key(FillVideoCodeActivity fill, String label) {
        ViewGroup keyboard = fill.findViewById(R.id.digital_keyboard);
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (label.contentEquals(((TextView) row.getChildAt(k)).getText())) {
                    return row.getChildAt(k);
                }
            }
        }
        // A missing key fails the test at once instead of returning null.
        throw new AssertionError("no key " + label);
    }

    /**
     * Opens a link on the app the way the system does, through the activity its VIEW filter names,
     * which brings up the launcher screen. Returns what the link was handed on to, or null.
     */
    private static Intent openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving the intent checks that the manifest's VIEW filter names
        // UriSchemeProcessActivity.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(UriSchemeProcessActivity.class.getName(), handler.activityInfo.name);
        UriSchemeProcessActivity opened = Robolectric.buildActivity(UriSchemeProcessActivity.class, view).setup().get();
        // When the link is handed on, that intent is started first and the launcher second; with
        // only one started intent, it is the launcher and nothing was handed on.
        Intent handedOn = shadowOf(opened).getNextStartedActivity();
        Intent launcher = shadowOf(opened).getNextStartedActivity();
        if (launcher == null) {
            launcher = handedOn;
            handedOn = null;
        }
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return handedOn;
    }

    /**
     * Fails unless the handed-on intent targets MiddleActivity, then builds that screen from it.
     */
    private static MiddleActivity open(Intent handedOn) {
        assertEquals(MiddleActivity.class.getName(), handedOn.getComponent().getClassName());
        return Robolectric.buildActivity(MiddleActivity.class, handedOn).setup().get();
    }

    /**
     * A new invitation to the visitor robot from its owner, who signs in and takes the robot once:
     * uses is the use count (-1 for no limit).
     */
    private static VideoInviteVo invite(int uses) {
        // The app, once started, has set up the network client the models use.
        RuntimeEnvironment.getApplication();
        // Only the first call signs the owner in and scans the visitor robot's code to take it;
        // later calls reuse the owner.
        if (owner == null) {
            owner = logIn(OWNER_PHONE);
            new ScanQrcodeModel().scanQrcode(owner, VISITOR_ROBOT_QR).blockingFirst();
        }
        SaveVideoInviteVo vo = new SaveVideoInviteVo();
        // A name from nanoTime differs for each invitation, so the detail screen's name shows
        // which invitation was opened.
        vo.setIn("Visit " + System.nanoTime());
        vo.setCl(uses);
        vo.setSt(System.currentTimeMillis());
        vo.setRm("Ground floor");
        // blockingFirst waits for the server's reply and returns the saved invitation.
        return new VideoInvitationModel().saveVideoInvite(owner, "robot0023", JsonUtil.objectToJson(vo))
                .blockingFirst().getVideoInviteVo();
    }

    /** Another user, who takes up invitations. */
    private static String guest() {
        // Signs the guest in only once; later calls return the stored user name.
        if (guest == null) {
            guest = logIn(GUEST_PHONE);
        }
        return guest;
    }

    private static String logIn(String phone) {
        LoginModel login = new LoginModel();
        // Asks for a code for the number with country code 86, then signs in with the code the
        // test server last sent to that number.
        login.sendLoginVerificationCode("86", phone).blockingFirst();
        return login.loginRemoteByVerificationCode("86", phone, server.lastCode(phone)).blockingFirst().getUserName();
    }
}
