/*
 * Fills the injected mainModel and robotInfoModel fields of a ControlPresenter from two Providers.
 * injectMembers sets both fields at once, and the static helpers each set one field for callers
 * that hold only a single provider.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.model.MainModel;
import cn.zenrerio.padbottelepresence.admin.model.RobotInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlPresenter_MembersInjector implements MembersInjector<ControlPresenter> {
  private final Provider<MainModel> mainModelProvider;

  private final Provider<RobotInfoModel> robotInfoModelProvider;

  public ControlPresenter_MembersInjector(
      Provider<MainModel> mainModelProvider, Provider<RobotInfoModel> robotInfoModelProvider) {
    this.mainModelProvider = mainModelProvider;
    this.robotInfoModelProvider = robotInfoModelProvider;
  }

  @Override
  public void injectMembers(ControlPresenter instance) {
    // Rejects a null instance before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried on every call, so whether two presenters share a model instance
    // depends on how each provider is bound.
    instance.mainModel = mainModelProvider.get();
    instance.robotInfoModel = robotInfoModelProvider.get();
  }

  public static MembersInjector<ControlPresenter> create(
      Provider<MainModel> mainModelProvider, Provider<RobotInfoModel> robotInfoModelProvider) {
    return new ControlPresenter_MembersInjector(mainModelProvider, robotInfoModelProvider);
  }

  public static void injectMainModel(
      ControlPresenter instance, Provider<MainModel> mainModelProvider) {
    instance.mainModel = mainModelProvider.get();
  }

  public static void injectRobotInfoModel(
      ControlPresenter instance, Provider<RobotInfoModel> robotInfoModelProvider) {
    instance.robotInfoModel = robotInfoModelProvider.get();
  }
}
