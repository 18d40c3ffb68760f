/*
 * Injects the activity's presenter through Dagger. It takes a Provider of ModifyNicknamePresenter
 * and passes it to BaseMvpActivity_MembersInjector.injectMPresenter, which fills the presenter
 * field held in the base activity.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyNicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyNicknameActivity_MembersInjector implements MembersInjector<ModifyNicknameActivity> {
  private final Provider<ModifyNicknamePresenter> mPresenterProvider;

  public ModifyNicknameActivity_MembersInjector(
      Provider<ModifyNicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyNicknameActivity> create(
      Provider<ModifyNicknamePresenter> mPresenterProvider) {
    return new ModifyNicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyNicknameActivity instance) {
    // A null instance fails here with an explicit message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base MVP activity, so the actual assignment happens in
    // the base class's injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
