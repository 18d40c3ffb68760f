/*
 * Provides ModifyPhoneNumberPresenter objects for Dagger. On every get(), the stored members
 * injector is applied to a presenter built by the no-argument constructor, so callers receive a
 * new instance each time with its fields already injected.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModifyPhoneNumberPresenter_Factory implements Factory<ModifyPhoneNumberPresenter> {
    private final MembersInjector<ModifyPhoneNumberPresenter> modifyPhoneNumberPresenterMembersInjector;

    public ModifyPhoneNumberPresenter_Factory(
            MembersInjector<ModifyPhoneNumberPresenter> modifyPhoneNumberPresenterMembersInjector) {
        this.modifyPhoneNumberPresenterMembersInjector = modifyPhoneNumberPresenterMembersInjector;
    }

    @Override
    public ModifyPhoneNumberPresenter get() {
        // Construction comes first and injection second, so the constructor cannot rely on any
        // injected field.
        return MembersInjectors.injectMembers(
                modifyPhoneNumberPresenterMembersInjector, new ModifyPhoneNumberPresenter());
    }

    public static Factory<ModifyPhoneNumberPresenter> create(
            MembersInjector<ModifyPhoneNumberPresenter> modifyPhoneNumberPresenterMembersInjector) {
        return new ModifyPhoneNumberPresenter_Factory(modifyPhoneNumberPresenterMembersInjector);
    }
}
