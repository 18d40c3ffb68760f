/*
 * Backs contributeCreateVideoInvitationActivityInjector in AllActivitiesModule by declaring the
 * CreateVideoInvitationActivity subcomponent and its map entry.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CreateVideoInvitationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector.CreateVideoInvitationActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector {
  /**
   * The private constructor blocks instantiation, because the module has only abstract members.
   */
  private AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector() {}

  /**
   * Places the builder in the injector map under CreateVideoInvitationActivity.class, the key used
   * when that activity is injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(CreateVideoInvitationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CreateVideoInvitationActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface CreateVideoInvitationActivitySubcomponent
      extends AndroidInjector<CreateVideoInvitationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateVideoInvitationActivity> {}
  }
}
