// Stand-in for the Hyphenate (Easemob) SDK's chat manager (com.hyphenate.chat.EMChatManager): a sent
// message is reported sent and handed to the far end; a message from the far end reaches the
// registered listeners. Callbacks are posted on the main looper.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void sendMessage(final EMMessage message) {
        final String from = client.getCurrentUser();
        final EMClient.RemotePeer peer = client.getRemotePeer();
        client.log("sendMessage " + message.getType() + " to " + message.getTo());
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.getMessageStatusCallback();
                if (from == null) {
                    if (callback != null) {
                        callback.onError(EMClient.USER_NOT_LOGIN, "not logged in");
                    }
                    return;
                }
                message.setFrom(from);
                // onSuccess comes at once, with no upload and no onProgress calls, unlike the SDK,
                // which uploads an image attachment first.
                if (callback != null) {
                    callback.onSuccess();
                }
                if (peer != null) {
                    peer.onMessage(message);
                }
            }
        });
    }

    void receive(EMMessage message) {
        // Each message arrives alone in a one-element list, whereas the SDK may batch several into
        // one callback.
        final List<EMMessage> messages = Collections.singletonList(message);
        final boolean cmd = message.getType() == EMMessage.Type.CMD;
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : messageListeners) {
                    if (cmd) {
                        listener.onCmdMessageReceived(messages);
                    } else {
                        listener.onMessageReceived(messages);
                    }
                }
            }
        });
    }
}
