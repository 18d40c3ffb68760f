/*
 * Builds InvitationAcceptDetailPresenter for Dagger on demand. Each get() constructs a new
 * presenter with its no-argument constructor and passes it through the members injector, so
 * videoInvitationModel is set before the caller receives it.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvitationAcceptDetailPresenter_Factory implements Factory<InvitationAcceptDetailPresenter> {
  private final MembersInjector<InvitationAcceptDetailPresenter> invitationAcceptDetailPresenterMembersInjector;

  public InvitationAcceptDetailPresenter_Factory(
      MembersInjector<InvitationAcceptDetailPresenter> invitationAcceptDetailPresenterMembersInjector) {
    this.invitationAcceptDetailPresenterMembersInjector = invitationAcceptDetailPresenterMembersInjector;
  }

  @Override
  public InvitationAcceptDetailPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so no caller gets a presenter whose model is still null.
    return MembersInjectors.injectMembers(
        invitationAcceptDetailPresenterMembersInjector, new InvitationAcceptDetailPresenter());
  }

  public static Factory<InvitationAcceptDetailPresenter> create(
      MembersInjector<InvitationAcceptDetailPresenter> invitationAcceptDetailPresenterMembersInjector) {
    return new InvitationAcceptDetailPresenter_Factory(invitationAcceptDetailPresenterMembersInjector);
  }
}
