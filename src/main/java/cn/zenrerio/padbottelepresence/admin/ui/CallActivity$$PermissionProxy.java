/*
 * Routes permission results for request code 20 to CallActivity: a grant calls
 * requestCallPermissionSetSuccess, a denial calls requestCallPermissionSetFailed, other codes do
 * nothing, and no rationale is shown.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import com.zhy.m.permission.PermissionProxy;

public class CallActivity$$PermissionProxy implements PermissionProxy<CallActivity> {

  @Override
  public void grant(CallActivity target, int requestCode) {
    switch(requestCode) {
      // Must match the request code CallActivity passes to MPermissions.
      case 20:
      target.requestCallPermissionSetSuccess();
      break;

    }
  }

  @Override
  public void denied(CallActivity target, int requestCode) {
    switch(requestCode) {
      case 20:
      target.requestCallPermissionSetFailed();
      break;

    }
  }

  @Override
  public void rationale(CallActivity target, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
      case 20:
      return false;
      default:
      return false;
    }
  }
}
