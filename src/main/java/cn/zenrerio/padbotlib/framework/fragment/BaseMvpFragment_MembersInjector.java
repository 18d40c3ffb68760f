/*
 * Dagger members injector for BaseMvpFragment that fills mPresenter from a Provider of the
 * presenter type.
 */
package cn.zenrerio.padbotlib.framework.fragment;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends IBasePresenter>
    implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // A null target is rejected with an explicit NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers takes a new Provider.get() result; whether it is shared depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static form does the same assignment without the null check.
   */
  public static <T extends IBasePresenter> void injectMPresenter(
      BaseMvpFragment<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
