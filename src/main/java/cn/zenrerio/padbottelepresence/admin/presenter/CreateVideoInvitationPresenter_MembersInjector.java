/*
 * Sets the videoInvitationModel field of a CreateVideoInvitationPresenter from a Provider, either
 * through injectMembers or through the static single-field helper.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateVideoInvitationPresenter_MembersInjector implements MembersInjector<CreateVideoInvitationPresenter> {
  private final Provider<VideoInvitationModel> videoInvitationModelProvider;

  public CreateVideoInvitationPresenter_MembersInjector(
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    this.videoInvitationModelProvider = videoInvitationModelProvider;
  }

  @Override
  public void injectMembers(CreateVideoInvitationPresenter instance) {
    // Fails with a NullPointerException before the provider is queried when there is no instance
    // to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }

  public static MembersInjector<CreateVideoInvitationPresenter> create(
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    return new CreateVideoInvitationPresenter_MembersInjector(videoInvitationModelProvider);
  }

  public static void injectVideoInvitationModel(
      CreateVideoInvitationPresenter instance,
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    // Gets a value from the provider on each call, without the null check that injectMembers
    // performs.
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }
}
