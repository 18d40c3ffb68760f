/*
 * Fills the loginModel field of a LoginWithVerifiCodePresenter from a Provider of LoginModel, and
 * is the kind of MembersInjector that LoginWithVerifiCodePresenter_Factory applies right after
 * construction.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithVerifiCodePresenter_MembersInjector implements MembersInjector<LoginWithVerifiCodePresenter> {
    private final Provider<LoginModel> loginModelProvider;

    public LoginWithVerifiCodePresenter_MembersInjector(Provider<LoginModel> loginModelProvider) {
        this.loginModelProvider = loginModelProvider;
    }

    @Override
    public void injectMembers(LoginWithVerifiCodePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider.get() is called on every injection, so whether presenters share one LoginModel
        // depends on the provider.
        instance.loginModel = loginModelProvider.get();
    }

    public static MembersInjector<LoginWithVerifiCodePresenter> create(Provider<LoginModel> loginModelProvider) {
        return new LoginWithVerifiCodePresenter_MembersInjector(loginModelProvider);
    }
}
