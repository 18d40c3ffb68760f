/*
 * Dagger members injector for the phone-number screen. It keeps a Provider of
 * ModifyPhoneNumberPresenter and, on injection, delegates to
 * BaseMvpActivity_MembersInjector.injectMPresenter so the base activity's presenter field gets a
 * value from that provider.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyPhoneNumberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPhoneNumberActivity_MembersInjector implements MembersInjector<ModifyPhoneNumberActivity> {
  /**
   * Each injectMembers call hands this same provider to the base injector.
   */
  private final Provider<ModifyPhoneNumberPresenter> mPresenterProvider;

  public ModifyPhoneNumberActivity_MembersInjector(
      Provider<ModifyPhoneNumberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPhoneNumberActivity> create(
      Provider<ModifyPhoneNumberPresenter> mPresenterProvider) {
    return new ModifyPhoneNumberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneNumberActivity instance) {
    // A null activity is rejected up front with an explicit message instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base MVP activity, so the assignment is delegated to that
    // class's injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
