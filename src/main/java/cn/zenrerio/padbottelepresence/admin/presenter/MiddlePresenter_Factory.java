/*
 * Supplies MiddlePresenter instances for Dagger: every get() creates a new presenter with its
 * empty constructor and applies the stored members injector before returning it.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MiddlePresenter_Factory implements Factory<MiddlePresenter> {
    private final MembersInjector<MiddlePresenter> middlePresenterMembersInjector;

    public MiddlePresenter_Factory(MembersInjector<MiddlePresenter> middlePresenterMembersInjector) {
        this.middlePresenterMembersInjector = middlePresenterMembersInjector;
    }

    @Override
    public MiddlePresenter get() {
        return MembersInjectors.injectMembers(middlePresenterMembersInjector, new MiddlePresenter());
    }

    /**
     * Static shortcut equal to calling the constructor.
     */
    public static Factory<MiddlePresenter> create(MembersInjector<MiddlePresenter> middlePresenterMembersInjector) {
        return new MiddlePresenter_Factory(middlePresenterMembersInjector);
    }
}
