/*
 * Dagger factory for AboutModel: one shared factory instance whose get builds a fresh AboutModel
 * on every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class AboutModel_Factory implements Factory<AboutModel> {
  private static final AboutModel_Factory INSTANCE = new AboutModel_Factory();

  @Override
  public AboutModel get() {
    return new AboutModel();
  }

  public static Factory<AboutModel> create() {
    return INSTANCE;
  }
}
