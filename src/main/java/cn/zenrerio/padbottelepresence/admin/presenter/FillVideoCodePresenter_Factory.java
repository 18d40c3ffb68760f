/*
 * Creates FillVideoCodePresenter instances for Dagger. It constructs a presenter and runs the
 * stored MembersInjector, which sets videoInvitationModel, before returning it.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FillVideoCodePresenter_Factory implements Factory<FillVideoCodePresenter> {
  private final MembersInjector<FillVideoCodePresenter> fillVideoCodePresenterMembersInjector;

  public FillVideoCodePresenter_Factory(MembersInjector<FillVideoCodePresenter> fillVideoCodePresenterMembersInjector) {
    this.fillVideoCodePresenterMembersInjector = fillVideoCodePresenterMembersInjector;
  }

  @Override
  public FillVideoCodePresenter get() {  
    // Each call to get builds a separate presenter, and none is cached here.
    return MembersInjectors.injectMembers(fillVideoCodePresenterMembersInjector, new FillVideoCodePresenter());
  }

  public static Factory<FillVideoCodePresenter> create(MembersInjector<FillVideoCodePresenter> fillVideoCodePresenterMembersInjector) {
    return new FillVideoCodePresenter_Factory(fillVideoCodePresenterMembersInjector);
  }
}
