package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import backend.BackendServer;
import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbotlib.utils.FileUtil;
import cn.zenrerio.padbottelepresence.admin.ui.FirstSetPersonalInfoActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForLoginActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend replacement runs in-process on a free loopback port and the
 * app's settings point at it, before the app is created. Each test class is annotated
 * {@code @LazyApplication(LazyLoad.ON)} so that TeleAdminApplication starts only after that, and the
 * process-wide singletons of an earlier test are cleared first, as in a new process.
 */
public abstract class AppTestCase {

    protected static BackendServer server;

    /** Static state that a new app process starts without. */
    private static final String[] PROCESS_STATE = {
            "cn.zenrerio.padbotlib.net.RetrofitManager",
            "cn.zenrerio.padbotlib.net.NetworkHelper",
            "cn.zenrerio.padbotlib.net.download.DownloadManager",
            "cn.zenrerio.padbotlib.framework.activity.ActivityManager",
            "cn.zenrerio.padbotlib.service.call.CallManager",
            "cn.zenrerio.padbotlib.service.call.CallAudioManager",
            "cn.zenrerio.padbotlib.service.push.PushOriginalDataManager",
            "cn.zenrerio.padbotlib.utils.ToastUtil",
            "cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer",
            "cn.zenrerio.padbottelepresence.admin.model.LoginModel",
    };

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        BaseConstants.SERVER_IP = server.serverIp();
        BaseConstants.WEB_SYNC_SERVER_IP = server.webSyncUrl();
        BaseConstants.ALIYUN_OSS_END_POINT = server.ossEndpoint();
        BaseConstants.ALIYUN_OSS_STS_SERVER = server.stsServer();
        BaseConstants.NETWORK_CHECK_HOST = "127.0.0.1";
        resetProcessState();
        // FileUtil and FileProvider keep the folders of the first app of the process; Robolectric gives each test's app new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        FileUtil.APP_CHCAHE_SOURCE_DIR = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath() + File.separator;
    }

    /** Clears what an earlier test's app left in static state, as a new process would start. */
    static void resetProcessState() throws Exception {
        for (String name : PROCESS_STATE) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? false : null);
                }
            }
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife's click guard is process-wide; a test that ends between a click and the next frame leaves it off.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the activity starts another one, checks its class and opens it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent started = nextScreenIntent(from, expected.getSimpleName());
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** The next started screen of the app; system intents a test did not take (pickers, permission dialogs) are passed over. */
    private static Intent nextScreenIntent(Activity from, String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> {
            for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
                if (intent.getComponent() != null) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** Destroys a screen that finished, as Android does after finish(). */
    protected static void destroy(Activity finished) {
        assertTrue(finished.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(finished);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(finished);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(finished);
    }

    /** Answers the activity's last permission request, if it made one, as a user who allows it. */
    protected static void grantRequestedPermissions(Activity activity) {
        Intent dialog = shadowOf(activity).peekNextStartedActivity();
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** Starts the app from its launcher activity, as a user who allows storage access when asked. */
    protected static WelcomeActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(TeleAdminConstants.PACKAGE_NAME);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        grantRequestedPermissions(welcome);
        return welcome;
    }

    /** Requests an SMS code on the login screen and opens the screen that takes it. */
    protected static FillVerifiCodeForLoginActivity requestCode(LoginWithVerifiCodeActivity login, String phone) {
        ((EditText) login.findViewById(R.id.sms_phone_number_edittext)).setText(phone);
        login.findViewById(R.id.send_verifi_code_button).performClick();
        return next(login, FillVerifiCodeForLoginActivity.class);
    }

    /** Types a verification code into the screen's code boxes. */
    protected static void typeCode(Activity activity, String code) {
        ((EditText) find(activity.findViewById(R.id.view_fill_verification_code), EditText.class)).setText(code);
    }

    /** Signs a new user up by SMS code from the launcher, skips the profile setup and returns the home screen. */
    protected static MainActivity signIn(String phone) {
        LoginWithVerifiCodeActivity login = next(launch(), LoginWithVerifiCodeActivity.class);
        FillVerifiCodeForLoginActivity fill = requestCode(login, phone);
        typeCode(fill, server.lastCode(phone));
        Activity after = nextAny(fill);
        if (after instanceof FirstSetPersonalInfoActivity) {
            ((TitleBar) after.findViewById(R.id.title_bar)).getRightView().performClick();
            return next(after, MainActivity.class);
        }
        return (MainActivity) after;
    }

    private static Activity nextAny(Activity from) {
        Intent started = nextScreenIntent(from, "next screen");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the given type in a view tree. */
    protected static View find(View root, Class<? extends View> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of a screen, one per line. */
    protected static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** The visible texts of a view tree, one per line. */
    protected static String screenText(View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the view with this id. */
    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }

    /** A string resource of the app. */
    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the latest toast, or null (the app's toasts show it in a view of their own). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** A click, then the frame after it (ButterKnife takes one click per frame). */
    protected static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** A click a moment after the last one (the home and robot screens drop taps within 700 ms of the last). */
    protected static void tap(View view) {
        try {
            Thread.sleep(750);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(view);
    }

    /** The list row (a direct child of a RecyclerView) that shows this text, once it shows. */
    protected static View row(Activity activity, String text) {
        View[] found = new View[1];
        waitFor("row " + text, () -> (found[0] = row(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View row(View view, String text) {
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (group instanceof RecyclerView && screenText(child).contains(text)) {
                return child;
            }
            View found = row(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses the first button of the confirmation popup showing this description. */
    protected static void confirm(Activity activity, String description) {
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(description, ((TextView) popup.findViewById(R.id.tv_description)).getText().toString());
        click(popup.findViewById(R.id.btn_first));
    }

    /** Opens the personal center from the home screen's title bar. */
    protected static PersonalCenterActivity personalCenter(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        return next(main, PersonalCenterActivity.class);
    }

    /** Opens the scan screen from the home menu (on a silenced phone: no beep sound) and lets it read the code. */
    protected static ScanQrCodeActivity scan(MainActivity main, String code) {
        ((TitleBar) main.findViewById(R.id.title_bar)).getRightView().performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_qrcode).performClick();
        ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        ScanQrCodeActivity scan = next(main, ScanQrCodeActivity.class);
        grantRequestedPermissions(scan);
        scan.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        return scan;
    }

    /** The presenter of an MVP screen. */
    protected static <P> P presenter(Activity activity, Class<P> type) {
        try {
            Field field = BaseMvpActivity.class.getDeclaredField("mPresenter");
            field.setAccessible(true);
            return type.cast(field.get(activity));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
