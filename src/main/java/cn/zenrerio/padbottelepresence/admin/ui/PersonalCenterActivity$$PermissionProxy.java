/*
 * Routes the results of permission requests to PersonalCenterActivity by request code. A grant for
 * code 21 opens the camera, and a grant for code 22 opens the system album. A denial for either
 * code calls the matching failure handler. Any other code is ignored. needShowRationale always
 * returns false, so rationale is left empty.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import com.zhy.m.permission.PermissionProxy;

// CHECKSTYLE:OFF Generated code
public class PersonalCenterActivity$$PermissionProxy implements PermissionProxy<PersonalCenterActivity> {
    @Override
    public void grant(PersonalCenterActivity target, int requestCode) {
        switch (requestCode) {
            case 21:
                target.requestCameraPermissionSetSuccess();
                break;
            case 22:
                target.requestPhotoAlbumPermissionSetSuccess();
                break;
        }
    }

    
    @Override
    public void denied(PersonalCenterActivity target, int requestCode) {
        switch (requestCode) {
            case 21:
                target.requestCameraPermissionSetFailed();
                break;
            case 22:
                target.requestPhotoAlbumPermissionSetFailed();
                break;
        }
    }


    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }


    @Override
    public void rationale(final PersonalCenterActivity target, final int requestCode) {
    }

}
