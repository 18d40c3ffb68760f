/*
 * Supplies RobotDetailPresenter instances to Dagger. Each get call constructs a new presenter and
 * runs the stored MembersInjector on it, so the videoInvitationModel field is set before the
 * object reaches the caller.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RobotDetailPresenter_Factory implements Factory<RobotDetailPresenter> {
  private final MembersInjector<RobotDetailPresenter> robotDetailPresenterMembersInjector;

  public RobotDetailPresenter_Factory(
      MembersInjector<RobotDetailPresenter> robotDetailPresenterMembersInjector) {
    this.robotDetailPresenterMembersInjector = robotDetailPresenterMembersInjector;
  }

  @Override
  public RobotDetailPresenter get() {
    // Injection happens before return, so callers can invoke the list and invite methods
    // immediately.
    return MembersInjectors.injectMembers(
        robotDetailPresenterMembersInjector, new RobotDetailPresenter());
  }

  public static Factory<RobotDetailPresenter> create(
      MembersInjector<RobotDetailPresenter> robotDetailPresenterMembersInjector) {
    return new RobotDetailPresenter_Factory(robotDetailPresenterMembersInjector);
  }
}
