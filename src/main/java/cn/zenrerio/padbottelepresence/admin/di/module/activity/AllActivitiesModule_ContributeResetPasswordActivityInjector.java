/*
 * Registers ResetPasswordActivity for injection by binding its subcomponent builder into the
 * activity-class-keyed factory map. Each injected instance gets a new subcomponent, which is
 * seeded with that instance and resolves dependencies from the parent component.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ResetPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributeResetPasswordActivityInjector.ResetPasswordActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeResetPasswordActivityInjector {
  private AllActivitiesModule_ContributeResetPasswordActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(ResetPasswordActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ResetPasswordActivitySubcomponent.Builder builder);

  /**
   * Bindings scoped PerActivity inside this subcomponent live as long as the one activity instance
   * it was built for.
   */
  @PerActivity
  @Subcomponent
  public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResetPasswordActivity> {}
  }
}
