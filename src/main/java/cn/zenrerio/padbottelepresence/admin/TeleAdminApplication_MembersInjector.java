/*
 * Dagger members injector for TeleAdminApplication. It holds two providers and copies one value
 * from each into the application's activity and fragment injector fields.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TeleAdminApplication_MembersInjector implements MembersInjector<TeleAdminApplication> {


  /**
   * Each field receives a fresh get() from its provider on every injection, so the provider
   * decides whether instances are shared.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>>
          mFragmentDispatchingAndroidInjectorProvider;

  public TeleAdminApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>>
              mFragmentDispatchingAndroidInjectorProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TeleAdminApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>>
              mFragmentDispatchingAndroidInjectorProvider) {
    return new TeleAdminApplication_MembersInjector(
            mDispatchingAndroidInjectorProvider,
            mFragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(TeleAdminApplication instance) {
    // A null target fails at once with a NullPointerException, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjectorProvider.get();
    instance.mFragmentDispatchingAndroidInjector = mFragmentDispatchingAndroidInjectorProvider.get();
  }

  /**
   * Injects the single activity-injector field. There is no null check, so a null instance throws
   * when the field is assigned.
   */
  public static void injectMDispatchingAndroidInjector(
          TeleAdminApplication instance,
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjectorProvider.get();
  }

  /**
   * Injects the single fragment-injector field. Like the one above, it has no null check.
   */
  public static void injectMFragmentDispatchingAndroidInjector(
          TeleAdminApplication instance,
      Provider<DispatchingAndroidInjector<Fragment>>
              mFragmentDispatchingAndroidInjectorProvider) {
    instance.mFragmentDispatchingAndroidInjector = mFragmentDispatchingAndroidInjectorProvider.get();
  }
}
