/*
 * Fills CallPresenter's injected callModel field from a Provider, calling get on each injection.
 * The factory calls injectMembers right after construction, so callModel is set only after that
 * step.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.CallModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallPresenter_MembersInjector
    implements MembersInjector<CallPresenter> {
  private final Provider<CallModel> callModelProvider;

  public CallPresenter_MembersInjector(Provider<CallModel> callModelProvider) {
    this.callModelProvider = callModelProvider;
  }

  public static MembersInjector<CallPresenter> create(Provider<CallModel> callModelProvider) {
    return new CallPresenter_MembersInjector(callModelProvider);
  }

  @Override
  public void injectMembers(CallPresenter instance) {
    // A null instance is rejected with a NullPointerException before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.callModel = callModelProvider.get();
  }

  public static void injectCallModel(CallPresenter instance, Provider<CallModel> callModelProvider) {
    instance.callModel = callModelProvider.get();
  }
}
