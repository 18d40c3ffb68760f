/*
 * Builds FillVerifiCodeForPasswordPresenter instances for Dagger. get creates a presenter with its
 * no-argument constructor, runs the stored MembersInjector on it to fill personalInfoModel, and
 * returns that same object.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FillVerifiCodeForPasswordPresenter_Factory implements Factory<FillVerifiCodeForPasswordPresenter> {
  private final MembersInjector<FillVerifiCodeForPasswordPresenter> fillVerifiCodeForPasswordPresenterMembersInjector;

  public FillVerifiCodeForPasswordPresenter_Factory(MembersInjector<FillVerifiCodeForPasswordPresenter> fillVerifiCodeForPasswordPresenterMembersInjector) {
    this.fillVerifiCodeForPasswordPresenterMembersInjector = fillVerifiCodeForPasswordPresenterMembersInjector;
  }

  @Override
  public FillVerifiCodeForPasswordPresenter get() {  
    // Each call returns a new presenter, so none is shared between callers of get.
    return MembersInjectors.injectMembers(fillVerifiCodeForPasswordPresenterMembersInjector, new FillVerifiCodeForPasswordPresenter());
  }

  public static Factory<FillVerifiCodeForPasswordPresenter> create(MembersInjector<FillVerifiCodeForPasswordPresenter> fillVerifiCodeForPasswordPresenterMembersInjector) {
    return new FillVerifiCodeForPasswordPresenter_Factory(fillVerifiCodeForPasswordPresenterMembersInjector);
  }
}
