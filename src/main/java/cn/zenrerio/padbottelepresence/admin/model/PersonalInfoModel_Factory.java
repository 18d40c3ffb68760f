/*
 * Dagger factory for PersonalInfoModel. It keeps one stateless INSTANCE, and get() builds a new
 * model through the @Inject constructor on every call.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import dagger.internal.Factory;

public final class PersonalInfoModel_Factory implements Factory<PersonalInfoModel> {
  private static final PersonalInfoModel_Factory INSTANCE = new PersonalInfoModel_Factory();

  @Override
  public PersonalInfoModel get() {
    return new PersonalInfoModel();
  }

  public static Factory<PersonalInfoModel> create() {
    return INSTANCE;
  }
}
