/*
 * Injects the presenter into a CreateVideoInvitationActivity. The class holds a Provider for
 * CreateVideoInvitationPresenter, and injectMembers passes the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter. The static create method is a factory that
 * does the same as the constructor.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.CreateVideoInvitationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateVideoInvitationActivity_MembersInjector
    implements MembersInjector<CreateVideoInvitationActivity> {
  private final Provider<CreateVideoInvitationPresenter> mPresenterProvider;

  public CreateVideoInvitationActivity_MembersInjector(
      Provider<CreateVideoInvitationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateVideoInvitationActivity> create(
      Provider<CreateVideoInvitationPresenter> mPresenterProvider) {
    return new CreateVideoInvitationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateVideoInvitationActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
