/*
 * Supplies LoginWithPasswordActivity with its presenter through Dagger. It holds a Provider of
 * LoginWithPasswordPresenter and, on injectMembers, hands it to the base activity's injector,
 * which sets the inherited presenter field used by the activity.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithPasswordActivity_MembersInjector implements MembersInjector<LoginWithPasswordActivity> {
  private final Provider<LoginWithPasswordPresenter> mPresenterProvider;

  public LoginWithPasswordActivity_MembersInjector(
      Provider<LoginWithPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to the constructor; callers get back only the MembersInjector interface
   * type.
   */
  public static MembersInjector<LoginWithPasswordActivity> create(
      Provider<LoginWithPasswordPresenter> mPresenterProvider) {
    return new LoginWithPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginWithPasswordActivity instance) {
    // A null activity fails here with a clear message rather than somewhere inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
