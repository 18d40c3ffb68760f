/*
 * Fieldless event; BaseActivity removes it as a sticky event and shows a dialog that leads to
 * logout.
 */
package cn.zenrerio.padbotlib.event;

public class OnOtherLoginEvent {

}
