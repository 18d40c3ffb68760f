/*
 * Supplies ResetPasswordPresenter instances to Dagger. Each get call creates a new presenter and
 * runs the stored MembersInjector on it, which fills both model fields before the object is
 * returned.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter>  {
  private final MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;

  public ResetPasswordPresenter_Factory(
      MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector) {
    this.resetPasswordPresenterMembersInjector = resetPasswordPresenterMembersInjector;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Injection runs before the presenter is returned, so its personalInfoModel and loginModel
    // fields are set by the time a caller can invoke savePassword.
    return MembersInjectors.injectMembers(
        resetPasswordPresenterMembersInjector, new ResetPasswordPresenter());
  }

  public static Factory<ResetPasswordPresenter> create(
      MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector) {
    return new ResetPasswordPresenter_Factory(resetPasswordPresenterMembersInjector);
  }
}
