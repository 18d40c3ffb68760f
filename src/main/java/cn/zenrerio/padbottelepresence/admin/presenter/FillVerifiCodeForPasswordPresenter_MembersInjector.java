/*
 * Injects the personalInfoModel field of FillVerifiCodeForPasswordPresenter from a Provider.
 * injectMembers checks the target first, and the static helper assigns the field directly.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillVerifiCodeForPasswordPresenter_MembersInjector implements MembersInjector<FillVerifiCodeForPasswordPresenter> {
  private final Provider<PersonalInfoModel> personalInfoModelProvider;

  public FillVerifiCodeForPasswordPresenter_MembersInjector(Provider<PersonalInfoModel> personalInfoModelProvider) {
    this.personalInfoModelProvider = personalInfoModelProvider;
  }

  public static MembersInjector<FillVerifiCodeForPasswordPresenter> create(Provider<PersonalInfoModel> personalInfoModelProvider) {
      return new FillVerifiCodeForPasswordPresenter_MembersInjector(personalInfoModelProvider);
  }

  @Override
  public void injectMembers(FillVerifiCodeForPasswordPresenter instance) {
    // Guards against a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.personalInfoModel = personalInfoModelProvider.get();
  }

  /**
   * Sets the same single field as injectMembers but skips the null guard, so a null instance
   * throws at the assignment.
   */
  public static void injectPersonalInfoModel(FillVerifiCodeForPasswordPresenter instance, Provider<PersonalInfoModel> personalInfoModelProvider) {
    instance.personalInfoModel = personalInfoModelProvider.get();
  }
}
