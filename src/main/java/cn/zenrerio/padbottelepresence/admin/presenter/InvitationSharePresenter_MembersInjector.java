/*
 * Assigns InvitationSharePresenter's videoInvitationModel from a Provider once the presenter
 * exists, as InvitationSharePresenter_Factory does after construction. injectMembers refuses a
 * null instance, while the static injectVideoInvitationModel sets the field on a given instance
 * without checking it.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationSharePresenter_MembersInjector
    implements MembersInjector<InvitationSharePresenter> {
  private final Provider<VideoInvitationModel> videoInvitationModelProvider;

  public InvitationSharePresenter_MembersInjector(
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    this.videoInvitationModelProvider = videoInvitationModelProvider;
  }

  public static MembersInjector<InvitationSharePresenter> create(
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    return new InvitationSharePresenter_MembersInjector(videoInvitationModelProvider);
  }

  @Override
  public void injectMembers(InvitationSharePresenter instance) {
    if (instance == null) {
      // The null check comes before any provider call, so a null instance never triggers a
      // provider lookup.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider again instead of reusing an earlier result.
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }

  public static void injectVideoInvitationModel(
      InvitationSharePresenter instance,
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }
}
