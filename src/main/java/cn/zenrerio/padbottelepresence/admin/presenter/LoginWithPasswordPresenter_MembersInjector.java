/*
 * Fills LoginWithPasswordPresenter's two injected fields from Providers: loginModel, declared on
 * ThirdPlatformLoginPresenter, and personalCenterModel. injectMembers sets both after a null
 * check. The static injectPersonalCenterModel sets only personalCenterModel and leaves loginModel
 * as it was.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithPasswordPresenter_MembersInjector
    implements MembersInjector<LoginWithPasswordPresenter> {
  private final Provider<LoginModel> loginModelProvider;

  private final Provider<PersonalInfoModel> personalCenterModelProvider;

  public LoginWithPasswordPresenter_MembersInjector(
      Provider<LoginModel> loginModelProvider,
      Provider<PersonalInfoModel> personalCenterModelProvider) {
    this.loginModelProvider = loginModelProvider;
    this.personalCenterModelProvider = personalCenterModelProvider;
  }

  public static MembersInjector<LoginWithPasswordPresenter> create(
      Provider<LoginModel> loginModelProvider,
      Provider<PersonalInfoModel> personalCenterModelProvider) {
    return new LoginWithPasswordPresenter_MembersInjector(
        loginModelProvider, personalCenterModelProvider);
  }

  @Override
  public void injectMembers(LoginWithPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // loginModel is assigned before personalCenterModel, and each provider is queried once per
    // injection.
    instance.loginModel = loginModelProvider.get();
    instance.personalCenterModel = personalCenterModelProvider.get();
  }

  public static void injectPersonalCenterModel(
      LoginWithPasswordPresenter instance,
      Provider<PersonalInfoModel> personalCenterModelProvider) {
    instance.personalCenterModel = personalCenterModelProvider.get();
  }
}
