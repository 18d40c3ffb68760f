/*
 * Picks a message for a thrown exception by its type: a parse failure, a refused connection or
 * unknown host, a socket timeout, or anything else.
 */
package cn.zenrerio.padbotlib.net.handler;

import android.net.ParseException;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.utils.LogUtil;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ExceptionMsgProvider {
    public static String getExceptionMessage(Throwable e){
        // e must not be null, because toString is called on it before any type test.
        LogUtil.e("OkHttp","getExceptionMessage e="+e.toString());
        // Types are tested in order and the first match wins; instanceof also matches subclasses,
        // so any subtype of a listed exception gets that group's message.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return BaseApplication.getAppContext().getString(R.string.exception_msg_parse);
        } else if (e instanceof ConnectException||e instanceof UnknownHostException) {
            return BaseApplication.getAppContext().getString(R.string.exception_msg_network_error);
        } else if (e instanceof SocketTimeoutException) {
            return BaseApplication.getAppContext().getString(R.string.exception_msg_network_poor);
        } else {
            // Fallback for every other Throwable, including other IOExceptions.
            return BaseApplication.getAppContext().getString(R.string.exception_msg_unkown);
        }
    }
}
