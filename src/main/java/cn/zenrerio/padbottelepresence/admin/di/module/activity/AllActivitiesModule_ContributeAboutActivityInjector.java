/*
 * Backs contributeAboutActivityInjector in AllActivitiesModule. It declares the subcomponent that
 * injects AboutActivity and puts that subcomponent's builder into the activity injector map.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.AboutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeAboutActivityInjector.AboutActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeAboutActivityInjector {
  /**
   * Private, since the module only holds abstract binding declarations and is never instantiated.
   */
  private AllActivitiesModule_ContributeAboutActivityInjector() {}

  /**
   * Binds the builder as the factory under AboutActivity's class key. A second entry with the same
   * key would fail the graph.
   */
  @Binds
  @IntoMap
  @ActivityKey(AboutActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AboutActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AboutActivity> {}
  }
}
