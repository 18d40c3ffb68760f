/*
 * Fills the two model fields of a ResetPasswordPresenter for Dagger. One provider is kept for each
 * field, and injectMembers rejects a null instance, then assigns personalInfoModel followed by
 * loginModel. The static helpers each set a single field, with no null check, using the provider
 * passed in.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordPresenter_MembersInjector
    implements MembersInjector<ResetPasswordPresenter> {
  /**
   * Called once per injectMembers or injectPersonalInfoModel call.
   */
  private final Provider<PersonalInfoModel> personalInfoModelProvider;

  /**
   * Called once per injectMembers or injectLoginModel call.
   */
  private final Provider<LoginModel> loginModelProvider;

  public ResetPasswordPresenter_MembersInjector(
      Provider<PersonalInfoModel> personalInfoModelProvider,
      Provider<LoginModel> loginModelProvider) {
    this.personalInfoModelProvider = personalInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<ResetPasswordPresenter> create(
      Provider<PersonalInfoModel> personalInfoModelProvider,
      Provider<LoginModel> loginModelProvider) {
    return new ResetPasswordPresenter_MembersInjector(
        personalInfoModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(ResetPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the first provider throws, loginModel is never assigned, because the assignments run in
    // this order.
    instance.personalInfoModel = personalInfoModelProvider.get();
    instance.loginModel = loginModelProvider.get();
  }

  /**
   * Writes only personalInfoModel and leaves loginModel unchanged; a null instance fails on the
   * field write.
   */
  public static void injectPersonalInfoModel(
      ResetPasswordPresenter instance, Provider<PersonalInfoModel> personalInfoModelProvider) {
    instance.personalInfoModel = personalInfoModelProvider.get();
  }

  public static void injectLoginModel(
      ResetPasswordPresenter instance, Provider<LoginModel> loginModelProvider) {
    instance.loginModel = loginModelProvider.get();
  }
}
