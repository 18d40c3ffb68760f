/*
 * Gives RobotDetailActivity its presenter: it holds a Provider of RobotDetailPresenter and, in
 * injectMembers, passes it to the base activity's injector, which sets mPresenter. A null activity
 * is rejected with a NullPointerException before anything is injected.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.RobotDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotDetailActivity_MembersInjector implements MembersInjector<RobotDetailActivity> {
  private final Provider<RobotDetailPresenter> mPresenterProvider;

  public RobotDetailActivity_MembersInjector(Provider<RobotDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RobotDetailActivity> create(
      Provider<RobotDetailPresenter> mPresenterProvider) {
    return new RobotDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RobotDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
