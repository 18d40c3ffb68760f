// Stand-in for the Hyphenate (Easemob) SDK's call state listener
// (com.hyphenate.chat.EMCallStateChangeListener) and its state and error enums.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {

    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED, NETWORK_DISCONNECTED, NETWORK_UNSTABLE,
        NETWORK_NORMAL, VIDEO_PAUSE, VIDEO_RESUME
    }

    enum CallError {
        ERROR_NONE, ERROR_TRANSPORT, ERROR_UNAVAILABLE, REJECTED, ERROR_NORESPONSE, ERROR_BUSY,
        ERROR_LOCAL_SDK_VERSION_OUTDATED, ERROR_REMOTE_SDK_VERSION_OUTDATED, ERROR_NO_DATA
    }

    void onCallStateChanged(CallState callState, CallError error);
}
