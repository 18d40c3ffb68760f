// Stand-in for the Hyphenate (Easemob) SDK's connection listener (com.hyphenate.EMConnectionListener).
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
