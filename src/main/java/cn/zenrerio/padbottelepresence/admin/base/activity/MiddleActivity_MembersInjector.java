/*
 * Dagger members injector for MiddleActivity. It keeps a provider of the presenter, and on
 * injectMembers passes it to the base activity's injector, which sets the inherited presenter
 * field. create is the static factory.
 */
package cn.zenrerio.padbottelepresence.admin.base.activity;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.MiddlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleActivity_MembersInjector
    implements MembersInjector<MiddleActivity> {
  private final Provider<MiddlePresenter> mPresenterProvider;

  public MiddleActivity_MembersInjector(Provider<MiddlePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiddleActivity> create(
      Provider<MiddlePresenter> mPresenterProvider) {
    return new MiddleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MiddleActivity instance) {
    if (instance == null) {
      // Fails fast on a null activity before anything is injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, and the base injector obtains the presenter from it.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
