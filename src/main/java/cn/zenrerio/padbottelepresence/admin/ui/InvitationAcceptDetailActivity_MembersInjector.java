/*
 * Supplies an InvitationAcceptDetailActivity with its presenter. The injector keeps the presenter
 * provider it was built with, and when injectMembers runs it passes the activity and that provider
 * to the base MVP activity's injector.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationAcceptDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationAcceptDetailActivity_MembersInjector implements MembersInjector<InvitationAcceptDetailActivity> {
  private final Provider<InvitationAcceptDetailPresenter> mPresenterProvider;

  public InvitationAcceptDetailActivity_MembersInjector(
      Provider<InvitationAcceptDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector under its
   * interface type.
   */
  public static MembersInjector<InvitationAcceptDetailActivity> create(
      Provider<InvitationAcceptDetailPresenter> mPresenterProvider) {
    return new InvitationAcceptDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitationAcceptDetailActivity instance) {
    // A null activity fails at once with a NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
