/*
 * Checks two rules of the network layer. First, a local HttpServer records what an OkHttp client
 * carrying AppendAuthSignParamsInterceptor actually sends: the added "system" JSON field, its
 * values, its time window and its MD5 sign, and that a request without a form body is left
 * untouched. Second, several observer classes are each fed a failed BaseResult or an error through
 * Observable.just and Observable.error, and the test reads the text they show from the latest
 * toast, the latest dialog or a recording IBaseView. Both observables deliver on the subscribing
 * thread, so each check can read the UI right after subscribe.
 */
package cn.zenrerio.padbotlib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbotlib.net.handler.ErrorCodeMsgProvider;
import cn.zenrerio.padbotlib.net.interceptor.AppendAuthSignParamsInterceptor;
import cn.zenrerio.padbotlib.net.listener.DefaultObserverListener;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.DefaultObserver;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogObserver;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.net.observer.LoadingPageObserver;
import cn.zenrerio.padbotlib.net.observer.SuccessObserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the base library's network layer: the signed "system" field every form POST carries, and
 * the text each observer shows for a failed code or an exception.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetRulesTest.LibApplication.class)
public class NetRulesTest {

    /** The base library on its own: the message providers read their strings from a BaseApplication. */
    public static class LibApplication extends BaseApplication {
        /**
         * The base application's hooks are left empty here, since only the application's resources
         * are needed.
         */
        @Override
        public void setAppDisplayMatchDatumDp() {
        }

        @Override
        public boolean needInitApp() {
            // Reports that the app should be initialised.
            return true;
        }

        @Override
        public void onRestoreGrobalData(Bundle saveBundle) {
        }

        @Override
        public void onSaveGrobalData(Bundle putBundle) {
        }

        @Override
        public void handlerCrash() {
        }

        @Override
        public boolean isHandlerCrashBySelf() {
            return false;
        }
    }

    /**
     * These five texts must equal exactly what the library produces in the test locale, because
     * every message check compares against them.
     */
    private static final String CODE_WRONG = "The verification code is wrong";
    private static final String PARSE = "Failed to read the server response";
    private static final String NETWORK_ERROR = "Network error, please check your connection";
    private static final String NETWORK_POOR = "The network is poor, please try again later";
    private static final String UNKNOWN = "Unknown error";

    @Test
    public void formPostGetsSystemFieldAndSign() throws Exception {
        List<String> received = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the system pick a free loopback port, which is read back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Each request is recorded as "method URI body". A request without a body therefore
            // ends in a trailing space, which the GET check relies on.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + read(exchange.getRequestBody()));
            // A reply with mc 10000 lets each call complete normally.
            byte[] reply = "{\"mc\":10000}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            Map<String, String> base = new HashMap<>();
            base.put("appkey", "key-1");
            base.put("apptype", "2");
            base.put("appversion", "1.0.3");
            // The token goes into the sign but must never appear in the sent field.
            base.put("apptoken", "token-secret");
            base.put("osversion", "35");
            base.put("devicetype", "Pixel");
            base.put("username", "13800000001");
            base.put("loginuuid", "uuid-1");
            // Empty values are still expected in "system", as the loop below checks for every
            // listed name.
            base.put("serialnumber", "");
            base.put("hardversion", "");
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AppendAuthSignParamsInterceptor(base)).build();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cloud/service/test.action";

            // before and after are in whole seconds, like the time field, so they bracket the
            // value the interceptor stamps.
            long before = System.currentTimeMillis() / 1000;
            // The nickname holds a space, an ampersand and Chinese text. The form must keep it
            // intact, and the sign must use it decoded.
            FormBody form = new FormBody.Builder().add("phoneNumber", "13800000001").add("nickname", "张 三&Co").add("code", "1234").build();
            client.newCall(new Request.Builder().url(url).post(form).build()).execute().close();
            long after = System.currentTimeMillis() / 1000;
            client.newCall(new Request.Builder().url(url + "?a=1").build()).execute().close();

            // The form keeps its own fields and gains "system"
            String post = received.get(0);
            assertTrue(post, post.startsWith("POST "));
            Map<String, String> fields = new HashMap<>();
            // The recorded body comes after the last space. Form encoding escapes spaces, so the
            // body itself contains none.
            for (String pair : post.substring(post.lastIndexOf(' ') + 1).split("&")) {
                String[] nameValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
            }
            assertEquals("13800000001", fields.get("phoneNumber"));
            assertEquals("张 三&Co", fields.get("nickname"));
            assertEquals("1234", fields.get("code"));
            JsonObject system = new JsonParser().parse(fields.get("system")).getAsJsonObject();
            for (String name : new String[]{"appkey", "apptype", "appversion", "username", "loginuuid",
                    "serialnumber", "hardversion", "osversion", "devicetype"}) {
                assertEquals(name, base.get(name), system.get(name).getAsString());
            }
            // The interceptor also adds the default locale's language code.
            assertEquals(Locale.getDefault().getLanguage(), system.get("language").getAsString());
            assertFalse("the token itself is never sent", system.has("apptoken"));
            long time = Long.parseLong(system.get("time").getAsString());
            assertTrue(before <= time && time <= after);

            // Sign rule: the request fields sorted by name as "name:value," (values decoded), then time,
            // apptype, appversion, appkey and the token; MD5 in 32 lower-case hex digits
            String original = "code:1234,nickname:张 三&Co,phoneNumber:13800000001,"
                    + "time:" + time + ",apptype:2,appversion:1.0.3,appkey:key-1,apptoken:token-secret";
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(original.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads every byte to two digits, so the 16-byte digest becomes 32 hex
                // characters.
                md5.append(String.format("%02x", b));
            }
            assertEquals(md5.toString(), system.get("sign").getAsString());

            // A request without a form body goes out as it was
            assertEquals("GET /cloud/service/test.action?a=1 ", received.get(1));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedCodeTexts() {
        assertEquals(CODE_WRONG, ErrorCodeMsgProvider.getErrorMessage(20202));
        // A code with no mapped text falls back to this fixed pattern with the number filled in.
        assertEquals("Error code:12345,unknown error", ErrorCodeMsgProvider.getErrorMessage(12345));

        // failed carries a server message and failedNoMsg carries none. Together they show which
        // source each observer prefers.
        BaseResult failed = new BaseResult(20202);
        failed.setMsg("Code rejected by server");
        BaseResult failedNoMsg = new BaseResult(20202);
        List<String> calls = new ArrayList<>();
        // The dialog observers need a live activity to show their dialog in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // SuccessObserver and DefaultObserver's default listener toast the code's text, not the server's msg
        Observable.just(failed).subscribe(new SuccessObserver<>(recorder(calls)));
        assertEquals(CODE_WRONG, toast());
        Observable.just(failed).subscribe(new DefaultObserver<>(new DefaultObserverListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                calls.add("onSuccess");
            }
        }));
        assertEquals(CODE_WRONG, toast());
        // Neither observer told its listener about the failed code; SuccessObserver's recorder
        // received no onFailed call.
        assertEquals("[]", calls.toString());

        // LoadingDialogToastObserver: the caller's failedMsg, else the server's msg, else the code's text
        Observable.just(failed).subscribe(new LoadingDialogToastObserver<>(activity, recorder(calls)));
        assertEquals("Code rejected by server", toast());
        // The loading dialog has already been dismissed once the result arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Observable.just(failedNoMsg).subscribe(new LoadingDialogToastObserver<>(activity, recorder(calls)));
        assertEquals(CODE_WRONG, toast());
        Observable.just(failed).subscribe(new LoadingDialogToastObserver<>(activity, recorder(calls)).setFailedMsg("Saving failed"));
        assertEquals("Saving failed", toast());

        // LoadingDialogObserver shows the same order in its dialog
        Observable.just(failed).subscribe(new LoadingDialogObserver<>(activity, recorder(calls)));
        assertEquals("Code rejected by server", dialogText());
        Observable.just(failedNoMsg).subscribe(new LoadingDialogObserver<>(activity, recorder(calls)));
        assertEquals(CODE_WRONG, dialogText());

        // LoadingPageObserver shows the code's text on the error layout, ignoring the server's msg
        List<String> page = new ArrayList<>();
        Observable.just(failed).subscribe(new LoadingPageObserver<>(pageView(page), recorder(calls)));
        // LoadingPageObserver first shows the loading layout, then switches to the error layout
        // and sets its tip.
        assertEquals("[showLoadingLayout, showErrorLayout, setErrorTip " + CODE_WRONG + "]", page.toString());
        // Six observers after the first two each reported the failed code once: three toast
        // observers, two dialog observers and one page observer.
        assertEquals("[onFailed 20202, onFailed 20202, onFailed 20202, onFailed 20202, onFailed 20202, onFailed 20202]",
                calls.toString());
    }

    @Test
    public void exceptionTexts() {
        // This array and texts are parallel: the error at index i should show the text at the same
        // index.
        Throwable[] errors = {new JsonSyntaxException("mc is not a number"), new JSONException("bad"),
                new ConnectException("refused"), new UnknownHostException("no host"), new SocketTimeoutException("timeout"),
                new HttpException(Response.error(500, ResponseBody.create(null, "")))};
        // Both JSON parse errors map to the parse text, and both a refused connection and an
        // unknown host map to the network-error text. A timeout gets its own text, and an HTTP 500
        // falls through to the unknown text.
        String[] texts = {PARSE, PARSE, NETWORK_ERROR, NETWORK_ERROR, NETWORK_POOR, UNKNOWN};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        for (int i = 0; i < errors.length; i++) {
            String kind = errors[i].getClass().getSimpleName();
            Observable.<BaseResult>error(errors[i]).subscribe(new SuccessObserver<>(recorder(calls)));
            assertEquals(kind, texts[i], toast());
            Observable.<BaseResult>error(errors[i]).subscribe(new LoadingDialogObserver<>(activity, recorder(calls)));
            assertEquals(kind, texts[i], dialogText());
            List<String> page = new ArrayList<>();
            // The page observer is given no listener, since only its recorded tip is checked here.
            Observable.<BaseResult>error(errors[i]).subscribe(new LoadingPageObserver<>(pageView(page), null));
            // Index 2 is the tip, which follows showLoadingLayout and showErrorLayout.
            assertEquals(kind, "setErrorTip " + texts[i], page.get(2));
        }
        // SuccessObserver never tells its listener; the dialog observer does
        assertEquals(errors.length, calls.size());

        // A caller's failedMsg replaces the exception's text
        Observable.<BaseResult>error(new SocketTimeoutException()).subscribe(
                new LoadingDialogToastObserver<>(activity, recorder(calls)).setFailedMsg("Could not save"));
        assertEquals("Could not save", toast());
        // The dialog is closed after an error as well, not only after a result.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Records each callback as a string, so the order of calls and their codes can be compared
     * through toString.
     */
    private static SuccessObserverListener<BaseResult> recorder(List<String> calls) {
        return new SuccessObserverListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                calls.add("onSuccess");
            }

            @Override
            public void onFailed(BaseResult result) {
                calls.add("onFailed " + result.getMessageCode());
            }

            @Override
            public void onError(Throwable throwable) {
                calls.add("onError");
            }
        };
    }

    /** A page that records the layout switches and tips an observer gives it. */
    private static IBaseView pageView(List<String> page) {
        // Every IBaseView method is answered by this handler with null. The page list keeps the
        // method name and, when present, its first argument.
        return (IBaseView) Proxy.newProxyInstance(IBaseView.class.getClassLoader(), new Class<?>[]{IBaseView.class},
                (proxy, method, args) -> {
                    page.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
    }

    /** The text of the app's toast, which shows it in its own view. */
    private static String toast() {
        // The library's toast uses a custom view, so the text is read from its tv_msg child rather
        // than from the toast's own message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The library's dialogs show their message in a tv_msg view as well.
        return ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 at end of stream. The bytes are decoded as UTF-8 so the
        // Chinese form value comes back intact.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
