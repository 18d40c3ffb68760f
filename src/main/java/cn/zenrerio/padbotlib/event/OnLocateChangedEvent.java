/*
 * Fieldless marker event; subscribers react to its type alone, since it carries nothing.
 */
package cn.zenrerio.padbotlib.event;

public class OnLocateChangedEvent {

}
