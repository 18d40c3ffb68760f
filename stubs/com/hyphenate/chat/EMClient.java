// Stand-in for the Hyphenate (Easemob) SDK's client (com.hyphenate.chat.EMClient). The IM/call
// service and the robot at its far end are not rebuilt: logging in succeeds, accounts live in this
// process, and the far end is played by a RemotePeer that a test installs with setRemotePeer (with
// none, calls are answered and sent messages are dropped). Listener callbacks are posted on the main
// looper.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    /** The far end of calls and messages. */
    public interface RemotePeer {
        /**
         * How the callee answers a video call: ERROR_NONE answers it; REJECTED or ERROR_NORESPONSE
         * end it after ringing; ERROR_BUSY or ERROR_UNAVAILABLE (offline) end it at once; null
         * leaves it ringing until either side changes it (see callStateFromPeer).
         */
        EMCallStateChangeListener.CallError onCall(String to, String ext);

        /** A message the app sent (text, command or image). */
        void onMessage(EMMessage message);
    }

    static final int USER_NOT_LOGIN = 201;
    static final int USER_ALREADY_EXIST = 203;

    private static final EMClient INSTANCE = new EMClient();

    private Context appContext;
    private boolean debugMode;
    private String currentUser;
    private final Set<String> accounts = new HashSet<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private RemotePeer remotePeer;
    private EMCallManager callManager = new EMCallManager(this);
    private EMChatManager chatManager = new EMChatManager(this);

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the client for an application. Calling it again for the same application changes
     * nothing; a new application (a new process) starts with a fresh session.
     */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        if (app == appContext) {
            return;
        }
        appContext = app;
        currentUser = null;
        accounts.clear();
        connectionListeners.clear();
        remotePeer = null;
        callManager = new EMCallManager(this);
        chatManager = new EMChatManager(this);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void login(final String username, String password, final EMCallBack callback) {
        synchronized (this) {
            accounts.add(username);
            currentUser = username;
        }
        log("login " + username);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            }
        });
    }

    public synchronized void logout(boolean unbindToken) {
        log("logout " + currentUser);
        currentUser = null;
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (!accounts.add(username)) {
            throw new HyphenateException(USER_ALREADY_EXIST, "user already exist: " + username);
        }
        log("createAccount " + username);
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Installs the far end; null brings back the default (answers calls, drops messages). */
    public synchronized void setRemotePeer(RemotePeer remotePeer) {
        this.remotePeer = remotePeer;
    }

    synchronized RemotePeer getRemotePeer() {
        return remotePeer;
    }

    /** The far end sends a message to the app; give it a from, a to and a body. */
    public void deliverFromPeer(EMMessage message) {
        chatManager.receive(message);
    }

    /**
     * The far end changes the current call: e.g. ACCEPTED answers a ringing call, DISCONNECTED
     * with ERROR_NONE hangs up, VIDEO_PAUSE / VIDEO_RESUME pause or resume its video, and the
     * NETWORK_* states report the line.
     */
    public void callStateFromPeer(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        callManager.changeFromPeer(state, error);
    }

    void log(String message) {
        if (debugMode) {
            Log.d("EMClient", message);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
