/*
 * Dagger factory for CallModel: one shared factory instance whose get builds a fresh CallModel on
 * every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class CallModel_Factory implements Factory<CallModel> {
  private static final CallModel_Factory INSTANCE = new CallModel_Factory();

  @Override
  public CallModel get() {
    return new CallModel();
  }

  public static Factory<CallModel> create() {
    return INSTANCE;
  }
}
