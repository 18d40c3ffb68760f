/*
 * Makes MiddleActivity injectable by contributing its subcomponent builder to the map that
 * dagger.android consults by activity class when an instance requests injection.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.base.activity.MiddleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributeMiddleActivityInjector.MiddleActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeMiddleActivityInjector {
  private AllActivitiesModule_ContributeMiddleActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(MiddleActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MiddleActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface MiddleActivitySubcomponent extends AndroidInjector<MiddleActivity> {
    /**
     * AndroidInjector.Builder seeds the activity instance before build, so the activity itself is
     * available as a binding inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MiddleActivity> {}
  }
}
