/*
 * Dagger module behind the injector for CallOverLayerFragment. It declares a PerFragment
 * subcomponent and puts that subcomponent's builder into the map of framework-fragment injector
 * factories, keyed by the fragment class, so that dispatching injection can find it.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.fragment;

import android.app.Fragment;

import cn.zenrerio.padbotlib.di.scope.PerFragment;
import cn.zenrerio.padbottelepresence.admin.ui.CallOverLayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentsModule_ContributeCallOverLayerFragmentInjector.CallOverLayerFragmentSubcomponent.class)
public abstract class AllFragmentsModule_ContributeCallOverLayerFragmentInjector {
  private AllFragmentsModule_ContributeCallOverLayerFragmentInjector() {}

  /**
   * Keyed by CallOverLayerFragment.class; a second entry with the same key would make the map
   * binding fail.
   */
  @Binds
  @IntoMap
  @FragmentKey(CallOverLayerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CallOverLayerFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent
  public interface CallOverLayerFragmentSubcomponent extends AndroidInjector<CallOverLayerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CallOverLayerFragment> {}
  }
}
