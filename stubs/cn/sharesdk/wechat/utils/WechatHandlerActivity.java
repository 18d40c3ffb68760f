// Stand-in for ShareSDK's WeChat callback activity (cn.sharesdk.wechat.utils.WechatHandlerActivity).
// WeChat is another program: whoever starts this page plays it and gives WeChat's message in the
// starting intent. The string extra "wx_request" names the request, "get" (WeChat asks this app for
// a message) or "show" (WeChat asks this app to show one); the optional string extra "wx_ext_info"
// becomes the message's WXAppExtendObject and its extInfo. The page hands the message to the method
// of that request, then closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage msg = new WXMediaMessage();
        String extInfo = getIntent().getStringExtra("wx_ext_info");
        if (extInfo != null) {
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = extInfo;
            msg.mediaObject = object;
        }
        String request = getIntent().getStringExtra("wx_request");
        if ("get".equals(request)) {
            onGetMessageFromWXReq(msg);
        } else if ("show".equals(request)) {
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    /** A message WeChat sends to open this app. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** A message WeChat asks this app to show. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
