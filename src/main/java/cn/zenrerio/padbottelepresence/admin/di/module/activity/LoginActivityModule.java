/*
 * Supplies a fixed String binding to any component that installs this module.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginActivityModule {

    @Provides
    public String provideTestString() {
        return "test string";
    }
}
