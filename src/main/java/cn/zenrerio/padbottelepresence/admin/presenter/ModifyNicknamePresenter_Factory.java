/*
 * Creates a ModifyNicknamePresenter on each get() through its no-argument constructor, then runs
 * the held members injector on it so its fields are filled before the presenter is returned.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModifyNicknamePresenter_Factory implements Factory<ModifyNicknamePresenter> {
    private final MembersInjector<ModifyNicknamePresenter> modifyNicknamePresenterMembersInjector;

    public ModifyNicknamePresenter_Factory(
            MembersInjector<ModifyNicknamePresenter> modifyNicknamePresenterMembersInjector) {
        this.modifyNicknamePresenterMembersInjector = modifyNicknamePresenterMembersInjector;
    }

    @Override
    public ModifyNicknamePresenter get() {
        return MembersInjectors.injectMembers(
                modifyNicknamePresenterMembersInjector, new ModifyNicknamePresenter());
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface type.
     */
    public static Factory<ModifyNicknamePresenter> create(
            MembersInjector<ModifyNicknamePresenter> modifyNicknamePresenterMembersInjector) {
        return new ModifyNicknamePresenter_Factory(modifyNicknamePresenterMembersInjector);
    }
}
