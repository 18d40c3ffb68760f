/*
 * Dagger factory for AboutPresenter: get() builds the object with its no-argument constructor,
 * then hands it to the stored members injector so its injected fields are filled before it is
 * returned.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  public AboutPresenter_Factory(MembersInjector<AboutPresenter> aboutPresenterMembersInjector) {
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
  }

  @Override
  public AboutPresenter get() {
    // The members injector fills the fields and the same new instance is returned, so each get()
    // yields a fresh presenter.
    return
        MembersInjectors.injectMembers(aboutPresenterMembersInjector, new AboutPresenter());
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector) {
    return new AboutPresenter_Factory(aboutPresenterMembersInjector);
  }
}
