/*
 * Sets the videoInvitationModel field of FillVideoCodePresenter from a Provider. injectMembers
 * checks the target first, and the static helper assigns the field directly.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillVideoCodePresenter_MembersInjector implements MembersInjector<FillVideoCodePresenter> {
  private final Provider<VideoInvitationModel> videoInvitationModelProvider;

  public FillVideoCodePresenter_MembersInjector(Provider<VideoInvitationModel> videoInvitationModelProvider) {
    this.videoInvitationModelProvider = videoInvitationModelProvider;
  }

  public static MembersInjector<FillVideoCodePresenter> create(Provider<VideoInvitationModel> videoInvitationModelProvider) {
      return new FillVideoCodePresenter_MembersInjector(videoInvitationModelProvider);
  }

  @Override
  public void injectMembers(FillVideoCodePresenter instance) {
    // Rejects null with a clear message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }

  /**
   * Assigns without the null guard, so a null instance fails at the assignment.
   */
  public static void injectVideoInvitationModel(FillVideoCodePresenter instance, Provider<VideoInvitationModel> videoInvitationModelProvider) {
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }
}
