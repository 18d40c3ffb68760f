/*
 * Dagger members injector for AboutPresenter that sets its aboutModel field from a Provider,
 * either through injectMembers or the static injectAboutModel helper.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.AboutModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector
    implements MembersInjector<AboutPresenter> {
  private final Provider<AboutModel> aboutModelProvider;

  public AboutPresenter_MembersInjector(Provider<AboutModel> aboutModelProvider) {
    this.aboutModelProvider = aboutModelProvider;
  }

  public static MembersInjector<AboutPresenter> create(Provider<AboutModel> aboutModelProvider) {
    return new AboutPresenter_MembersInjector(aboutModelProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // Rejects a null target explicitly instead of failing later on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked on each injection, so each presenter gets whatever instance the
    // binding supplies.
    instance.aboutModel = aboutModelProvider.get();
  }

  /**
   * Unlike injectMembers it has no null check, so a null instance fails with a
   * NullPointerException on the assignment.
   */
  public static void injectAboutModel(AboutPresenter instance, Provider<AboutModel> aboutModelProvider) {
    instance.aboutModel = aboutModelProvider.get();
  }
}
