/*
 * Builds LoginWithVerifiCodePresenter instances for Dagger. It holds the members injector passed
 * in, and on each get() it constructs a fresh presenter with the no-argument constructor and runs
 * that injector over it before returning it.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginWithVerifiCodePresenter_Factory implements Factory<LoginWithVerifiCodePresenter> {
    private final MembersInjector<LoginWithVerifiCodePresenter> loginWithVerifiCodePresenterMembersInjector;

    public LoginWithVerifiCodePresenter_Factory(
            MembersInjector<LoginWithVerifiCodePresenter> loginWithVerifiCodePresenterMembersInjector) {
        this.loginWithVerifiCodePresenterMembersInjector = loginWithVerifiCodePresenterMembersInjector;
    }

    @Override
    public LoginWithVerifiCodePresenter get() {
        // A new presenter is created on every call, so two get() calls return two separate
        // objects, each with its own injected fields.
        return MembersInjectors.injectMembers(
                loginWithVerifiCodePresenterMembersInjector, new LoginWithVerifiCodePresenter());
    }

    public static Factory<LoginWithVerifiCodePresenter> create(
            MembersInjector<LoginWithVerifiCodePresenter> loginWithVerifiCodePresenterMembersInjector) {
        return new LoginWithVerifiCodePresenter_Factory(loginWithVerifiCodePresenterMembersInjector);
    }
}
