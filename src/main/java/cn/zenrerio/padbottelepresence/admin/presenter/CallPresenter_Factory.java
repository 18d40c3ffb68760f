/*
 * Builds CallPresenter instances for Dagger: get creates one with the no-argument constructor,
 * which also registers it as a call status listener, then passes it to the members injector to
 * fill its injected fields before returning it.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CallPresenter_Factory implements Factory<CallPresenter> {
  private final MembersInjector<CallPresenter> callPresenterMembersInjector;

  public CallPresenter_Factory(MembersInjector<CallPresenter> callPresenterMembersInjector) {
    this.callPresenterMembersInjector = callPresenterMembersInjector;
  }

  @Override
  public CallPresenter get() {
    return MembersInjectors.injectMembers(
        callPresenterMembersInjector, new CallPresenter());
  }

  public static Factory<CallPresenter> create(
      MembersInjector<CallPresenter> callPresenterMembersInjector) {
    return new CallPresenter_Factory(callPresenterMembersInjector);
  }
}
