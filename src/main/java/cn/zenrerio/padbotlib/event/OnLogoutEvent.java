/*
 * Fieldless event asking subscribers to log out; BaseActivity posts it when the other-login dialog
 * is confirmed.
 */
package cn.zenrerio.padbotlib.event;

public class OnLogoutEvent {

}
