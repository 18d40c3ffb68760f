/*
 * Dagger factory for CallOverLayerPresenter: each get() calls the no-argument constructor and then
 * passes the new object through the stored members injector, so its injected fields are set before
 * the caller receives it.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CallOverLayerPresenter_Factory implements Factory<CallOverLayerPresenter> {
    private final MembersInjector<CallOverLayerPresenter> callOverLayerPresenterMembersInjector;

    public CallOverLayerPresenter_Factory(MembersInjector<CallOverLayerPresenter> callOverLayerPresenterMembersInjector) {
        this.callOverLayerPresenterMembersInjector = callOverLayerPresenterMembersInjector;
    }

    @Override
    public CallOverLayerPresenter get() {
        // The new object goes through the injector before return, so no caller sees it with
        // callOverLayerModel unset.
        return
                MembersInjectors.injectMembers(callOverLayerPresenterMembersInjector, new CallOverLayerPresenter());
    }

    /**
     * Static entry point that wraps the given injector in a new factory instance.
     */
    public static Factory<CallOverLayerPresenter> create(
            MembersInjector<CallOverLayerPresenter> callOverLayerPresenterMembersInjector) {
        return new CallOverLayerPresenter_Factory(callOverLayerPresenterMembersInjector);
    }
}
