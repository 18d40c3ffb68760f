/*
 * Builds InvitationSharePresenter for Dagger. Each get() creates a new presenter and runs the
 * members injector on it, so videoInvitationModel is set before the instance is returned; create
 * only wraps a given injector in a new factory.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvitationSharePresenter_Factory implements Factory<InvitationSharePresenter> {
  private final MembersInjector<InvitationSharePresenter> invitationSharePresenterMembersInjector;

  public InvitationSharePresenter_Factory(
      MembersInjector<InvitationSharePresenter> invitationSharePresenterMembersInjector) {
    this.invitationSharePresenterMembersInjector = invitationSharePresenterMembersInjector;
  }

  @Override
  public InvitationSharePresenter get() {
    return MembersInjectors.injectMembers(
        invitationSharePresenterMembersInjector, new InvitationSharePresenter());
  }

  public static Factory<InvitationSharePresenter> create(
      MembersInjector<InvitationSharePresenter> invitationSharePresenterMembersInjector) {
    return new InvitationSharePresenter_Factory(invitationSharePresenterMembersInjector);
  }
}
