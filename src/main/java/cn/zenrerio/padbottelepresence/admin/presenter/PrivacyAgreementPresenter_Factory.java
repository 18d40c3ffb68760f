/*
 * Supplies PrivacyAgreementPresenter instances to Dagger. Each get call constructs a new presenter
 * and passes it through the stored MembersInjector before handing it back, so every request yields
 * a separate, fully injected object.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrivacyAgreementPresenter_Factory
    implements Factory<PrivacyAgreementPresenter> {
  private final MembersInjector<PrivacyAgreementPresenter>
      privacyAgreementPresenterMembersInjector;

  public PrivacyAgreementPresenter_Factory(
      MembersInjector<PrivacyAgreementPresenter> privacyAgreementPresenterMembersInjector) {
    this.privacyAgreementPresenterMembersInjector = privacyAgreementPresenterMembersInjector;
  }

  @Override
  public PrivacyAgreementPresenter get() {
    // The injector runs on the new presenter and the same object is returned, so callers never see
    // it before injection has finished.
    return MembersInjectors.injectMembers(
        privacyAgreementPresenterMembersInjector, new PrivacyAgreementPresenter());
  }

  public static Factory<PrivacyAgreementPresenter> create(
      MembersInjector<PrivacyAgreementPresenter> privacyAgreementPresenterMembersInjector) {
    return new PrivacyAgreementPresenter_Factory(privacyAgreementPresenterMembersInjector);
  }
}
