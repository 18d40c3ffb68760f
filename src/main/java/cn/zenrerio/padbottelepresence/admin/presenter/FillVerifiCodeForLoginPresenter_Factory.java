/*
 * Dagger factory that creates a FillVerifiCodeForLoginPresenter with its empty constructor and
 * then runs the held MembersInjector on it, so loginModel is set before the presenter is returned.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FillVerifiCodeForLoginPresenter_Factory implements Factory<FillVerifiCodeForLoginPresenter> {
  private final MembersInjector<FillVerifiCodeForLoginPresenter> fillVerifiCodeForLoginPresenterMembersInjector;

  public FillVerifiCodeForLoginPresenter_Factory(MembersInjector<FillVerifiCodeForLoginPresenter> fillVerifiCodeForLoginPresenterMembersInjector) {
    this.fillVerifiCodeForLoginPresenterMembersInjector = fillVerifiCodeForLoginPresenterMembersInjector;
  }

  @Override
  public FillVerifiCodeForLoginPresenter get() {
    // Each call returns a new presenter; the factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        fillVerifiCodeForLoginPresenterMembersInjector, new FillVerifiCodeForLoginPresenter());
  }

  public static Factory<FillVerifiCodeForLoginPresenter> create(
      MembersInjector<FillVerifiCodeForLoginPresenter> fillVerifiCodeForLoginPresenterMembersInjector) {
    return new FillVerifiCodeForLoginPresenter_Factory(fillVerifiCodeForLoginPresenterMembersInjector);
  }
}
