/*
 * Receives callbacks from the GTIntentService push SDK and acts on two of them. The client id is
 * posted as a sticky event. Each transparent message payload is decoded to a string and handed to
 * the shared PushOriginalDataManager, which parses it and drops duplicates. The other callbacks
 * are left empty.
 */
package cn.zenrerio.padbotlib.service.push;

import android.content.Context;

import cn.zenrerio.padbotlib.event.OnGetuiClientIdReceivedEvent;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.LogUtil;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * @description 个推的推送service
 */
public class GetuiService extends GTIntentService {

    public GetuiService() {
        LogUtil.i("GetuiService create");
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil.d("getui", "GetuiService onReceiveClientId -> clientid = " + clientid);
        // Posted sticky so that a subscriber that registers after the id arrives still receives
        // the latest id.
        EventManager.postSticky(new OnGetuiClientIdReceivedEvent(clientid));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload != null) {
            // Decodes with the platform default charset; a null payload is skipped and nothing is
            // forwarded.
            String message = new String(payload);
            LogUtil.i("push_message_getui:" + message + ",thread=" + Thread.currentThread().getName());
            PushOriginalDataManager.getInstance().handleOriginalData(message);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }
}
