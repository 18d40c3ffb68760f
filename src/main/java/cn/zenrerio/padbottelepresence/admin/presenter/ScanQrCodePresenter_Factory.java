/*
 * Supplies ScanQrCodePresenter instances to Dagger. Each get call builds a new presenter and runs
 * the stored MembersInjector on it, so scanQrcodeModel is set before the object is returned.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScanQrCodePresenter_Factory implements Factory<ScanQrCodePresenter> {
  private final MembersInjector<ScanQrCodePresenter> scanQrCodePresenterMembersInjector;

  public ScanQrCodePresenter_Factory(
      MembersInjector<ScanQrCodePresenter> scanQrCodePresenterMembersInjector) {
    this.scanQrCodePresenterMembersInjector = scanQrCodePresenterMembersInjector;
  }

  @Override
  public ScanQrCodePresenter get() {
    // The instance is returned only after injection, so handleDecode can use its model right away.
    return MembersInjectors.injectMembers(
        scanQrCodePresenterMembersInjector, new ScanQrCodePresenter());
  }

  public static Factory<ScanQrCodePresenter> create(
      MembersInjector<ScanQrCodePresenter> scanQrCodePresenterMembersInjector) {
    return new ScanQrCodePresenter_Factory(scanQrCodePresenterMembersInjector);
  }
}
