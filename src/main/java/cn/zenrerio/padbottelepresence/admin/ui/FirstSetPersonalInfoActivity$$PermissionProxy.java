/*
 * Dispatches MPermissions results for FirstSetPersonalInfoActivity by request code. Code 21 goes
 * to the camera callbacks and code 22 to the photo album callbacks, for both granted and denied
 * results; any other code is ignored.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import com.zhy.m.permission.PermissionProxy;

public class FirstSetPersonalInfoActivity$$PermissionProxy implements PermissionProxy<FirstSetPersonalInfoActivity> {

  @Override
  public void grant(FirstSetPersonalInfoActivity target, int requestCode) {
    switch(requestCode) {
      case 21:target.requestCameraPermissionSetSuccess();break;
      case 22:target.requestPhotoAlbumPermissionSetSuccess();break;
      default:break;
    }
  }

  @Override
  public void denied(FirstSetPersonalInfoActivity target, int requestCode) {
    switch(requestCode) {
      case 21:target.requestCameraPermissionSetFailed();break;
      case 22:target.requestPhotoAlbumPermissionSetFailed();break;
      default:break;
    }
  }

  @Override
  public void rationale(FirstSetPersonalInfoActivity target, int requestCode){
  }

  /**
   * Answers false for every request code, so the activity supplies no rationale step.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
