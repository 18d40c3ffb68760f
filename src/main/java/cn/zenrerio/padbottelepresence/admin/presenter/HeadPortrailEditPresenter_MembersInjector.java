/*
 * Supplies HeadPortrailEditPresenter with its PersonalInfoModel under Dagger's MembersInjector
 * contract: the presenter is created elsewhere, and this class only assigns its field from a
 * Provider. injectMembers rejects null and fills the field, while the static helper sets the same
 * field on a given instance without the null check.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.constract.HeadPortraitEditConstract;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadPortrailEditPresenter_MembersInjector<T extends HeadPortraitEditConstract.View>
    implements MembersInjector<HeadPortrailEditPresenter<T>> {
  private final Provider<PersonalInfoModel> personalCenterModelProvider;

  public HeadPortrailEditPresenter_MembersInjector(
      Provider<PersonalInfoModel> personalCenterModelProvider) {
    this.personalCenterModelProvider = personalCenterModelProvider;
  }

  public static <T extends HeadPortraitEditConstract.View> MembersInjector<HeadPortrailEditPresenter<T>> create(
      Provider<PersonalInfoModel> personalCenterModelProvider) {
    return new HeadPortrailEditPresenter_MembersInjector<T>(personalCenterModelProvider);
  }

  @Override
  public void injectMembers(HeadPortrailEditPresenter<T> instance) {
    if (instance == null) {
      // A null instance fails at once with a clear message instead of a later NullPointerException
      // on field access.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection; whether each call yields a fresh model depends on
    // how that provider is bound.
    instance.personalCenterModel = personalCenterModelProvider.get();
  }

  public static <T extends HeadPortraitEditConstract.View> void injectPersonalCenterModel(
      HeadPortrailEditPresenter<T> instance,
      Provider<PersonalInfoModel> personalCenterModelProvider) {
    instance.personalCenterModel = personalCenterModelProvider.get();
  }
}
