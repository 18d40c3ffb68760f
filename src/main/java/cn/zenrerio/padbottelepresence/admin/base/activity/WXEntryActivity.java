/*
 * Receives WeChat requests through ShareSDK's handler activity. A message sent from WeChat
 * relaunches this app through its launcher intent. A show request carrying an app-extend object
 * pops up that object's extInfo text as a short toast.
 */
package cn.zenrerio.padbottelepresence.admin.base.activity;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // A null message is ignored, so nothing is launched.
        if(msg != null){
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Any other media type, or a missing one, is ignored without a toast.
        if(msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)){
            Toast.makeText(this, ((WXAppExtendObject) msg.mediaObject).extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
