/*
 * Dagger factory for ScanQrcodeModel. It shares one stateless INSTANCE, and get() builds a new
 * model on every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class ScanQrcodeModel_Factory implements Factory<ScanQrcodeModel> {
  private static final ScanQrcodeModel_Factory INSTANCE = new ScanQrcodeModel_Factory();

  @Override
  public ScanQrcodeModel get() {
    return new ScanQrcodeModel();
  }

  public static Factory<ScanQrcodeModel> create() {
    return INSTANCE;
  }
}
