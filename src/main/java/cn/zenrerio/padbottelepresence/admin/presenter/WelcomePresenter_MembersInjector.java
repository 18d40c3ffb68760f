/*
 * Fills the loginModel field of a WelcomePresenter from a Provider stored at construction.
 * injectMembers throws a NullPointerException for a null instance before touching the provider.
 * injectLoginModel is the static form for callers that hold a provider, and it skips that check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  private final Provider<LoginModel> loginModelProvider;

  public WelcomePresenter_MembersInjector(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<WelcomePresenter> create(Provider<LoginModel> loginModelProvider) {
    return new WelcomePresenter_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(WelcomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection rather than once per injector.
    instance.loginModel = loginModelProvider.get();
  }

  public static void injectLoginModel(WelcomePresenter instance, Provider<LoginModel> loginModelProvider) {
    instance.loginModel = loginModelProvider.get();
  }
}
