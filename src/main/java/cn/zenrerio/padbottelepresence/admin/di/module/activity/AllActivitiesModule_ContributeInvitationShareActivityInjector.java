/*
 * Backs contributeInvitationShareActivityInjector in AllActivitiesModule, declaring the
 * InvitationShareActivity subcomponent and its injector map entry.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationShareActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeInvitationShareActivityInjector.InvitationShareActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeInvitationShareActivityInjector {
  private AllActivitiesModule_ContributeInvitationShareActivityInjector() {}

  /**
   * Registers the builder under InvitationShareActivity.class. Only an activity whose runtime
   * class matches exactly uses this factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(InvitationShareActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      InvitationShareActivitySubcomponent.Builder builder);

  /**
   * Has no modules of its own, so it draws its bindings from the parent graph.
   */
  @Subcomponent
  @PerActivity
  public interface InvitationShareActivitySubcomponent
      extends AndroidInjector<InvitationShareActivity> {
    /**
     * The builder receives the activity as its seed before build() returns the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InvitationShareActivity> {}
  }
}
