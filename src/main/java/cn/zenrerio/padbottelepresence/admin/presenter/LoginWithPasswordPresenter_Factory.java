/*
 * Builds LoginWithPasswordPresenter for Dagger. get() constructs a new presenter and runs the
 * members injector on it, which fills loginModel and personalCenterModel before the instance is
 * returned; create wraps a given injector in a new factory.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginWithPasswordPresenter_Factory
    implements Factory<LoginWithPasswordPresenter> {
  private final MembersInjector<LoginWithPasswordPresenter>
      loginWithPasswordPresenterMembersInjector;

  public LoginWithPasswordPresenter_Factory(
      MembersInjector<LoginWithPasswordPresenter> loginWithPasswordPresenterMembersInjector) {
    this.loginWithPasswordPresenterMembersInjector = loginWithPasswordPresenterMembersInjector;
  }

  @Override
  public LoginWithPasswordPresenter get() {
    return MembersInjectors.injectMembers(
        loginWithPasswordPresenterMembersInjector, new LoginWithPasswordPresenter());
  }

  public static Factory<LoginWithPasswordPresenter> create(
      MembersInjector<LoginWithPasswordPresenter> loginWithPasswordPresenterMembersInjector) {
    return new LoginWithPasswordPresenter_Factory(loginWithPasswordPresenterMembersInjector);
  }
}
