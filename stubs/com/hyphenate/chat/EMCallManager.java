// Stand-in for the Hyphenate (Easemob) SDK's call manager (com.hyphenate.chat.EMCallManager). One
// outgoing video call at a time: it goes CONNECTING, then as the far end (EMClient.RemotePeer)
// answers; ending, rejecting and the far end's changes report through the state listeners, posted
// on the main looper. No audio or video is carried.
package com.hyphenate.chat;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {

    private static final int NO_ACTIVE_CALL = 803;
    private static final int CALL_IN_PROGRESS = 802;

    private final EMClient client;
    private final EMCallOptions callOptions = new EMCallOptions();
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    /** The far end of the current call, null when there is none. */
    private String remoteUser;
    private boolean accepted;
    private boolean frontCamera = true;
    private boolean voicePaused;
    private boolean videoPaused;

    EMCallManager(EMClient client) {
        this.client = client;
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void makeVideoCall(String username, String ext) throws HyphenateException {
        synchronized (this) {
            if (!client.isConnected()) {
                throw new HyphenateException(EMClient.USER_NOT_LOGIN, "not logged in");
            }
            if (remoteUser != null) {
                throw new HyphenateException(CALL_IN_PROGRESS, "a call is in progress");
            }
            remoteUser = username;
            accepted = false;
        }
        client.log("makeVideoCall " + username);
        report(CallState.CONNECTING, CallError.ERROR_NONE);
        EMClient.RemotePeer peer = client.getRemotePeer();
        CallError answer = peer == null ? CallError.ERROR_NONE : peer.onCall(username, ext);
        if (answer == CallError.ERROR_BUSY || answer == CallError.ERROR_UNAVAILABLE
                || answer == CallError.ERROR_TRANSPORT) {
            disconnect(answer);
            return;
        }
        // The far end is reached and rings.
        report(CallState.CONNECTED, CallError.ERROR_NONE);
        if (answer == CallError.ERROR_NONE) {
            changeFromPeer(CallState.ACCEPTED, CallError.ERROR_NONE);
        } else if (answer != null) {
            disconnect(answer);
        }
    }

    /** Answers a ringing call. */
    public synchronized void answerCall() throws HyphenateException {
        if (remoteUser == null || accepted) {
            throw new HyphenateException(NO_ACTIVE_CALL, "no call to answer");
        }
        accepted = true;
        report(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public void endCall() throws HyphenateException {
        checkActive();
        disconnect(CallError.ERROR_NONE);
    }

    public void rejectCall() throws HyphenateException {
        checkActive();
        disconnect(CallError.REJECTED);
    }

    /** Switches between the front and back camera. */
    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    public synchronized boolean isFrontCamera() {
        return frontCamera;
    }

    /** Takes a frame from the app's own camera; with no far end to stream to, it goes no further. */
    public void inputExternalVideoData(byte[] data, int width, int height, int rotation) {
    }

    public synchronized void pauseVoiceTransfer() throws HyphenateException {
        checkActive();
        voicePaused = true;
    }

    public synchronized void resumeVoiceTransfer() throws HyphenateException {
        checkActive();
        voicePaused = false;
    }

    public synchronized void pauseVideoTransfer() throws HyphenateException {
        checkActive();
        videoPaused = true;
    }

    public synchronized void resumeVideoTransfer() throws HyphenateException {
        checkActive();
        videoPaused = false;
    }

    public synchronized boolean isVoicePaused() {
        return voicePaused;
    }

    public synchronized boolean isVideoPaused() {
        return videoPaused;
    }

    /** The views draw their own plain picture; no stream is rendered into them. */
    public void setSurfaceView(EMCallSurfaceView localSurface, EMCallSurfaceView oppositeSurface) {
    }

    /** The user at the far end of the current call, or null. */
    public synchronized String getRemoteUser() {
        return remoteUser;
    }

    synchronized void changeFromPeer(CallState state, CallError error) {
        if (remoteUser == null) {
            return;
        }
        if (state == CallState.DISCONNECTED) {
            disconnect(error);
            return;
        }
        if (state == CallState.ACCEPTED) {
            accepted = true;
        }
        report(state, error);
    }

    private synchronized void checkActive() throws HyphenateException {
        if (remoteUser == null) {
            throw new HyphenateException(NO_ACTIVE_CALL, "no active call");
        }
    }

    private synchronized void disconnect(CallError error) {
        client.log("call with " + remoteUser + " ended: " + error);
        remoteUser = null;
        accepted = false;
        voicePaused = false;
        videoPaused = false;
        report(CallState.DISCONNECTED, error);
    }

    private void report(final CallState state, final CallError error) {
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                for (EMCallStateChangeListener listener : listeners) {
                    listener.onCallStateChanged(state, error);
                }
            }
        });
    }
}
