/*
 * Backs contributeAcceptInvitationByCodeActivityInjector, so this module is named after that
 * method, while the type it injects is InvitationAcceptDetailActivity.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import android.app.Activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector.InvitationAcceptDetailActivitySubcomponent.class)
public abstract class AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector {
  private AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector() {}

  /**
   * dagger.android looks the map up by the activity's exact runtime class, so this entry serves
   * InvitationAcceptDetailActivity itself and not its subclasses.
   */
  @Binds
  @IntoMap
  @ActivityKey(InvitationAcceptDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      InvitationAcceptDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface InvitationAcceptDetailActivitySubcomponent
      extends AndroidInjector<InvitationAcceptDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InvitationAcceptDetailActivity> {}
  }
}
