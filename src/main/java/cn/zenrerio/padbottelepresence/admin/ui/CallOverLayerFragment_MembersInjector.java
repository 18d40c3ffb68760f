/*
 * Gives CallOverLayerFragment its CallOverLayerPresenter from a Provider by handing the field
 * write to the base fragment's injector. create builds the same injector as the constructor.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.fragment.BaseMvpFragment_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.CallOverLayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallOverLayerFragment_MembersInjector implements MembersInjector<CallOverLayerFragment> {
  private final Provider<CallOverLayerPresenter> mPresenterProvider;

  public CallOverLayerFragment_MembersInjector(
      Provider<CallOverLayerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallOverLayerFragment> create(
      Provider<CallOverLayerPresenter> mPresenterProvider) {
    return new CallOverLayerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CallOverLayerFragment instance) {
    // Rejects null here with a clear message instead of failing inside the delegated injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter field of the base fragment is filled, and this fragment adds no injected
    // fields of its own.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
