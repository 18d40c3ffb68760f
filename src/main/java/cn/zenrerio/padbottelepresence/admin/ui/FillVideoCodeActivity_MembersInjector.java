/*
 * Dagger member injector for FillVideoCodeActivity. injectMembers passes the activity and the
 * stored presenter Provider to BaseMvpActivity_MembersInjector.injectMPresenter, which fills the
 * base class's presenter field.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVideoCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillVideoCodeActivity_MembersInjector implements MembersInjector<FillVideoCodeActivity> {
  private final Provider<FillVideoCodePresenter> mPresenterProvider;

  public FillVideoCodeActivity_MembersInjector(
      Provider<FillVideoCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FillVideoCodeActivity> create(
      Provider<FillVideoCodePresenter> mPresenterProvider) {
    // Static factory with the same effect as the constructor.
    return new FillVideoCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillVideoCodeActivity instance) {
    // A null activity is refused with NullPointerException, so nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
