/*
 * Takes over WebView loading of GET requests, and of every request from the legacy callback, when
 * they use http or https. The page is fetched with HttpURLConnection, and https connections use
 * the socket factory of the default SSLContext. The body stream is returned together with a MIME
 * type and charset parsed from Content-Type. Other schemes and non-GET requests return null so the
 * WebView loads them itself. Any fetch failure, or a missing Content-Type, yields an empty
 * response instead.
 */
package cn.zenrerio.padbotlib.widget;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

public class SslPinningWebViewClient extends WebViewClient {
    /**
     * Stays null if getDefault throws; https requests then fail inside processRequest's try and
     * get the empty response.
     */
    private SSLContext sslContext;
    public SslPinningWebViewClient() {
        try {
            sslContext = SSLContext.getDefault();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @SuppressWarnings("deprecation") // for API < 21
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The legacy callback has no method or headers, so every request is fetched as a plain
        // request with only default headers.
        return processRequest(Uri.parse(url), null);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                      WebResourceRequest request) {
        Uri url = request.getUrl();
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            // The request body is not available here, so WebView sends the request itself.
            return null;
        }
        return processRequest(url, request.getRequestHeaders());
    }
    private WebResourceResponse processRequest(Uri url, Map<String, String> headers) {
        String scheme = url.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            // Null hands schemes such as file: or data: back to the WebView's own loading.
            return null;
        }
        try {
            URL urlConnection = new URL(url.toString());

            InputStream inputStream;
            String encoding;
            String mimeType;
            // The scheme check ignores case. An https URL is cast to HttpsURLConnection.
            if ("http".equalsIgnoreCase(scheme)) {
                HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
                setHeaders(connection, headers);
                // getInputStream sends the request, and it throws for error statuses (400 and
                // above), so those end in the empty response below.
                inputStream = connection.getInputStream();
                mimeType = connection.getContentType();
                encoding = connection.getContentEncoding();
            } else {
                HttpsURLConnection connection = (HttpsURLConnection) urlConnection.openConnection();
                setHeaders(connection, headers);
                // Must be set before getInputStream opens the connection, or it has no effect on
                // the handshake.
                connection.setSSLSocketFactory(sslContext.getSocketFactory());
                inputStream = connection.getInputStream();
                mimeType = connection.getContentType();
                encoding = connection.getContentEncoding();
            }

            if (mimeType != null) {
                // Strips parameters, so "text/html; charset=UTF-8" becomes "text/html"; the
                // charset parameter is passed on separately.
                encoding = null;
                // Without a ';' the Content-Type is used whole and the encoding stays null.
                if (mimeType.contains(";")) {
                    String[] split = mimeType.split(";");
                    mimeType = split[0].trim();
                    for (int i = 1; i < split.length; i++) {
                        String param = split[i].trim();
                        if (param.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                            // substring(8) skips "charset=", so charset="UTF-8" becomes UTF-8 once
                            // quotes are removed.
                            encoding = param.substring(8).replace("\"", "").trim();
                        }
                    }
                }
                // Only the MIME type, charset and body reach the WebView; the status code and
                // response headers are not copied.
                return new WebResourceResponse(mimeType, encoding, inputStream);
            }
            // With no Content-Type the body is discarded and the empty response below is returned.
            inputStream.close();
        }catch (SSLHandshakeException e) {   //证书不信任则处理
           e.printStackTrace();
        }catch ( Exception e) {
            e.printStackTrace();
        }
        // Being non-null, this empty response is what the WebView shows; it does not load the URL
        // itself after a failure.
        return new WebResourceResponse(null, null, null);
    }
    /**
     * A null map, from the legacy callback, leaves the connection's default headers.
     */
    private static void setHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }
    /**
     * Walks the cause chain recursively until a null cause. For example, an IOException wrapping
     * an SSLHandshakeException matches on the second step.
     */
    private boolean isCause(Class<? extends Throwable> expected, Throwable exc) {
        return expected.isInstance(exc) || (exc != null && isCause(expected, exc.getCause()));
    }
}
