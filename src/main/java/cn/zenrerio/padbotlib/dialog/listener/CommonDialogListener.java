/*
 * Callback pair that a dialog calls on confirm or on cancel; BaseActivity's permission dialog
 * implements both.
 */
package cn.zenrerio.padbotlib.dialog.listener;

public interface CommonDialogListener {

    void onConfirm();

    void onCancel();

}
