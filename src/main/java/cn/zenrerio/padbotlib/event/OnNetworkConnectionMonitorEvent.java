/*
 * Event that reports network state as a connection type code, a signal level and a flag for
 * whether an online check is wanted. The values are fixed at construction, and the event exposes
 * getters only.
 */
package cn.zenrerio.padbotlib.event;

/**
 * 以该事件通知网络状况。
 */

public class OnNetworkConnectionMonitorEvent {

    private int connectionType;

    private int signalLevel;

    private boolean checkNetworkOnline;

    /**
     * Short form that sets only the type. signalLevel stays 0 and checkNetworkOnline stays false,
     * so subscribers cannot tell a real zero signal from an unset one.
     */
    public OnNetworkConnectionMonitorEvent(int connectionType) {
        this.connectionType = connectionType;
    }

    public OnNetworkConnectionMonitorEvent(int connectionType, int signalLevel, boolean checkNetworkOnline) {
        this.connectionType = connectionType;
        this.signalLevel = signalLevel;
        this.checkNetworkOnline = checkNetworkOnline;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public boolean isCheckNetworkOnline() {
        return checkNetworkOnline;
    }
}
