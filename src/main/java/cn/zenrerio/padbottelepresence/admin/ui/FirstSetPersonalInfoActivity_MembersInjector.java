/*
 * Supplies a FirstSetPersonalInfoActivity with its presenter. The injector keeps the presenter
 * provider it was built with, and when injectMembers runs it passes the activity and that provider
 * to the base MVP activity's injector.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FirstSetPersonalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstSetPersonalInfoActivity_MembersInjector implements MembersInjector<FirstSetPersonalInfoActivity> {
  private final Provider<FirstSetPersonalInfoPresenter> mPresenterProvider;

  public FirstSetPersonalInfoActivity_MembersInjector(
      Provider<FirstSetPersonalInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector under its
   * interface type.
   */
  public static MembersInjector<FirstSetPersonalInfoActivity> create(
      Provider<FirstSetPersonalInfoPresenter> mPresenterProvider) {
    return new FirstSetPersonalInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirstSetPersonalInfoActivity instance) {
    // A null activity fails at once with a NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
