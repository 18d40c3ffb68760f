/*
 * Assigns InvitationAcceptDetailPresenter's videoInvitationModel field from a Provider;
 * InvitationAcceptDetailPresenter_Factory relies on this right after construction. injectMembers
 * rejects a null instance with NullPointerException, while the static injectVideoInvitationModel
 * sets the same field on a given instance without that check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationAcceptDetailPresenter_MembersInjector
    implements MembersInjector<InvitationAcceptDetailPresenter> {
  private final Provider<VideoInvitationModel> videoInvitationModelProvider;

  public InvitationAcceptDetailPresenter_MembersInjector(
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    this.videoInvitationModelProvider = videoInvitationModelProvider;
  }

  public static MembersInjector<InvitationAcceptDetailPresenter> create(
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    return new InvitationAcceptDetailPresenter_MembersInjector(videoInvitationModelProvider);
  }

  @Override
  public void injectMembers(InvitationAcceptDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection, so every presenter built gets whatever the
    // provider returns at that moment.
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }

  public static void injectVideoInvitationModel(
      InvitationAcceptDetailPresenter instance,
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }
}
