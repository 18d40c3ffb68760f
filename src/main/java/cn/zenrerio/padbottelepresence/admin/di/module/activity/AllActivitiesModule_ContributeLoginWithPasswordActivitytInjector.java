/*
 * Backs contributeLoginWithPasswordActivitytInjector. The module copies that method's spelling,
 * while the type it injects is LoginWithPasswordActivity.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector.LoginWithPasswordActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector {
  private AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector() {}

  /**
   * Binds this builder as the factory stored under LoginWithPasswordActivity.class in the activity
   * injector map.
   */
  @Binds
  @IntoMap
  @ActivityKey(LoginWithPasswordActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LoginWithPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface LoginWithPasswordActivitySubcomponent
      extends AndroidInjector<LoginWithPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginWithPasswordActivity> {}
  }
}
