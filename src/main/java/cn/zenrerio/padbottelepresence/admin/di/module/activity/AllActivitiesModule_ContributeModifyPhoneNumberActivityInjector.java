/*
 * Hooks ModifyPhoneNumberActivity into dagger.android by putting its subcomponent builder into the
 * injector-factory map under the activity's class. Looking up that key yields a factory that
 * builds a subcomponent for one activity instance and injects it.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyPhoneNumberActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector.ModifyPhoneNumberActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector {
  private AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector() {}

  /**
   * The return type is a wildcard factory so builders for every activity can share one map value
   * type.
   */
  @Binds
  @IntoMap
  @ActivityKey(ModifyPhoneNumberActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ModifyPhoneNumberActivitySubcomponent.Builder builder);

  /**
   * Without modules, this subcomponent adds no bindings of its own beyond the seeded activity.
   */
  @PerActivity
  @Subcomponent
  public interface ModifyPhoneNumberActivitySubcomponent extends AndroidInjector<ModifyPhoneNumberActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModifyPhoneNumberActivity> {}
  }
}
