package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPhoneNumActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyNicknameActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyPhoneNumberActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal center and the screens it opens: nickname, phone number and head portrait.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobsTest extends AppTestCase {

    /**
     * The personal center, opened from the home screen, shows the signed-in account: no
     * nickname yet, the phone number, no password, the default head portrait (changeHeadPortrait shows a new one).
     */
    @Test
    public void personalCenterShowsMyAccount() {
        PersonalCenterActivity center = personalCenter(signIn("13900003701"));

        assertEquals(center.getString(R.string.myself_notseup_nickname), text(center, R.id.tv_personal_nickname_value));
        assertEquals("13900003701", text(center, R.id.tv_personal_phone_number_value));
        assertEquals(center.getString(R.string.myself_setup_password), text(center, R.id.tv_personal_password));
        ImageView head = center.findViewById(R.id.iv_head_portrait);
        assertEquals(R.mipmap.icon_default_user, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    /**
     * An empty nickname is refused and the field takes 24 letters, a CJK character counting
     * two; the new nickname is saved on the server and shown in the personal center.
     */
    @Test
    public void editNickname() {
        PersonalCenterActivity center = personalCenter(signIn("13900003801"));
        center.findViewById(R.id.layout_personal_center_nickname).performClick();
        ModifyNicknameActivity modify = next(center, ModifyNicknameActivity.class);
        EditText field = modify.findViewById(R.id.et_nickname);

        save(modify);
        assertEquals(modify.getString(R.string.login_nickname_isEmpty), toast());

        type(field, "\u5f20\u4e09 and a much longer tail");
        assertEquals("\u5f20\u4e09 and a much longer t", field.getText().toString());
        save(modify);
        waitFor("nickname saved", modify::isFinishing);
        resume(center);
        assertEquals("\u5f20\u4e09 and a much longer t", text(center, R.id.tv_personal_nickname_value));

        assertEquals("\u5f20\u4e09 and a much longer t", text(restartToPersonalCenter(), R.id.tv_personal_nickname_value));
    }

    /**
     * The checks of the new number, the confirm dialog, the code sent to the new number and
     * the saved number; the area code stays "+86" afterwards.
     */
    @Test
    public void changePhoneNumber() {
        PersonalCenterActivity center = personalCenter(signIn("13900003901"));
        center.findViewById(R.id.layout_personal_center_phone_number).performClick();
        ModifyPhoneNumberActivity modify = next(center, ModifyPhoneNumberActivity.class);
        assertEquals("+86", text(modify, R.id.tv_country_code));
        EditText phone = modify.findViewById(R.id.et_phoneNumber);

        save(modify);
        assertEquals(modify.getString(R.string.login_phone_number_empty), toast());
        phone.setText("1390000");
        save(modify);
        assertEquals(modify.getString(R.string.please_enter_valid_phone_number), toast());
        phone.setText("13900003901");
        save(modify);
        assertEquals(modify.getString(R.string.myself_changePhonenumber_equle_tip), toast());

        phone.setText("13900003902");
        save(modify);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("+86 13900003902", ((TextView) confirm.findViewById(R.id.dialog_tv_phone_number)).getText().toString());
        confirm.findViewById(R.id.dialog_tv_confirm).performClick();
        FillVerifiCodeForPhoneNumActivity fill = next(modify, FillVerifiCodeForPhoneNumActivity.class);

        typeCode(fill, "000000".equals(server.lastCode("13900003902")) ? "111111" : "000000");
        waitFor("wrong code refused", () -> fill.getString(R.string.error_msg_security_code_failed).equals(toast()));
        typeCode(fill, server.lastCode("13900003902"));
        waitFor("number saved", () -> fill.isFinishing() && modify.isFinishing());

        resume(center);
        assertEquals("13900003902", text(center, R.id.tv_personal_phone_number_value));
        center.findViewById(R.id.layout_personal_center_phone_number).performClick();
        assertEquals("+86", text(next(center, ModifyPhoneNumberActivity.class), R.id.tv_country_code));

        assertEquals("13900003902", text(restartToPersonalCenter(), R.id.tv_personal_phone_number_value));
    }

    /**
     * A picture picked in the album is cropped, uploaded to the OSS replacement with STS
     * credentials, saved on the server and shown, also after a restart; a refused camera shows the
     * permission dialog, an allowed one hands its photo to the crop page; a save the server refuses
     * shows the failure state and keeps the photo.
     */
    @Test
    public void changeHeadPortrait() throws Exception {
        PersonalCenterActivity center = personalCenter(signIn("13900000801"));
        ImageView head = center.findViewById(R.id.iv_head_portrait);
        assertFalse(head.getDrawable() instanceof GlideDrawable);

        choose(head, R.id.tv_local_phone);
        Intent album = startedForResult(center, Intent.ACTION_PICK, 62004);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(center).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = startedForResult(center, "com.android.camera.action.CROP", 62003);
        assertEquals(picked, crop.getData());
        byte[] photo = crop(center, crop);

        waitFor("new head portrait shown", () -> head.getDrawable() instanceof GlideDrawable);
        assertEquals(View.VISIBLE, uploadDialogResult(R.id.img_success));
        String url = GrobalDataContainer.remoteLoginResult.getPhotoUrl();
        assertArrayEquals(photo, get(url));
        ImageView restarted = restartToPersonalCenter().findViewById(R.id.iv_head_portrait);
        assertEquals(url, GrobalDataContainer.remoteLoginResult.getPhotoUrl());
        waitFor("head portrait after a restart", () -> restarted.getDrawable() instanceof GlideDrawable);

        choose(head, R.id.tv_take_phone);
        PermissionsRequest request = shadowOf(center).getLastRequestedPermission();
        int[] cameraRefused = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        center.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, cameraRefused);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(center.getString(R.string.permission_request_camera),
                ((TextView) refused.findViewById(R.id.tv_message)).getText().toString());
        refused.dismiss();

        choose(head, R.id.tv_take_phone);
        grantRequestedPermissions(center);
        Intent camera = startedForResult(center, MediaStore.ACTION_IMAGE_CAPTURE, 62002);
        shadowOf(center).receiveResult(camera, Activity.RESULT_OK, null);
        crop = startedForResult(center, "com.android.camera.action.CROP", 62003);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        // The app names a folder the server does not keep head photos in: the server refuses the save.
        String photoDir = BaseConstants.ALIYUN_OSS_PHOTO_DIR;
        BaseConstants.ALIYUN_OSS_PHOTO_DIR = "avatar/";
        try {
            crop(center, crop);
            waitFor("the failure state", () -> uploadDialogResult(R.id.img_fail) == View.VISIBLE);
        } finally {
            BaseConstants.ALIYUN_OSS_PHOTO_DIR = photoDir;
        }
        assertEquals(center.getString(R.string.myself_failed_to_upload_head_photo),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(url, GrobalDataContainer.remoteLoginResult.getPhotoUrl());
        assertEquals(url, new LoginModel().validateUserLogin(GrobalDataContainer.remoteLoginResult.getUserName(),
                GrobalDataContainer.remoteLoginResult.getLoginUuid()).blockingFirst().getPhotoUrl());
    }

    /** Starts the app again from the launcher; the saved login opens the home screen. */
    private static PersonalCenterActivity restartToPersonalCenter() {
        return personalCenter(next(launch(), MainActivity.class));
    }

    /** Types text as a user does, one character at a time. */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** Brings a screen back to the front, as when the screen opened over it closes. */
    private static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** Taps the title bar's right part, the screen's save or next action. */
    private static void save(Activity activity) {
        ((TitleBar) activity.findViewById(R.id.title_bar)).getRightView().performClick();
    }

    /**
     * Taps the head portrait and an option of the popup it shows, then lets the screen settle as
     * between a user's taps (the popup's click binding takes one tap per main-loop turn).
     */
    private static void choose(ImageView head, int option) {
        head.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The activity the screen started for a result last, checked by action and request code. */
    private static Intent startedForResult(Activity activity, String action, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** Plays the crop page: writes a picture to the output the app named and returns to the screen. */
    private static byte[] crop(Activity activity, Intent crop) throws IOException {
        byte[] photo = jpeg();
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop page of another app can write only through a content uri the app grants it.
        assertEquals(ContentResolver.SCHEME_CONTENT, output.getScheme());
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(photo);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return photo;
    }

    /** The visibility of the upload dialog's success or failure mark. */
    private static int uploadDialogResult(int mark) {
        return ShadowDialog.getLatestDialog().findViewById(mark).getVisibility();
    }

    /** A small JPEG picture, as a camera or crop page writes it. */
    private static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillOval(50, 50, 200, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
