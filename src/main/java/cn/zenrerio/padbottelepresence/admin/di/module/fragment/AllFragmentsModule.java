/*
 * Registers Dagger Android injectors for fragments; its one method covers CallOverLayerFragment.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.fragment;

import cn.zenrerio.padbotlib.di.scope.PerFragment;
import cn.zenrerio.padbottelepresence.admin.ui.CallOverLayerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 所有Fragment的注入依赖
 *
 */
@Module
public abstract class AllFragmentsModule {

    /**
     * PerFragment scopes the fragment's subcomponent, so scoped bindings are shared within one
     * fragment instance.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract CallOverLayerFragment contributeCallOverLayerFragmentInjector();

}
