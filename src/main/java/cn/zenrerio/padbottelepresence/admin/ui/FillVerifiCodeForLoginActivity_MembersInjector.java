/*
 * A Dagger members injector that supplies FillVerifiCodeForLoginActivity with its presenter. It
 * keeps a Provider for the presenter type, and injectMembers passes that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter for the given activity.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillVerifiCodeForLoginActivity_MembersInjector implements
    MembersInjector<FillVerifiCodeForLoginActivity> {
  private final Provider<FillVerifiCodeForLoginPresenter> mPresenterProvider;

  public FillVerifiCodeForLoginActivity_MembersInjector(
      Provider<FillVerifiCodeForLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that matches the constructor and returns the same injector type.
   */
  public static MembersInjector<FillVerifiCodeForLoginActivity> create(
      Provider<FillVerifiCodeForLoginPresenter> mPresenterProvider) {
    return new FillVerifiCodeForLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillVerifiCodeForLoginActivity instance) {
    // Rejects a null activity with an explicit message before the delegated injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
