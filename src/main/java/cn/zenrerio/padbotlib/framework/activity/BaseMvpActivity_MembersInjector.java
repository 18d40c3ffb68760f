/*
 * Supplies a BaseMvpActivity with its presenter: injectMembers rejects a null activity and then
 * stores one provider result in mPresenter, while the static injectMPresenter makes the same
 * assignment without the null check.
 */
package cn.zenrerio.padbotlib.framework.activity;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseMvpActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends IBasePresenter> void injectMPresenter(BaseMvpActivity<T> instance, Provider<T> mPresenterProvider) {
    // Without a check, a null instance fails here with a NullPointerException on the field write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
