/*
 * Backs contributeFillVerifiCodeForLoginActivityInjector in AllActivitiesModule, giving
 * FillVerifiCodeForLoginActivity its own subcomponent and map entry.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector.FillVerifiCodeForLoginActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector {
  private AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector() {}

  /**
   * Its key differs from the password and phone-number verification screens, so the three
   * activities never share a factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(FillVerifiCodeForLoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FillVerifiCodeForLoginActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FillVerifiCodeForLoginActivitySubcomponent
      extends AndroidInjector<FillVerifiCodeForLoginActivity> {
    /**
     * The builder's seed is the activity being injected, and build() then yields the injector for
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FillVerifiCodeForLoginActivity> {}
  }
}
