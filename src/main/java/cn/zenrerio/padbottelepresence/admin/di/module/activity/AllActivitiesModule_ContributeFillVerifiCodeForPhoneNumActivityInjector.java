/*
 * Backs contributeFillVerifiCodeForPhoneNumActivityInjector in AllActivitiesModule by declaring a
 * FillVerifiCodeForPhoneNumActivity subcomponent and binding its builder into the activity
 * injector map.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPhoneNumActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector.FillVerifiCodeForPhoneNumActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector {
  /**
   * Never instantiated, because every member is an abstract binding declaration.
   */
  private AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector() {}

  /**
   * Maps FillVerifiCodeForPhoneNumActivity.class to this builder. The lookup uses the exact
   * runtime class, so subclasses would need their own entries.
   */
  @Binds
  @IntoMap
  @ActivityKey(FillVerifiCodeForPhoneNumActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FillVerifiCodeForPhoneNumActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FillVerifiCodeForPhoneNumActivitySubcomponent
      extends AndroidInjector<FillVerifiCodeForPhoneNumActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FillVerifiCodeForPhoneNumActivity> {}
  }
}
