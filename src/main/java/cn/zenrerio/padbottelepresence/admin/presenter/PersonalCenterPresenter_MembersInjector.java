/*
 * Injects a PersonalInfoModel into a PersonalCenterPresenter for Dagger. The Provider is stored at
 * construction, and each injectMembers call first rejects a null instance, then writes one fresh
 * provider result into the personalCenterModel field.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterPresenter_MembersInjector
    implements MembersInjector<PersonalCenterPresenter> {
  private final Provider<PersonalInfoModel> personalCenterModelProvider;

  public PersonalCenterPresenter_MembersInjector(
      Provider<PersonalInfoModel> personalCenterModelProvider) {
    this.personalCenterModelProvider = personalCenterModelProvider;
  }

  public static MembersInjector<PersonalCenterPresenter> create(
      Provider<PersonalInfoModel> personalCenterModelProvider) {
    return new PersonalCenterPresenter_MembersInjector(personalCenterModelProvider);
  }

  @Override
  public void injectMembers(PersonalCenterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injected presenter, so every call can assign a different
    // model object if the binding is unscoped.
    instance.personalCenterModel = personalCenterModelProvider.get();
  }
}
