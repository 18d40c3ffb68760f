/*
 * Gives Dagger a member injector for ScanQrCodeActivity. It holds a presenter Provider, and
 * injectMembers sets mPresenter through the base MVP activity's injector, since that field belongs
 * to the base class. A null instance fails with a NullPointerException before any injection.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ScanQrCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrCodeActivity_MembersInjector implements MembersInjector<ScanQrCodeActivity> {
  private final Provider<ScanQrCodePresenter> mPresenterProvider;

  public ScanQrCodeActivity_MembersInjector(Provider<ScanQrCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanQrCodeActivity> create(
      Provider<ScanQrCodePresenter> mPresenterProvider) {
    return new ScanQrCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanQrCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
