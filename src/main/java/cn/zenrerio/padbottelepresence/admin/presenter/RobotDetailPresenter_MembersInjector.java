/*
 * Sets the videoInvitationModel field of a RobotDetailPresenter for Dagger. It stores one
 * Provider, and injectMembers rejects a null instance, then assigns a single provider result. The
 * static helper performs the same assignment with a caller-supplied provider and no null check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotDetailPresenter_MembersInjector
    implements MembersInjector<RobotDetailPresenter> {
  /**
   * Queried once for each presenter injected.
   */
  private final Provider<VideoInvitationModel> videoInvitationModelProvider;

  public RobotDetailPresenter_MembersInjector(
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    this.videoInvitationModelProvider = videoInvitationModelProvider;
  }

  public static MembersInjector<RobotDetailPresenter> create(
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    return new RobotDetailPresenter_MembersInjector(videoInvitationModelProvider);
  }

  @Override
  public void injectMembers(RobotDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }

  /**
   * With no null guard, a null instance fails with a plain NullPointerException on the field
   * write.
   */
  public static void injectVideoInvitationModel(
      RobotDetailPresenter instance,
      Provider<VideoInvitationModel> videoInvitationModelProvider) {
    instance.videoInvitationModel = videoInvitationModelProvider.get();
  }
}
