/*
 * Connects RobotDetailActivity to dagger.android. Its subcomponent builder is contributed under
 * the activity's class key, so an injection request for that activity builds a new subcomponent
 * seeded with the instance and fills its dependencies.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.RobotDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributeRobotDetailActivityInjector.RobotDetailActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeRobotDetailActivityInjector {
  private AllActivitiesModule_ContributeRobotDetailActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(RobotDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RobotDetailActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface RobotDetailActivitySubcomponent extends AndroidInjector<RobotDetailActivity> {
    /**
     * The abstract builder is all that is needed here, because AndroidInjector.Builder supplies
     * the seeding and build steps.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RobotDetailActivity> {}
  }
}
