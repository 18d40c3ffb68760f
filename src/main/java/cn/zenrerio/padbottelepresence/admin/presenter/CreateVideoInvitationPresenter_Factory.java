/*
 * Dagger factory that creates a CreateVideoInvitationPresenter with its empty constructor and then
 * passes it through the held MembersInjector, so videoInvitationModel is set before the presenter
 * is returned to the caller.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreateVideoInvitationPresenter_Factory implements Factory<CreateVideoInvitationPresenter> {
  private final MembersInjector<CreateVideoInvitationPresenter> createVideoInvitationPresenterMembersInjector;

  public CreateVideoInvitationPresenter_Factory(MembersInjector<CreateVideoInvitationPresenter> createVideoInvitationPresenterMembersInjector) {
    this.createVideoInvitationPresenterMembersInjector = createVideoInvitationPresenterMembersInjector;
  }

  @Override
  public CreateVideoInvitationPresenter get() {
    // Each get() call builds a new presenter and injects it; instances are not cached here.
    return MembersInjectors.injectMembers(
        createVideoInvitationPresenterMembersInjector, new CreateVideoInvitationPresenter());
  }

  public static Factory<CreateVideoInvitationPresenter> create(
      MembersInjector<CreateVideoInvitationPresenter> createVideoInvitationPresenterMembersInjector) {
    return new CreateVideoInvitationPresenter_Factory(createVideoInvitationPresenterMembersInjector);
  }
}
