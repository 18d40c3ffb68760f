/*
 * Dagger factory for MainModel: one shared factory instance whose get builds a fresh MainModel on
 * every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class MainModel_Factory implements Factory<MainModel> {
  private static final MainModel_Factory INSTANCE = new MainModel_Factory();

  @Override
  public MainModel get() {
    return new MainModel();
  }

  public static Factory<MainModel> create() {
    return INSTANCE;
  }
}
