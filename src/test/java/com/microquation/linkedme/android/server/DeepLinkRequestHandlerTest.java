package com.microquation.linkedme.android.server;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import cn.zenrerio.padbottelepresence.admin.AppTestCase;
import cn.zenrerio.padbottelepresence.admin.base.activity.UriSchemeProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A browser page wakes the app through the local wake-up server: the handler reads the request
 * line from the connection and starts the link only when its timestamp is from the last half second
 * or at most one second ahead.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkRequestHandlerTest extends AppTestCase {

    private static final String LINK = "telepresenceadmin://share?view=acceptVideoInvite&ii=1001";

    @Test
    public void startsTheLinkOnlyWithinItsTimestampWindow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        assertEquals("HTTP/1.0 204", wakeUp(app, System.currentTimeMillis() - 2000));
        assertEquals("HTTP/1.0 204", wakeUp(app, System.currentTimeMillis() + 5000));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Half a second ahead: still in the window when the handler reads it up to a second later.
        assertEquals("HTTP/1.0 200", wakeUp(app, System.currentTimeMillis() + 500));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(UriSchemeProcessActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        Uri link = started.getData();
        assertEquals("acceptVideoInvite", link.getQueryParameter("view"));
        assertEquals("1001", link.getQueryParameter("ii"));
    }

    /** Sends the wake-up line over a loopback connection and returns the status line of the answer. */
    private static String wakeUp(Application app, long timestamp) throws IOException {
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket browser = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
             Socket connection = listener.accept()) {
            String request = "GET /lkme?android_scheme=" + URLEncoder.encode(LINK, "UTF-8")
                    + "&lm_timestamp=" + timestamp + " HTTP/1.1\r\n\r\n";
            browser.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
            new DeepLinkRequestHandler(app, connection).run();
            return new BufferedReader(new InputStreamReader(browser.getInputStream(), StandardCharsets.UTF_8)).readLine();
        }
    }
}
