/*
 * Dagger members injector for CallOverLayerPresenter that assigns its callOverLayerModel field
 * from a Provider; injectMembers is the path used by the factory, and injectCallOverLayerModel
 * sets the same field directly.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.CallOverLayerModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallOverLayerPresenter_MembersInjector
        implements MembersInjector<CallOverLayerPresenter> {
    private final Provider<CallOverLayerModel> callOverLayerModelProvider;

    public CallOverLayerPresenter_MembersInjector(Provider<CallOverLayerModel> callOverLayerModelProvider) {
        this.callOverLayerModelProvider = callOverLayerModelProvider;
    }

    public static MembersInjector<CallOverLayerPresenter> create(Provider<CallOverLayerModel> callOverLayerModelProvider) {
        return new CallOverLayerPresenter_MembersInjector(callOverLayerModelProvider);
    }

    @Override
    public void injectMembers(CallOverLayerPresenter instance) {
        // A null target is rejected with an explicit message before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Provider is queried on every injection, so each presenter receives whatever instance
        // the binding supplies at that moment.
        instance.callOverLayerModel = callOverLayerModelProvider.get();
    }

    /**
     * Sets only this one field and skips the null check, so a null instance fails with a
     * NullPointerException on the assignment.
     */
    public static void injectCallOverLayerModel(CallOverLayerPresenter instance, Provider<CallOverLayerModel> callOverLayerModelProvider) {
        instance.callOverLayerModel = callOverLayerModelProvider.get();
    }
}
