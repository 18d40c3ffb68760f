/*
 * Lets PersonalCenterActivity receive injected fields. A map entry keyed by its class points to
 * its subcomponent builder, and dagger.android uses that builder to create a scoped subcomponent
 * for each activity instance it injects.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributePersonalCenterActivityInjector.PersonalCenterActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributePersonalCenterActivityInjector {
  private AllActivitiesModule_ContributePersonalCenterActivityInjector() {}

  /**
   * IntoMap with ActivityKey is what places this builder in the shared map; removing either
   * annotation leaves the activity without a factory to inject it.
   */
  @Binds
  @IntoMap
  @ActivityKey(PersonalCenterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PersonalCenterActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface PersonalCenterActivitySubcomponent extends AndroidInjector<PersonalCenterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalCenterActivity> {}
  }
}
