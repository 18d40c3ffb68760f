/*
 * Supplies FillVerifiCodeForPhoneNumPresenter objects to Dagger. get constructs a new presenter,
 * lets the held MembersInjector fill its personalInfoModel and loginModel fields, and returns that
 * same instance.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FillVerifiCodeForPhoneNumPresenter_Factory implements Factory<FillVerifiCodeForPhoneNumPresenter> {
  private final MembersInjector<FillVerifiCodeForPhoneNumPresenter> fillVerifiCodeForPhoneNumPresenterMembersInjector;

  public FillVerifiCodeForPhoneNumPresenter_Factory(MembersInjector<FillVerifiCodeForPhoneNumPresenter> fillVerifiCodeForPhoneNumPresenterMembersInjector) {
    this.fillVerifiCodeForPhoneNumPresenterMembersInjector = fillVerifiCodeForPhoneNumPresenterMembersInjector;
  }

  @Override
  public FillVerifiCodeForPhoneNumPresenter get() {  
    // Each call makes a new presenter, and the injector's providers decide whether the models
    // inside it are shared.
    return MembersInjectors.injectMembers(fillVerifiCodeForPhoneNumPresenterMembersInjector, new FillVerifiCodeForPhoneNumPresenter());
  }

  public static Factory<FillVerifiCodeForPhoneNumPresenter> create(MembersInjector<FillVerifiCodeForPhoneNumPresenter> fillVerifiCodeForPhoneNumPresenterMembersInjector) {
    return new FillVerifiCodeForPhoneNumPresenter_Factory(fillVerifiCodeForPhoneNumPresenterMembersInjector);
  }
}
