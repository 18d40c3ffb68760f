/*
 * Keeps the ControlPresenter provider given to the constructor or to create and, on each
 * injectMembers call, passes that same final provider on for the ControlActivity it is given, so
 * one injector serves every such activity.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into ControlActivity through the base MVP activity's injector. The
 * provider is handed on rather than resolved here.
 */
public final class ControlActivity_MembersInjector implements MembersInjector<ControlActivity> {
  private final Provider<ControlPresenter> mPresenterProvider;

  public ControlActivity_MembersInjector(Provider<ControlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the constructor.
   */
  public static MembersInjector<ControlActivity> create(
      Provider<ControlPresenter> mPresenterProvider) {
    return new ControlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ControlActivity instance) {
    // Null is refused at once with NullPointerException; nothing is set on the activity then.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
