/*
 * Event carrying one flag, set at construction, that says whether the network is online.
 */
package cn.zenrerio.padbotlib.event;

/**
 * 以该事件通知网络状况。
 */

public class OnNetworkOnlineEvent {

    private boolean online;

    public OnNetworkOnlineEvent(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }

}
