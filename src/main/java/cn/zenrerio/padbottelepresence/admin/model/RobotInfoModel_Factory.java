/*
 * Dagger factory for RobotInfoModel. It shares one stateless INSTANCE, and get() returns a new
 * model on every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class RobotInfoModel_Factory implements Factory<RobotInfoModel> {
  private static final RobotInfoModel_Factory INSTANCE = new RobotInfoModel_Factory();

  @Override
  public RobotInfoModel get() {
    return new RobotInfoModel();
  }

  public static Factory<RobotInfoModel> create() {
    return INSTANCE;
  }
}
