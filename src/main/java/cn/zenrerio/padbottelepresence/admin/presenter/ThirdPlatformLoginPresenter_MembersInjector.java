/*
 * Sets the loginModel field of a ThirdPlatformLoginPresenter from a stored Provider, keeping the
 * view type T only for type checking. injectMembers refuses a null instance with a
 * NullPointerException. The static injectLoginModel assigns straight away and has no such check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.constract.ThirdPlatformLoginConstract;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPlatformLoginPresenter_MembersInjector<T extends ThirdPlatformLoginConstract.View> implements MembersInjector<ThirdPlatformLoginPresenter<T>> {
  private final Provider<LoginModel> loginModelProvider;

  public ThirdPlatformLoginPresenter_MembersInjector(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static <T extends ThirdPlatformLoginConstract.View> MembersInjector<ThirdPlatformLoginPresenter<T>> create(Provider<LoginModel> loginModelProvider) {
    return new ThirdPlatformLoginPresenter_MembersInjector<T>(loginModelProvider);
  }

  @Override
  public void injectMembers(ThirdPlatformLoginPresenter<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() again, so whether presenters share one LoginModel
    // depends on how the provider is scoped.
    instance.loginModel = loginModelProvider.get();
  }

  public static <T extends ThirdPlatformLoginConstract.View> void injectLoginModel(ThirdPlatformLoginPresenter<T> instance, Provider<LoginModel> loginModelProvider) {
    instance.loginModel = loginModelProvider.get();
  }
}
