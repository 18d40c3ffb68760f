/*
 * Adapts provideTestString to Dagger's Factory interface. Each get calls the module method anew
 * and rejects a null result.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
public final class LoginActivityModule_ProvideTestStringFactory
    implements Factory<String> {
  /**
   * The module instance whose provider method backs each get call.
   */
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideTestStringFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideTestString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static creator used in place of the constructor; it wraps the given module without a null
   * check.
   */
  public static Factory<String> create(LoginActivityModule module) {
    return new LoginActivityModule_ProvideTestStringFactory(module);
  }
}
