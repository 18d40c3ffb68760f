/*
 * Declares the app's root Dagger component, joining the Android injection support modules with the
 * activity and fragment modules into one graph.
 */
package cn.zenrerio.padbottelepresence.admin.di.component;

import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule;
import cn.zenrerio.padbottelepresence.admin.di.module.fragment.AllFragmentsModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * DI injector入口
 *
 */
@Component(modules = {AndroidInjectionModule.class, AndroidSupportInjectionModule.class, AllActivitiesModule.class, AllFragmentsModule.class})
public interface AppComponent {
    // Fills the @Inject members of the given application object from this graph.
    void inject(TeleAdminApplication application);
}
