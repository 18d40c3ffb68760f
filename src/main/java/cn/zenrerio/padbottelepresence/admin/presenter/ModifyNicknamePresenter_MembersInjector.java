/*
 * Assigns personalInfoModel and loginModel on a ModifyNicknamePresenter from their Providers.
 * injectMembers checks for a null target, then sets personalInfoModel first and loginModel second.
 * The static injectPersonalInfoModel and injectLoginModel set one field each and do no null check,
 * so a null instance fails with a plain NullPointerException.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyNicknamePresenter_MembersInjector implements MembersInjector<ModifyNicknamePresenter> {
    private final Provider<PersonalInfoModel> personalInfoModelProvider;
    private final Provider<LoginModel> loginModelProvider;

    public ModifyNicknamePresenter_MembersInjector(
            Provider<PersonalInfoModel> personalInfoModelProvider, Provider<LoginModel> loginModelProvider) {
        this.personalInfoModelProvider = personalInfoModelProvider;
        this.loginModelProvider = loginModelProvider;
    }

    @Override
    public void injectMembers(ModifyNicknamePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection; whether repeated injections share model
        // objects depends on the providers.
        instance.personalInfoModel = personalInfoModelProvider.get();
        instance.loginModel = loginModelProvider.get();
    }

    public static MembersInjector<ModifyNicknamePresenter> create(
            Provider<PersonalInfoModel> personalInfoModelProvider, Provider<LoginModel> loginModelProvider) {
        return new ModifyNicknamePresenter_MembersInjector(personalInfoModelProvider, loginModelProvider);
    }


    public static void injectPersonalInfoModel(
            ModifyNicknamePresenter instance, Provider<PersonalInfoModel> personalInfoModelProvider) {
        instance.personalInfoModel = personalInfoModelProvider.get();
    }


    public static void injectLoginModel(ModifyNicknamePresenter instance, Provider<LoginModel> loginModelProvider) {
        instance.loginModel = loginModelProvider.get();
    }
}
