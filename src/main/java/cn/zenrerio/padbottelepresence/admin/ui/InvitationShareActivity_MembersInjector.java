/*
 * Supplies InvitationShareActivity with its presenter through Dagger. It holds a Provider of
 * InvitationSharePresenter and, on injectMembers, hands it to the base activity's injector, which
 * sets the inherited presenter field.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationShareActivity_MembersInjector implements MembersInjector<InvitationShareActivity> {
  private final Provider<InvitationSharePresenter> mPresenterProvider;

  public InvitationShareActivity_MembersInjector(
      Provider<InvitationSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to the constructor; callers get back only the MembersInjector interface
   * type.
   */
  public static MembersInjector<InvitationShareActivity> create(
      Provider<InvitationSharePresenter> mPresenterProvider) {
    return new InvitationShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitationShareActivity instance) {
    // A null activity fails here with a clear message rather than somewhere inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
