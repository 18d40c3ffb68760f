/*
 * Sets the two injected fields of a MainPresenter, mainModel and videoInvitationModel, from their
 * Providers. injectMembers rejects a null target with a NullPointerException and otherwise assigns
 * both fields, mainModel first. create builds an injector from the two providers, and the static
 * inject methods set one field each without the null check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.MainModel;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<MainModel> mainModelProvider;
    private final Provider<VideoInvitationModel> videoInvitationModelProvider;

    public MainPresenter_MembersInjector(Provider<MainModel> mainModelProvider,
                                         Provider<VideoInvitationModel> videoInvitationModelProvider) {
        this.mainModelProvider = mainModelProvider;
        this.videoInvitationModelProvider = videoInvitationModelProvider;
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Checked up front so a null presenter fails with a clear message instead of at the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainModel = mainModelProvider.get();
        instance.videoInvitationModel = videoInvitationModelProvider.get();
    }

    public static MembersInjector<MainPresenter> create(
            Provider<MainModel> mainModelProvider, Provider<VideoInvitationModel> videoInvitationModelProvider) {
        return new MainPresenter_MembersInjector(mainModelProvider, videoInvitationModelProvider);
    }


    public static void injectMainModel(MainPresenter instance, Provider<MainModel> mainModelProvider) {
        instance.mainModel = mainModelProvider.get();
    }


    public static void injectVideoInvitationModel(
            MainPresenter instance, Provider<VideoInvitationModel> videoInvitationModelProvider) {
        instance.videoInvitationModel = videoInvitationModelProvider.get();
    }
}
