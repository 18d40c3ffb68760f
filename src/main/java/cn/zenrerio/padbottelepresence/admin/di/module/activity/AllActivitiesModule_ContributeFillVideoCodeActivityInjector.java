/*
 * Backs contributeFillVideoCodeActivityInjector in AllActivitiesModule, creating the
 * FillVideoCodeActivity subcomponent and its injector map entry.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVideoCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeFillVideoCodeActivityInjector.FillVideoCodeActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeFillVideoCodeActivityInjector {
  private AllActivitiesModule_ContributeFillVideoCodeActivityInjector() {}

  /**
   * Puts the builder into the map under FillVideoCodeActivity.class. A duplicate key from another
   * module would break the graph.
   */
  @Binds
  @IntoMap
  @ActivityKey(FillVideoCodeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FillVideoCodeActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FillVideoCodeActivitySubcomponent extends AndroidInjector<FillVideoCodeActivity> {
    /**
     * Seeded with the activity instance, then built to perform the field injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FillVideoCodeActivity> {}
  }
}
