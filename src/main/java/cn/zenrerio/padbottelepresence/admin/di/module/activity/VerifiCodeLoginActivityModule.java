/*
 * A Dagger module that declares no bindings yet.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import dagger.Module;

@Module
public class VerifiCodeLoginActivityModule {
}
