/*
 * Injects a presenter into a BaseLoadActivity by taking one value from the provider on each
 * injectMembers call and assigning it to the inherited mPresenter field; create is a static
 * factory for the same injector.
 */
package cn.zenrerio.padbotlib.framework.activity;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadActivity_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseLoadActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseLoadActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseLoadActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseLoadActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLoadActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every call, so injecting twice replaces the presenter with whatever the
    // provider returns at that time.
    instance.mPresenter = mPresenterProvider.get();
  }

}
