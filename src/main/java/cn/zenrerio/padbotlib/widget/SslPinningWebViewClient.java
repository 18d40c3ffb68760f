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

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

/**
 * Loads every WebView request itself through URLConnection, so HTTPS requests use the socket
 * factory from sslContext.
 */
public class SslPinningWebViewClient extends WebViewClient {
    private SSLContext sslContext;
    public SslPinningWebViewClient() {
        try {
            // If getDefault throws, sslContext stays null and the HTTPS branch ends in the empty
            // response.
            sslContext = SSLContext.getDefault();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @SuppressWarnings("deprecation") // for API < 21
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The pre-21 entry point. Both overloads share processRequest.
        return processRequest(Uri.parse(url));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                      WebResourceRequest request) {
        Uri url = request.getUrl();
        return processRequest(url);
    }
    private WebResourceResponse processRequest(Uri url) {
        try {
            URL urlConnection = new URL(url.toString());

            InputStream inputStream;
            String encoding;
            String mimeType;
            // The prefix check is case-sensitive. Any other URL is cast to HttpsURLConnection.
            if (url.toString().startsWith("http:")) {
                HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
                inputStream = connection.getInputStream();
                mimeType = connection.getContentType();
                encoding = connection.getContentEncoding();
            } else {
                HttpsURLConnection connection = (HttpsURLConnection) urlConnection.openConnection();
                connection.setSSLSocketFactory(sslContext.getSocketFactory());
                inputStream = connection.getInputStream();
                mimeType = connection.getContentType();
                encoding = connection.getContentEncoding();
            }

            if (mimeType != null) {
                // Strips parameters, so "text/html; charset=UTF-8" becomes "text/html".
                if (mimeType.contains(";")) {
                    String[] split = mimeType.split(";");
                    mimeType = split[0].trim();
                }
                return new WebResourceResponse(mimeType, encoding, inputStream);
            }
        }catch (SSLHandshakeException e) {   //证书不信任则处理
           e.printStackTrace();
        }catch ( Exception e) {
            e.printStackTrace();
        }
        // Returned on any exception or a missing content type. It is non-null, so WebView uses
        // this empty response instead of loading the URL itself.
        return new WebResourceResponse(null, null, null);
    }
    private boolean isCause(Class<? extends Throwable> expected, Throwable exc) {
        return expected.isInstance(exc) || (exc != null && isCause(expected, exc.getCause()));
    }
}
