package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Supplies WelcomePresenter instances. Each get() builds a new presenter with the no-argument
 * constructor and runs the held members injector on it before returning it. Nothing is cached, so
 * two calls give two distinct presenters.
 */
public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  public WelcomePresenter_Factory(MembersInjector<WelcomePresenter> welcomePresenterMembersInjector) {
    this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
  }

  @Override
  public WelcomePresenter get() {
    return MembersInjectors.injectMembers(welcomePresenterMembersInjector, new WelcomePresenter());
  }

  public static Factory<WelcomePresenter> create(MembersInjector<WelcomePresenter> welcomePresenterMembersInjector) {
    return new WelcomePresenter_Factory(welcomePresenterMembersInjector);
  }
}
