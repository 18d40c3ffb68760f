/*
 * Dagger members injector for WelcomeActivity. It keeps the presenter provider it was built with.
 * For each activity it is given, it passes that provider itself, not a presenter, to the shared
 * base MVP activity injector.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the welcome presenter into WelcomeActivity through the base MVP activity's injector.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomePresenter> mPresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomePresenter> mPresenterProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null activity fails here with a NullPointerException before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
