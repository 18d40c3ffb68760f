/*
 * Fills the loginModel field of a FillVerifiCodeForLoginPresenter from a Provider, as a Dagger
 * MembersInjector. create wraps the constructor. injectMembers rejects null before assigning, and
 * injectLoginModel assigns the same field directly.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillVerifiCodeForLoginPresenter_MembersInjector implements MembersInjector<FillVerifiCodeForLoginPresenter> {
  private final Provider<LoginModel> loginModelProvider;

  public FillVerifiCodeForLoginPresenter_MembersInjector(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<FillVerifiCodeForLoginPresenter> create(Provider<LoginModel> loginModelProvider) {
      return new FillVerifiCodeForLoginPresenter_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(FillVerifiCodeForLoginPresenter instance) {
    // A null target fails at once with this message, before the provider is asked for a model.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginModel = loginModelProvider.get();
  }

  /**
   * There is no null guard here, so a null instance throws at the assignment itself.
   */
  public static void injectLoginModel(FillVerifiCodeForLoginPresenter instance, Provider<LoginModel> loginModelProvider) {
    instance.loginModel = loginModelProvider.get();
  }
}
