/*
 * Routes permission results for InvitationShareActivity by request code. Code 1 goes to
 * requestSdcardSuccess when granted and to requestSdcardFailed when denied, and any other code
 * does nothing. needShowRationale returns false for every code, and rationale does nothing.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import com.zhy.m.permission.PermissionProxy;

public class InvitationShareActivity$$PermissionProxy implements PermissionProxy<InvitationShareActivity> {
    @Override
    public void grant(InvitationShareActivity target, int requestCode) {
        switch (requestCode){
            case 1:
                target.requestSdcardSuccess();
                break;
        }
    }

    @Override
    public void denied(InvitationShareActivity target, int requestCode) {
        switch (requestCode){
            case 1:
                target.requestSdcardFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode){
            case 1:
                return false;
        }
        return false;
    }

    @Override
    public void rationale(InvitationShareActivity target, int requestCode) {
        switch (requestCode){
            case 1:
                return;
        }
    }
}
