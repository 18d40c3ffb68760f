/*
 * Sets the personalInfoModel field of a ModifyPhoneNumberPresenter for Dagger. The injector holds
 * one Provider of PersonalInfoModel and asks it for a value each time it injects. The instance
 * method rejects a null target first; the static helper writes the field with no such check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPhoneNumberPresenter_MembersInjector
    implements MembersInjector<ModifyPhoneNumberPresenter> {
  /**
   * The provider is called once for each injectMembers call, so every injected presenter gets
   * whatever the binding returns at that moment.
   */
  private final Provider<PersonalInfoModel> personalInfoModelProvider;

  public ModifyPhoneNumberPresenter_MembersInjector(
      Provider<PersonalInfoModel> personalInfoModelProvider) {
    this.personalInfoModelProvider = personalInfoModelProvider;
  }

  public static MembersInjector<ModifyPhoneNumberPresenter> create(
      Provider<PersonalInfoModel> personalInfoModelProvider) {
    return new ModifyPhoneNumberPresenter_MembersInjector(personalInfoModelProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneNumberPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.personalInfoModel = personalInfoModelProvider.get();
  }

  /**
   * With no null guard here, a null instance fails with a plain NullPointerException on the field
   * write rather than the descriptive message above.
   */
  public static void injectPersonalInfoModel(
      ModifyPhoneNumberPresenter instance, Provider<PersonalInfoModel> personalInfoModelProvider) {
    instance.personalInfoModel = personalInfoModelProvider.get();
  }
}
