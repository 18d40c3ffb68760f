/*
 * Dagger factory for CallOverLayerModel: one shared factory instance whose get builds a fresh
 * CallOverLayerModel on every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class CallOverLayerModel_Factory implements Factory<CallOverLayerModel> {
  private static final CallOverLayerModel_Factory INSTANCE = new CallOverLayerModel_Factory();

  @Override
  public CallOverLayerModel get() {
    return new CallOverLayerModel();
  }

  public static Factory<CallOverLayerModel> create() {
    return INSTANCE;
  }
}
