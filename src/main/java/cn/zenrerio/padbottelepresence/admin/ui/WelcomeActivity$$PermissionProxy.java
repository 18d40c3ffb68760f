/*
 * Routes permission results for WelcomeActivity by request code: code 1 maps a grant to
 * requestSdcardSuccess and a denial to requestSdcardFailed, and any other code is ignored. No
 * rationale is shown, since needShowRationale returns false for every code and rationale does
 * nothing.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import com.zhy.m.permission.PermissionProxy;

public class WelcomeActivity$$PermissionProxy implements PermissionProxy<WelcomeActivity> {
    @Override
    public void grant(WelcomeActivity target, int requestCode) {
        switch(requestCode) {
            case 1:
            target.requestSdcardSuccess();
            break;
        }
    }

    @Override
    public void denied(WelcomeActivity target, int requestCode) {
        switch(requestCode) {
            case 1:
            target.requestSdcardFailed();
            break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch(requestCode) {
            case 1:
            return false;
        }
        return false;
    }

    @Override
    public void rationale(WelcomeActivity target, int requestCode) {
    }
}
