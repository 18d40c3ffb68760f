/*
 * Dagger factory for LoginModel: one shared factory instance whose get builds a fresh LoginModel
 * on every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private static final LoginModel_Factory INSTANCE = new LoginModel_Factory();

  @Override
  public LoginModel get() {
    return new LoginModel();
  }

  public static Factory<LoginModel> create() {
    return INSTANCE;
  }
}
