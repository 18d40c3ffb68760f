/*
 * Dagger factory for VideoInvitationModel. It keeps a single stateless INSTANCE, and get() creates
 * a new model through the @Inject constructor on every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class VideoInvitationModel_Factory implements Factory<VideoInvitationModel> {
  private static final VideoInvitationModel_Factory INSTANCE = new VideoInvitationModel_Factory();

  @Override
  public VideoInvitationModel get() {
    return new VideoInvitationModel();
  }

  public static Factory<VideoInvitationModel> create() {
    return INSTANCE;
  }
}
