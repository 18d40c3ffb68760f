/*
 * Backs contributeFillVerifiCodeActivityInjector. The module takes that method's name, but the
 * activity it injects is FillVerifiCodeForPasswordActivity.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AllActivitiesModule_ContributeFillVerifiCodeActivityInjector.FillVerifiCodeForPasswordActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeFillVerifiCodeActivityInjector {
  private AllActivitiesModule_ContributeFillVerifiCodeActivityInjector() {}

  /**
   * The key is FillVerifiCodeForPasswordActivity.class, so lookups match on the activity type and
   * not on this module's name.
   */
  @Binds
  @IntoMap
  @ActivityKey(FillVerifiCodeForPasswordActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FillVerifiCodeForPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FillVerifiCodeForPasswordActivitySubcomponent
      extends AndroidInjector<FillVerifiCodeForPasswordActivity> {
    /**
     * The builder is seeded with the activity before build(), which makes the instance available
     * to the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FillVerifiCodeForPasswordActivity> {}
  }
}
