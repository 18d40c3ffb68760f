/*
 * Registers LoginWithVerifiCodeActivity with dagger.android. Its subcomponent builder is bound
 * into the map of injector factories keyed by activity class. The dispatching injector can then
 * build a per-activity subcomponent and inject that activity's fields.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector.LoginWithVerifiCodeActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector {
  /**
   * A private constructor keeps this holder class from being instantiated, since Dagger only reads
   * its annotations.
   */
  private AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(LoginWithVerifiCodeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginWithVerifiCodeActivitySubcomponent.Builder builder);

  /**
   * No modules are listed here, so the subcomponent sees only parent bindings plus the seeded
   * activity instance.
   */
  @PerActivity
  @Subcomponent
  public interface LoginWithVerifiCodeActivitySubcomponent extends AndroidInjector<LoginWithVerifiCodeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginWithVerifiCodeActivity> {}
  }
}
