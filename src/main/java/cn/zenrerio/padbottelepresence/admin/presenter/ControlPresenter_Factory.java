/*
 * Dagger factory that builds a ControlPresenter with its no-argument constructor and then fills
 * its injected fields through the MembersInjector it holds.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ControlPresenter_Factory implements Factory<ControlPresenter> {
  private final MembersInjector<ControlPresenter> controlPresenterMembersInjector;

  public ControlPresenter_Factory(MembersInjector<ControlPresenter> controlPresenterMembersInjector) {
    this.controlPresenterMembersInjector = controlPresenterMembersInjector;
  }

  @Override
  public ControlPresenter get() {
    // The constructor runs before injection, so listener registration happens before mainModel and
    // robotInfoModel are set.
    return MembersInjectors.injectMembers(
        controlPresenterMembersInjector, new ControlPresenter());
  }

  public static Factory<ControlPresenter> create(
      MembersInjector<ControlPresenter> controlPresenterMembersInjector) {
    return new ControlPresenter_Factory(controlPresenterMembersInjector);
  }
}
