/*
 * A Dagger members injector that supplies FillVerifiCodeForPasswordActivity with its presenter. It
 * keeps a Provider for the presenter type and, when injectMembers runs, passes that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter for the given activity.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillVerifiCodeForPasswordActivity_MembersInjector implements
    MembersInjector<FillVerifiCodeForPasswordActivity> {
  private final Provider<FillVerifiCodeForPasswordPresenter> mPresenterProvider;

  public FillVerifiCodeForPasswordActivity_MembersInjector(
      Provider<FillVerifiCodeForPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that matches the constructor and returns the same injector type.
   */
  public static MembersInjector<FillVerifiCodeForPasswordActivity> create(
      Provider<FillVerifiCodeForPasswordPresenter> mPresenterProvider) {
    return new FillVerifiCodeForPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillVerifiCodeForPasswordActivity instance) {
    // Rejects a null activity with an explicit message before the delegated injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
