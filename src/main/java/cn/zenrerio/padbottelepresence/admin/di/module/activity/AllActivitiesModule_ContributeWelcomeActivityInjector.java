/*
 * Makes WelcomeActivity injectable through dagger.android. Its subcomponent builder is bound into
 * the factory map under the activity's class, so each injected instance gets its own subcomponent.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeWelcomeActivityInjector {
  private AllActivitiesModule_ContributeWelcomeActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    /**
     * Dagger implements this builder, seeding it with the activity instance and then building the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
  }
}
