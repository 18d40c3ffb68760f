/*
 * Backs contributeCallActivityInjector in AllActivitiesModule by pairing a CallActivity
 * subcomponent with a map entry for its builder.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CallActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeCallActivityInjector.CallActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeCallActivityInjector {
  private AllActivitiesModule_ContributeCallActivityInjector() {}

  /**
   * The map value is typed as a factory for any Activity, so this builder can sit in the same map
   * as the other activities' builders.
   */
  @Binds
  @IntoMap
  @ActivityKey(CallActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CallActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface CallActivitySubcomponent extends AndroidInjector<CallActivity> {
    /**
     * The builder takes the CallActivity instance as its seed, then build() returns the
     * subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CallActivity> {}
  }
}
