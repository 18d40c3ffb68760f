/*
 * Fills the scanQrcodeModel field of a ScanQrCodePresenter from a Provider stored at construction.
 * The instance method rejects a null presenter with an explicit NullPointerException. The static
 * helper sets the field directly for callers that already hold a provider, and it skips that null
 * check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.ScanQrcodeModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrCodePresenter_MembersInjector implements MembersInjector<ScanQrCodePresenter> {
  private final Provider<ScanQrcodeModel> scanQrcodeModelProvider;

  public ScanQrCodePresenter_MembersInjector(Provider<ScanQrcodeModel> scanQrcodeModelProvider) {
    this.scanQrcodeModelProvider = scanQrcodeModelProvider;
  }

  public static MembersInjector<ScanQrCodePresenter> create(Provider<ScanQrcodeModel> scanQrcodeModelProvider) {
    return new ScanQrCodePresenter_MembersInjector(scanQrcodeModelProvider);
  }

  @Override
  public void injectMembers(ScanQrCodePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether presenters share one model depends on how
    // the provider is scoped.
    instance.scanQrcodeModel = scanQrcodeModelProvider.get();
  }

  public static void injectScanQrcodeModel(ScanQrCodePresenter instance, Provider<ScanQrcodeModel> scanQrcodeModelProvider) {
    instance.scanQrcodeModel = scanQrcodeModelProvider.get();
  }
}
