/*
 * Serves one local HTTP connection that asks to open an app by deep link. run reads the request
 * line, pulls android_scheme and lm_timestamp out of a /lkme query, and rejects requests that are
 * malformed or stale. A scheme that passes is parsed into a browsable Intent, resolved through the
 * PackageManager, and checked against configured device brand and model lists and the target app's
 * sdk key metadata. The launch is posted to the main looper while the socket is answered 200 at
 * once; each rejection or exception is answered 204, and both responders close the socket, so each
 * path ends after one response.
 */
package com.microquation.linkedme.android.server;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.microquation.linkedme.android.LinkedME;
import com.microquation.linkedme.android.referral.PrefHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理app唤醒逻辑
 */
public class DeepLinkRequestHandler implements Runnable {

    /**
     * Used to reach the PackageManager and PrefHelper settings, and as the context that starts the
     * resolved activity.
     */
    private Context context;
    /**
     * The single client connection this handler serves; it is closed by whichever response method
     * runs.
     */
    private Socket socket;

    /**
     * @param context 上下文
     * @param socket  客户端连接
     */

    public DeepLinkRequestHandler(Context context, Socket socket) {
        super();
        this.context = context;
        this.socket = socket;
    }

    /**
     * Writes a bare HTTP/1.0 204 status, one header and the blank line that ends the headers, then
     * closes the socket. An IOException is only passed to PrefHelper.DebugInner, so callers go on
     * as if the reply was sent.
     */
    private void sendNoContentResponse(Socket socket) {
        try {
            PrintWriter socketWriter = new PrintWriter(socket.getOutputStream(), true);
            socketWriter.print("HTTP/1.0 204\r\n");
            socketWriter.print("Content type: application/json\r\n");
            socketWriter.print("\r\n");
            // Auto-flush on PrintWriter fires only for println, so the print calls above need this
            // explicit flush before closing.
            socketWriter.flush();
            socket.close();
        } catch (IOException e) {
            PrefHelper.DebugInner(e.getMessage());
        }
    }

    /**
     * Parses an intent: URI and adds the BROWSABLE category. Clearing the component and the
     * selector (which exists from API 15) makes the Intent resolve only through activity intent
     * filters and never target a named class. Malformed input throws URISyntaxException, which
     * run's outer catch turns into a 204.
     */
    private static Intent parseBrowsableIntent(String uri) throws URISyntaxException {
        Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setSelector(null);
        }
        return intent;
    }

    /**
     * Same reply as sendNoContentResponse but with status 200. run sends it once the launch is
     * posted, before the launch actually happens.
     */
    private void sendOkResponse(Socket socket) {
        try {
            PrintWriter socketWriter = new PrintWriter(socket.getOutputStream(), true);
            socketWriter.print("HTTP/1.0 200\r\n");
            socketWriter.print("Content type: application/json\r\n");
            socketWriter.print("\r\n");
            socketWriter.flush();
            socket.close();
        } catch (IOException e) {
            PrefHelper.DebugInner(e.getMessage());
        }
    }


    @Override
    public void run() {
        try {
            // Read the HTTP request line and parse out the intent.
            BufferedReader socketReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // Only the first line (for example "GET /lkme?android_scheme=...&lm_timestamp=...
            // HTTP/1.1") is read; null means the client closed without sending one.
            String request = socketReader.readLine();

            if (request == null) {
                sendNoContentResponse(socket);
                return;
            }

            // Regex is used to parse the URI string.The keys are those used by LinkedME
            final String regex = "\\/lkme\\?(android_scheme=\\S*)";
            final Pattern pattern = Pattern.compile(regex);
            // \S* stops at the space before the protocol, so for "GET
            // /lkme?android_scheme=a%3A%2F%2Fb&lm_timestamp=123 HTTP/1.1" group 1 is
            // "android_scheme=a%3A%2F%2Fb&lm_timestamp=123".
            final Matcher matcher = pattern.matcher(request);

            if (!matcher.find()) {
                sendNoContentResponse(socket);
                return;
            }
            if (matcher.groupCount() != 1) {
                sendNoContentResponse(socket);
                return;
            }

            String linkedme_android_scheme_info = matcher.group(1);
            String[] params = TextUtils.split(linkedme_android_scheme_info, "&");

            if (params.length < 2) {
                sendNoContentResponse(socket);
                return;
            }

            HashMap<String, String> deepLinkParams = new HashMap<>();
            for (int i = 0; i < params.length; i++) {
                // The scheme value is still URL-encoded, so its own '&' and '=' don't disturb this
                // split. A pair with no '=' or with more than one '=' is silently dropped, and a
                // repeated key keeps its last value.
                String[] keyStringValue = TextUtils.split(params[i], "=");
                if (keyStringValue.length == 2) {
                    String keyString = keyStringValue[0];
                    String valueString = keyStringValue[1];
                    deepLinkParams.put(keyString, valueString);
                }
            }

            if (!deepLinkParams.containsKey("android_scheme")) {
                sendNoContentResponse(socket);
                return;
            }

            if (!deepLinkParams.containsKey("lm_timestamp")) {
                sendNoContentResponse(socket);
                return;
            }

            String android_scheme = deepLinkParams.get("android_scheme");

            if (TextUtils.isEmpty(android_scheme)) {
                sendNoContentResponse(socket);
                return;
            }

            String lm_timestamp = deepLinkParams.get("lm_timestamp");

            if (TextUtils.isEmpty(lm_timestamp)) {
                sendNoContentResponse(socket);
                return;
            }

            // Accepts only timestamps from 500 ms before now to 1000 ms after now: with now =
            // 10000, 9600 passes but 9400 and 11200 get 204. A non-numeric value throws
            // NumberFormatException and ends in the outer catch.
            if (Long.valueOf(lm_timestamp) < (new Date().getTime() - 500)
                    || Long.valueOf(lm_timestamp) > (new Date().getTime() + 1000)) {
                sendNoContentResponse(socket);
                return;
            }

            // Decoding happens only after splitting; the timestamp is then appended to the decoded
            // scheme as an extra query parameter.
            String urlString = URLDecoder.decode(android_scheme, "UTF-8") + "&" + "lm_timestamp=" + lm_timestamp;
            Intent intent = parseBrowsableIntent(urlString);
            if (intent == null) {
                sendNoContentResponse(socket);
                return;
            }
            final PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY limits resolution to activities whose filter includes the DEFAULT
            // category.
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo == null) {
                sendNoContentResponse(socket);
                return;
            }
            String hostPackage = resolveInfo.activityInfo.packageName;

            if (hostPackage == null) {
                sendNoContentResponse(socket);
                return;
            }
            /**
             * 设备品牌或型号在配置列表中时，只允许唤醒本应用
             */
            String brand = PrefHelper.getInstance(context).getDeviceBrand().toLowerCase();
            String model = PrefHelper.getInstance(context).getDeviceModel().toLowerCase();
            String startType = PrefHelper.getInstance(context).getStartType().toLowerCase();

            // The three settings are comma-separated lists; brands and startTypes are matched by
            // position. Example: brands "abc,def" and startTypes "0,1" on a device whose brand is
            // def give start = "1".
            String[] brands = TextUtils.split(brand, ",");
            String[] models = TextUtils.split(model, ",");
            String[] startTypes = TextUtils.split(startType, ",");

            //default start type is startActivity
            String start = "0";

            boolean ignoreFlag = false;

            for (int i = 0; i < brands.length; i++) {
                if (TextUtils.equals(brands[i], Build.BRAND.toLowerCase())) {
                    ignoreFlag = true;
                    if (i < startTypes.length) {
                        start = startTypes[i];
                    }
                    break;
                }
            }

            // A model match also restricts launching to this app, but unlike a brand match it
            // leaves the start type unchanged.
            for (int i = 0; i < models.length; i++) {
                if (TextUtils.equals(models[i], Build.MODEL.toLowerCase())) {
                    ignoreFlag = true;
                    break;
                }
            }

            if (ignoreFlag) {
                if (!TextUtils.equals(hostPackage, context.getPackageName())) {
                    sendNoContentResponse(socket);
                    return;
                }
            }

            // The own package keeps the empty key. Any other target must declare a
            // linkedme.sdk.key meta-data string of exactly 32 characters, or the request gets 204.
            String sdk_key = "";
            if (!TextUtils.equals(hostPackage, context.getPackageName())) {
                ApplicationInfo info = packageManager.getApplicationInfo(hostPackage, PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    sdk_key = info.metaData.getString("linkedme.sdk.key");
                }
                if (sdk_key == null || sdk_key.length() != 32) {
                    sendNoContentResponse(socket);
                    return;
                }
            }

            urlString = urlString + "&" + "hs_from" + "=" + sdk_key;
            // Parsed again so that the launched Intent also carries hs_from.
            final Intent realIntent = parseBrowsableIntent(urlString);
            if (realIntent != null) {
                final String capturedStartFlag = start;

                // The launch is posted to the main thread because run executes on the connection's
                // worker thread.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PrefHelper.DebugInner("open App");
                        try {
                            // Start type "1" doesn't start realIntent; it brings the current
                            // activity's task to the front. That requires a current activity and
                            // API 11, where moveTaskToFront exists, and a task id of -1 is
                            // skipped.
                            if (TextUtils.equals("1", capturedStartFlag)) {
                                if (LinkedME.getInstance().getCurrentActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                                    int currentActivityTaskId = LinkedME.getInstance().getCurrentActivity().getTaskId();
                                    PrefHelper.DebugInner("task id == " + currentActivityTaskId);
                                    if (currentActivityTaskId != -1) {
                                        activityManager.moveTaskToFront(currentActivityTaskId, ActivityManager.MOVE_TASK_WITH_HOME);
                                    }
                                }
                            } else {
                                // NEW_TASK is needed because context need not be an Activity, and
                                // starting an activity from a non-Activity context requires it.
                                realIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(realIntent);
                            }
                        } catch (Exception e) {
                            PrefHelper.DebugInner(e.getMessage());
                        }
                    }
                });
                sendOkResponse(socket);
                return;
            } else {
                sendNoContentResponse(socket);
                return;
            }
        } catch (Exception e) {
            // Catches parse, number, URI and package lookup failures alike and answers 204.
            sendNoContentResponse(socket);
            PrefHelper.DebugInner(e.getMessage());
        }
    }
}
