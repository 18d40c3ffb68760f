/*
 * Receives soft keyboard show and hide events with a height value.
 */
package cn.zenrerio.padbotlib.service.keyboard;

public interface IkeyBoardCallback {

    void onKeyBoardShow(int height);

    void onKeyBoardHidden(int height);
}
