/*
 * Keeps the presenter provider given to the constructor or to create. On each injectMembers call
 * it passes that provider, unresolved, to BaseMvpActivity_MembersInjector.injectMPresenter
 * together with the activity.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.CallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the call presenter into CallActivity through the base MVP activity's injector.
 */
public final class CallActivity_MembersInjector implements MembersInjector<CallActivity> {
  private final Provider<CallPresenter> mPresenterProvider;

  public CallActivity_MembersInjector(Provider<CallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as calling the constructor.
   */
  public static MembersInjector<CallActivity> create(
      Provider<CallPresenter> mPresenterProvider) {
    return new CallActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CallActivity instance) {
    // A null activity is refused before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
