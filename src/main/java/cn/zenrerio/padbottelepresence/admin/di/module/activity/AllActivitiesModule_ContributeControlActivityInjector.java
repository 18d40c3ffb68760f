/*
 * Backs contributeControlActivityInjector in AllActivitiesModule, wiring a ControlActivity
 * subcomponent into the activity injector map.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ControlActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeControlActivityInjector.ControlActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeControlActivityInjector {
  private AllActivitiesModule_ContributeControlActivityInjector() {}

  /**
   * Binds without a method body, so Dagger hands over the subcomponent builder itself as the
   * factory for ControlActivity.
   */
  @Binds
  @IntoMap
  @ActivityKey(ControlActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ControlActivitySubcomponent.Builder builder);

  /**
   * Lists no modules, so this subcomponent only uses bindings it inherits from its parent graph,
   * plus the seeded activity.
   */
  @Subcomponent
  @PerActivity
  public interface ControlActivitySubcomponent extends AndroidInjector<ControlActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ControlActivity> {}
  }
}
