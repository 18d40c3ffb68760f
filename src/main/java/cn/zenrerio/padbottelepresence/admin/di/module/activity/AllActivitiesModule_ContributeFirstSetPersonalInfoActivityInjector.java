/*
 * Backs contributeFirstSetPersonalInfoActivityInjector in AllActivitiesModule by declaring the
 * FirstSetPersonalInfoActivity subcomponent and binding its builder as that activity's injector
 * factory.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FirstSetPersonalInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector.FirstSetPersonalInfoActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector {
  /**
   * Private, because the module is only a holder for abstract bindings.
   */
  private AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector() {}

  /**
   * Keyed by FirstSetPersonalInfoActivity.class. The value is widened to a factory for any
   * Activity so that it fits the shared map.
   */
  @Binds
  @IntoMap
  @ActivityKey(FirstSetPersonalInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FirstSetPersonalInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FirstSetPersonalInfoActivitySubcomponent
      extends AndroidInjector<FirstSetPersonalInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FirstSetPersonalInfoActivity> {}
  }
}
