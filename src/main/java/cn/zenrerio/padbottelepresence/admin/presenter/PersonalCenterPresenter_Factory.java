/*
 * Supplies PersonalCenterPresenter instances to Dagger. Each get call builds a new presenter with
 * the no-argument constructor and runs it through the stored MembersInjector before returning it,
 * so nothing is cached and no two callers share an instance.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonalCenterPresenter_Factory implements Factory<PersonalCenterPresenter> {
  private final MembersInjector<PersonalCenterPresenter> personalCenterPresenterMembersInjector;

  public PersonalCenterPresenter_Factory(
      MembersInjector<PersonalCenterPresenter> personalCenterPresenterMembersInjector) {
    this.personalCenterPresenterMembersInjector = personalCenterPresenterMembersInjector;
  }

  @Override
  public PersonalCenterPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so its fields are already set when the caller receives it.
    return MembersInjectors.injectMembers(
        personalCenterPresenterMembersInjector, new PersonalCenterPresenter());
  }

  public static Factory<PersonalCenterPresenter> create(
      MembersInjector<PersonalCenterPresenter> personalCenterPresenterMembersInjector) {
    return new PersonalCenterPresenter_Factory(personalCenterPresenterMembersInjector);
  }
}
