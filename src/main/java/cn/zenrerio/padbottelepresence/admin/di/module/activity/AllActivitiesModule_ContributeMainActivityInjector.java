/*
 * Wires MainActivity into dagger.android injection by contributing a map entry keyed by its class.
 * The entry's value creates a PerActivity-scoped subcomponent for each instance that asks to be
 * injected.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributeMainActivityInjector.MainActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeMainActivityInjector {
  private AllActivitiesModule_ContributeMainActivityInjector() {}

  /**
   * The builder itself serves as the factory, and a second map entry with the same ActivityKey
   * would make the map binding fail.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
