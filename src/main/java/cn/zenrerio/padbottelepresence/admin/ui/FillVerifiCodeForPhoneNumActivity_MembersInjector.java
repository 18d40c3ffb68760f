/*
 * Dagger member injector for FillVerifiCodeForPhoneNumActivity. injectMembers hands the activity
 * and the stored presenter Provider to BaseMvpActivity_MembersInjector.injectMPresenter, which
 * fills the presenter field that the base class declares.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPhoneNumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillVerifiCodeForPhoneNumActivity_MembersInjector implements MembersInjector<FillVerifiCodeForPhoneNumActivity> {
  private final Provider<FillVerifiCodeForPhoneNumPresenter> mPresenterProvider;

  public FillVerifiCodeForPhoneNumActivity_MembersInjector(
      Provider<FillVerifiCodeForPhoneNumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor. The provider is only stored here, not
   * queried.
   */
  public static MembersInjector<FillVerifiCodeForPhoneNumActivity> create(
      Provider<FillVerifiCodeForPhoneNumPresenter> mPresenterProvider) {
    return new FillVerifiCodeForPhoneNumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillVerifiCodeForPhoneNumActivity instance) {
    // A null activity is refused with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
