/*
 * Routes MPermissions results to ScanQrCodeActivity by request code. Code 1 goes to the storage
 * handlers and code 2 to the camera handlers, for both grant and denial; any other code is
 * ignored. No rationale is shown, because needShowRationale returns false and rationale does
 * nothing.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import com.zhy.m.permission.PermissionProxy;

public class ScanQrCodeActivity$$PermissionProxy implements PermissionProxy<ScanQrCodeActivity> {
  @Override
  public void grant(ScanQrCodeActivity source, int requestCode) {
    switch (requestCode) {
      case 1:
      source.requestSdcardSuccess();
      break;
      case 2:
      source.requestCameraSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(ScanQrCodeActivity source, int requestCode) {
    switch (requestCode) {
      case 1:
      source.requestSdcardFailed();
      break;
      case 2:
      source.requestCameraFailed();
      break;
      default:
      break;
    }
  }

  @Override
  public void rationale(ScanQrCodeActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
