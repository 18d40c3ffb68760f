/*
 * Fills personalCenterModel, a PersonalInfoModel field the presenter inherits, from a Provider
 * whenever Dagger injects a FirstSetPersonalInfoPresenter.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstSetPersonalInfoPresenter_MembersInjector implements MembersInjector<FirstSetPersonalInfoPresenter> {
  private final Provider<PersonalInfoModel> personalCenterModelProvider;

  public FirstSetPersonalInfoPresenter_MembersInjector(Provider<PersonalInfoModel> personalCenterModelProvider) {
    this.personalCenterModelProvider = personalCenterModelProvider;
  }

  public static MembersInjector<FirstSetPersonalInfoPresenter> create(Provider<PersonalInfoModel> personalCenterModelProvider) {
      return new FirstSetPersonalInfoPresenter_MembersInjector(personalCenterModelProvider);
  }

  @Override
  public void injectMembers(FirstSetPersonalInfoPresenter instance) {
    // A null target throws at once with a clear message, before the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a model on every injection, so each presenter gets whatever the
    // provider returns at that moment.
    instance.personalCenterModel = personalCenterModelProvider.get();
  }
}
