/*
 * Fieldless marker event; subscribers act on its type alone.
 */
package cn.zenrerio.padbotlib.event;

public class OnNetworkConnectedEvent {

}
