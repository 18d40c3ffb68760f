/*
 * Dagger factory for FirstSetPersonalInfoPresenter. get makes a new presenter and runs the held
 * MembersInjector on it, which sets its personalCenterModel, then returns that presenter.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FirstSetPersonalInfoPresenter_Factory implements Factory<FirstSetPersonalInfoPresenter> {
  private final MembersInjector<FirstSetPersonalInfoPresenter> firstSetPersonalInfoPresenterMembersInjector;

  public FirstSetPersonalInfoPresenter_Factory(MembersInjector<FirstSetPersonalInfoPresenter> firstSetPersonalInfoPresenterMembersInjector) {
    this.firstSetPersonalInfoPresenterMembersInjector = firstSetPersonalInfoPresenterMembersInjector;
  }

  @Override
  public FirstSetPersonalInfoPresenter get() {  
    // A fresh presenter is made on each call, so the objects it returns share no state.
    return MembersInjectors.injectMembers(firstSetPersonalInfoPresenterMembersInjector, new FirstSetPersonalInfoPresenter());
  }

  public static Factory<FirstSetPersonalInfoPresenter> create(MembersInjector<FirstSetPersonalInfoPresenter> firstSetPersonalInfoPresenterMembersInjector) {
    return new FirstSetPersonalInfoPresenter_Factory(firstSetPersonalInfoPresenterMembersInjector);
  }
}
