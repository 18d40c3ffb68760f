/*
 * Stores the provider it is built with. For each activity passed to injectMembers, it forwards
 * that provider unresolved to BaseMvpActivity_MembersInjector.injectMPresenter, so the presenter
 * is obtained there and not here.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithVerifiCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the code-login presenter into LoginWithVerifiCodeActivity through the base MVP activity's injector.
 */
public final class LoginWithVerifiCodeActivity_MembersInjector implements MembersInjector<LoginWithVerifiCodeActivity> {
  /**
   * Final and set once; the same provider serves every activity this injector handles.
   */
  private final Provider<LoginWithVerifiCodePresenter> mPresenterProvider;

  public LoginWithVerifiCodeActivity_MembersInjector(Provider<LoginWithVerifiCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<LoginWithVerifiCodeActivity> create(
      Provider<LoginWithVerifiCodePresenter> mPresenterProvider) {
    return new LoginWithVerifiCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginWithVerifiCodeActivity instance) {
    // Null is refused with a NullPointerException before anything is forwarded.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
