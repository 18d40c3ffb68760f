/*
 * Injects the two model fields of FillVerifiCodeForPhoneNumPresenter, personalInfoModel and
 * loginModel, each from its own Provider. injectMembers fills both fields, while each static
 * method fills one.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillVerifiCodeForPhoneNumPresenter_MembersInjector implements MembersInjector<FillVerifiCodeForPhoneNumPresenter> {
  private final Provider<PersonalInfoModel> personalInfoModelProvider;
  private final Provider<LoginModel> loginModelProvider;

  public FillVerifiCodeForPhoneNumPresenter_MembersInjector(Provider<PersonalInfoModel> personalInfoModelProvider, Provider<LoginModel> loginModelProvider) {
    this.personalInfoModelProvider = personalInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<FillVerifiCodeForPhoneNumPresenter> create(Provider<PersonalInfoModel> personalInfoModelProvider, Provider<LoginModel> loginModelProvider) {
      return new FillVerifiCodeForPhoneNumPresenter_MembersInjector(personalInfoModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(FillVerifiCodeForPhoneNumPresenter instance) {
    // Null is refused up front, so neither provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, personalInfoModel first, and each provider's get is
    // called once per injection.
    instance.personalInfoModel = personalInfoModelProvider.get();
    instance.loginModel = loginModelProvider.get();
  }

  /**
   * There is no null guard here, unlike injectMembers, so a null instance throws at the
   * assignment.
   */
  public static void injectPersonalInfoModel(FillVerifiCodeForPhoneNumPresenter instance, Provider<PersonalInfoModel> personalInfoModelProvider) {
    instance.personalInfoModel = personalInfoModelProvider.get();
  }

  public static void injectLoginModel(FillVerifiCodeForPhoneNumPresenter instance, Provider<LoginModel> loginModelProvider) {
    instance.loginModel = loginModelProvider.get();
  }
}
