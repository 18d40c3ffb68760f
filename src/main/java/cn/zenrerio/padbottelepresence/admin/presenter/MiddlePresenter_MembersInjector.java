/*
 * Injects VideoInvitationModel into a MiddlePresenter's field from a Provider. This happens either
 * through injectMembers, which first rejects a null target, or through the static
 * injectVideoInvitationModel, which sets the same field without that check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddlePresenter_MembersInjector implements MembersInjector<MiddlePresenter> {
    private final Provider<VideoInvitationModel> videoInvitationModelProvider;

    public MiddlePresenter_MembersInjector(Provider<VideoInvitationModel> videoInvitationModelProvider) {
        this.videoInvitationModelProvider = videoInvitationModelProvider;
    }

    @Override
    public void injectMembers(MiddlePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.videoInvitationModel = videoInvitationModelProvider.get();
    }

    public static MembersInjector<MiddlePresenter> create(Provider<VideoInvitationModel> videoInvitationModelProvider) {
        return new MiddlePresenter_MembersInjector(videoInvitationModelProvider);
    }


    /**
     * Passing null for instance here ends in a NullPointerException at the field write, rather
     * than the explicit message of injectMembers.
     */
    public static void injectVideoInvitationModel(
            MiddlePresenter instance, Provider<VideoInvitationModel> videoInvitationModelProvider) {
        instance.videoInvitationModel = videoInvitationModelProvider.get();
    }
}
