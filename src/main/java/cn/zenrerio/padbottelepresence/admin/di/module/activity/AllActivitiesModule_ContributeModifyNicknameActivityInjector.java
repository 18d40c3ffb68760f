/*
 * Contributes ModifyNicknameActivity's subcomponent builder to the factory map keyed by activity
 * class. At injection time the matching factory creates a fresh subcomponent and fills the
 * activity's fields from parent bindings.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyNicknameActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * dagger自动生成的代码，你可以不需要关注
 */
@Module(subcomponents = AllActivitiesModule_ContributeModifyNicknameActivityInjector.ModifyNicknameActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeModifyNicknameActivityInjector {
  private AllActivitiesModule_ContributeModifyNicknameActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(ModifyNicknameActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ModifyNicknameActivitySubcomponent.Builder builder);

  /**
   * PerActivity ties scoped bindings to one subcomponent, so each new activity instance gets its
   * own copies instead of sharing them with earlier ones.
   */
  @PerActivity
  @Subcomponent
  public interface ModifyNicknameActivitySubcomponent extends AndroidInjector<ModifyNicknameActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModifyNicknameActivity> {}
  }
}
