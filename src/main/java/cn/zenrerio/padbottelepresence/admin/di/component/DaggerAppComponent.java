/*
 * Sets up dependency injection for the admin app. A root component injects the application with
 * two dispatching injectors: one covers 22 activity classes and the other covers a single
 * android.app.Fragment class. When a screen asks to be injected, its dispatching injector looks up
 * the screen's class in a map. It gets a fresh subcomponent builder from the matching provider,
 * seeds the builder with that instance and builds a subcomponent, whose inject call fills the
 * screen's presenter. Each subcomponent chains model factories into a presenter members injector,
 * a presenter provider and the screen's own members injector, and no provider here caches what it
 * returns.
 */
package cn.zenrerio.padbottelepresence.admin.di.component;

import android.app.Activity;
import android.app.Fragment;

import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.base.activity.MiddleActivity;
import cn.zenrerio.padbottelepresence.admin.base.activity.MiddleActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeAboutActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeCallActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeControlActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeFillVerifiCodeActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeFillVideoCodeActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeInvitationShareActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeMainActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeMiddleActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeModifyNicknameActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributePersonalCenterActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeResetPasswordActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeRobotDetailActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeScanQrCodeActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.activity.AllActivitiesModule_ContributeWelcomeActivityInjector;
import cn.zenrerio.padbottelepresence.admin.di.module.fragment.AllFragmentsModule_ContributeCallOverLayerFragmentInjector;
import cn.zenrerio.padbottelepresence.admin.model.AboutModel_Factory;
import cn.zenrerio.padbottelepresence.admin.model.CallModel_Factory;
import cn.zenrerio.padbottelepresence.admin.model.CallOverLayerModel_Factory;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel_Factory;
import cn.zenrerio.padbottelepresence.admin.model.MainModel_Factory;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel_Factory;
import cn.zenrerio.padbottelepresence.admin.model.RobotInfoModel_Factory;
import cn.zenrerio.padbottelepresence.admin.model.ScanQrcodeModel_Factory;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.AboutPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.AboutPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.AboutPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.CallOverLayerPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.CallOverLayerPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.CallOverLayerPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.CallPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.CallPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.CallPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ControlPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.ControlPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.ControlPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.CreateVideoInvitationPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.CreateVideoInvitationPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.CreateVideoInvitationPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForLoginPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForLoginPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForLoginPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPasswordPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPasswordPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPasswordPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPhoneNumPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPhoneNumPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVerifiCodeForPhoneNumPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVideoCodePresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVideoCodePresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVideoCodePresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.FirstSetPersonalInfoPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.FirstSetPersonalInfoPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.FirstSetPersonalInfoPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationAcceptDetailPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationAcceptDetailPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationAcceptDetailPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationSharePresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationSharePresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationSharePresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithPasswordPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithPasswordPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithPasswordPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithVerifiCodePresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithVerifiCodePresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.LoginWithVerifiCodePresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.MainPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.MainPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.MainPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.MiddlePresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.MiddlePresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.MiddlePresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyNicknamePresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyNicknamePresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyNicknamePresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyPhoneNumberPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyPhoneNumberPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyPhoneNumberPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.PersonalCenterPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.PersonalCenterPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.PersonalCenterPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ResetPasswordPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.ResetPasswordPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.ResetPasswordPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.RobotDetailPresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.RobotDetailPresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.RobotDetailPresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.ScanQrCodePresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.ScanQrCodePresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.ScanQrCodePresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.presenter.WelcomePresenter;
import cn.zenrerio.padbottelepresence.admin.presenter.WelcomePresenter_Factory;
import cn.zenrerio.padbottelepresence.admin.presenter.WelcomePresenter_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.AboutActivity;
import cn.zenrerio.padbottelepresence.admin.ui.AboutActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.CallActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CallActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.CallOverLayerFragment;
import cn.zenrerio.padbottelepresence.admin.ui.CallOverLayerFragment_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.ControlActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ControlActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.CreateVideoInvitationActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CreateVideoInvitationActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForLoginActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForLoginActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPasswordActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPhoneNumActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPhoneNumActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.FillVideoCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVideoCodeActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.FirstSetPersonalInfoActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FirstSetPersonalInfoActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationShareActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationShareActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithPasswordActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyNicknameActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyNicknameActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyPhoneNumberActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyPhoneNumberActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.ResetPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ResetPasswordActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.RobotDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.RobotDetailActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity_MembersInjector;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its public surface is builder(), create() and inject(TeleAdminApplication).
 * Every provider field below is assigned exactly once, inside initialize, while the constructor
 * runs. No provider in this class is wrapped in a caching or scoping layer, so each builder get()
 * below yields a new object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider of the activity dispatching injector. It is built from the 22-entry activity map and
   * passed, together with the fragment one, into the application's members injector.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;
  /**
   * Fragment counterpart of the field above. It is keyed by android.app.Fragment, not a
   * support-library fragment. Its map holds only CallOverLayerFragment, so no other fragment class
   * has a factory to be found.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider2;
  /**
   * Members injector for the application. It needs both dispatching providers, which is why
   * initialize creates it last.
   */
  private MembersInjector<TeleAdminApplication> teleAdminApplicationMembersInjector;
  /**
   * Builder provider for AboutActivity. Like every builder provider below, its get() returns a new
   * builder, so a seed set for one activity instance is never seen while another is injected.
   */
  private Provider<AllActivitiesModule_ContributeAboutActivityInjector.AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;
  /**
   * The builder type for FillVerifiCodeForPasswordActivity is nested in the module type named
   * ContributeFillVerifiCodeActivityInjector, not in one named after the password screen. Search
   * for that module name when changing this binding.
   */
  private Provider<AllActivitiesModule_ContributeFillVerifiCodeActivityInjector.FillVerifiCodeForPasswordActivitySubcomponent.Builder> fillVerifiCodeForPasswordActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeFillVideoCodeActivityInjector.FillVideoCodeActivitySubcomponent.Builder> fillVideoCodeActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector.FillVerifiCodeForLoginActivitySubcomponent.Builder> fillVerifiCodeForLoginActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector.FillVerifiCodeForPhoneNumActivitySubcomponent.Builder> fillVerifiCodeForPhoneNumActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector.FirstSetPersonalInfoActivitySubcomponent.Builder> firstSetPersonalInfoActivitySubcomponentBuilderProvider;
  /**
   * The module type name is spelled ContributeLoginWithPasswordActivitytInjector, and every
   * reference must keep that exact spelling to resolve.
   */
  private Provider<AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector.LoginWithPasswordActivitySubcomponent.Builder> loginWithPasswordActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector.LoginWithVerifiCodeActivitySubcomponent.Builder> loginWithVerifiCodeActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeModifyNicknameActivityInjector.ModifyNicknameActivitySubcomponent.Builder> modifyNicknameActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector.ModifyPhoneNumberActivitySubcomponent.Builder> modifyPhoneNumberActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributePersonalCenterActivityInjector.PersonalCenterActivitySubcomponent.Builder> personalCenterActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeResetPasswordActivityInjector.ResetPasswordActivitySubcomponent.Builder> resetPasswordActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeRobotDetailActivityInjector.RobotDetailActivitySubcomponent.Builder> robotDetailActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeScanQrCodeActivityInjector.ScanQrCodeActivitySubcomponent.Builder> scanQrCodeActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector.CreateVideoInvitationActivitySubcomponent.Builder> createVideoInvitationActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeCallActivityInjector.CallActivitySubcomponent.Builder> callActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeInvitationShareActivityInjector.InvitationShareActivitySubcomponent.Builder> invitationShareActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilderProvider;
  /**
   * InvitationAcceptDetailActivity gets its builder from the module type
   * ContributeAcceptInvitationByCodeActivityInjector, so the field name and the module name do not
   * line up.
   */
  private Provider<AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector.InvitationAcceptDetailActivitySubcomponent.Builder> invitationAcceptDetailActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeMiddleActivityInjector.MiddleActivitySubcomponent.Builder> middleActivitySubcomponentBuilderProvider;
  private Provider<AllActivitiesModule_ContributeControlActivityInjector.ControlActivitySubcomponent.Builder> controlActivitySubcomponentBuilderProvider;
  /**
   * Provider of the map from exact activity class to injector-factory provider. Its values are the
   * bindAndroidInjectorFactoryProvider fields through number 22, and it feeds
   * dispatchingAndroidInjectorProvider.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> mapOfClassOfAndProviderOfFactoryOfProvider;
  /**
   * Builder provider for CallOverLayerFragment, the only fragment handled here.
   */
  private Provider<AllFragmentsModule_ContributeCallOverLayerFragmentInjector.CallOverLayerFragmentSubcomponent.Builder> callOverLayerFragmentSubcomponentBuilderProvider;
  /**
   * One-entry fragment map provider that feeds dispatchingAndroidInjectorProvider2.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider2;
  /**
   * These aliases hold the same objects as the builder providers above, re-typed to fit the
   * activity map's value type. Numbering follows the order in initialize: the unnumbered one is
   * About, then 2 FillVerifiCodeForPassword, 3 FillVideoCode, 4 FillVerifiCodeForLogin, 5
   * FillVerifiCodeForPhoneNum, 6 FirstSetPersonalInfo, 7 LoginWithPassword, 8 LoginWithVerifiCode,
   * 9 Main, 10 ModifyNickname, 11 ModifyPhoneNumber, 12 PersonalCenter, 13 ResetPassword, 14
   * RobotDetail, 15 ScanQrCode, 16 CreateVideoInvitation, 17 Call, 18 InvitationShare, 19 Welcome,
   * 20 InvitationAcceptDetail, 21 Middle, 22 Control.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider5;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider6;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider7;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider8;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider9;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider10;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider11;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider12;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider13;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider14;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider15;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider16;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider17;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider18;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider19;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider20;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider21;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider22;
  /**
   * The only fragment-side alias, typed for Fragment. It belongs only in the fragment map, because
   * the activity map's values are typed for Activity.
   */
  private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider23;

  /**
   * Private, so a component exists only through Builder.build(). The constructor only runs
   * initialize once, so every field is set by the time it returns.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts a builder that holds no modules or seeds, so build() can be called straight away.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(). Every call returns a new component with its own set of providers,
   * so two calls give two unrelated graphs.
   */
  public static AppComponent create() {
    return builder().build();
  }

  /**
   * Wires the graph in dependency order. For each activity it creates a builder provider and then
   * its alias, then the 22-entry map and its dispatching injector, then the same steps for the
   * fragment, and last the application members injector. Later steps read fields that earlier
   * steps set, at the moment they are created. Moving a put or create above the assignment it
   * reads would pass along a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous Factory. As an inner class of the component it can construct the inner builder
    // class, and each get() returns a fresh builder rather than a shared one.
    this.aboutActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeAboutActivityInjector.AboutActivitySubcomponent
            .Builder>() {
          @Override
          public AllActivitiesModule_ContributeAboutActivityInjector.AboutActivitySubcomponent
              .Builder
              get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };

    // Raw cast that reuses the About builder provider as a provider of AndroidInjector.Factory for
    // an Activity. It is the same object, so nothing extra is allocated. The cast is unchecked and
    // relies on the subcomponent builder serving as the injector factory for AboutActivity.
    this.bindAndroidInjectorFactoryProvider =
        (Provider) aboutActivitySubcomponentBuilderProvider;

    // Builder provider for the password verification-code screen. It is reached through alias 2 in
    // the map.
    this.fillVerifiCodeForPasswordActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeFillVerifiCodeActivityInjector
            .FillVerifiCodeForPasswordActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeFillVerifiCodeActivityInjector
              .FillVerifiCodeForPasswordActivitySubcomponent.Builder
              get() {
            return new FillVerifiCodeForPasswordActivitySubcomponentBuilder();
          }
        };

    // Alias 2. Its map key is FillVerifiCodeForPasswordActivity.class, although the module type is
    // named ContributeFillVerifiCodeActivityInjector.
    this.bindAndroidInjectorFactoryProvider2 =
        (Provider) fillVerifiCodeForPasswordActivitySubcomponentBuilderProvider;

    // Builder provider for FillVideoCodeActivity. Each get() makes a new
    // FillVideoCodeActivitySubcomponentBuilder.
    this.fillVideoCodeActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeFillVideoCodeActivityInjector
            .FillVideoCodeActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeFillVideoCodeActivityInjector
              .FillVideoCodeActivitySubcomponent.Builder
              get() {
            return new FillVideoCodeActivitySubcomponentBuilder();
          }
        };

    // Alias 3, keyed by FillVideoCodeActivity.class.
    this.bindAndroidInjectorFactoryProvider3 =
        (Provider) fillVideoCodeActivitySubcomponentBuilderProvider;

    // Builder provider for the login verification-code screen. It stays separate from the password
    // and phone-number variants.
    this.fillVerifiCodeForLoginActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector
            .FillVerifiCodeForLoginActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector
              .FillVerifiCodeForLoginActivitySubcomponent.Builder
              get() {
            return new FillVerifiCodeForLoginActivitySubcomponentBuilder();
          }
        };

    // Alias 4, keyed by FillVerifiCodeForLoginActivity.class.
    this.bindAndroidInjectorFactoryProvider4 =
        (Provider) fillVerifiCodeForLoginActivitySubcomponentBuilderProvider;

    // Builder provider for FillVerifiCodeForPhoneNumActivity.
    this.fillVerifiCodeForPhoneNumActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector
            .FillVerifiCodeForPhoneNumActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector
              .FillVerifiCodeForPhoneNumActivitySubcomponent.Builder
              get() {
            return new FillVerifiCodeForPhoneNumActivitySubcomponentBuilder();
          }
        };

    // Alias 5, keyed by FillVerifiCodeForPhoneNumActivity.class.
    this.bindAndroidInjectorFactoryProvider5 =
        (Provider) fillVerifiCodeForPhoneNumActivitySubcomponentBuilderProvider;

    // Builder provider for FirstSetPersonalInfoActivity.
    this.firstSetPersonalInfoActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector
            .FirstSetPersonalInfoActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector
              .FirstSetPersonalInfoActivitySubcomponent.Builder
              get() {
            return new FirstSetPersonalInfoActivitySubcomponentBuilder();
          }
        };

    // Alias 6, keyed by FirstSetPersonalInfoActivity.class.
    this.bindAndroidInjectorFactoryProvider6 =
        (Provider) firstSetPersonalInfoActivitySubcomponentBuilderProvider;

    // Builder provider for LoginWithPasswordActivity.
    this.loginWithPasswordActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector
            .LoginWithPasswordActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector
              .LoginWithPasswordActivitySubcomponent.Builder
              get() {
            return new LoginWithPasswordActivitySubcomponentBuilder();
          }
        };

    // Alias 7, keyed by LoginWithPasswordActivity.class.
    this.bindAndroidInjectorFactoryProvider7 =
        (Provider) loginWithPasswordActivitySubcomponentBuilderProvider;

    // Builder provider for LoginWithVerifiCodeActivity.
    this.loginWithVerifiCodeActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector
            .LoginWithVerifiCodeActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector
              .LoginWithVerifiCodeActivitySubcomponent.Builder
              get() {
            return new LoginWithVerifiCodeActivitySubcomponentBuilder();
          }
        };

    // Alias 8, keyed by LoginWithVerifiCodeActivity.class.
    this.bindAndroidInjectorFactoryProvider8 =
        (Provider) loginWithVerifiCodeActivitySubcomponentBuilderProvider;

    // Builder provider for MainActivity.
    this.mainActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeMainActivityInjector.MainActivitySubcomponent
            .Builder>() {
          @Override
          public AllActivitiesModule_ContributeMainActivityInjector.MainActivitySubcomponent
              .Builder
              get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // Alias 9. Worked through: a lookup of MainActivity.class returns this provider, and its get()
    // yields a new MainActivitySubcomponentBuilder.
    this.bindAndroidInjectorFactoryProvider9 =
        (Provider) mainActivitySubcomponentBuilderProvider;

    // Builder provider for ModifyNicknameActivity.
    this.modifyNicknameActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeModifyNicknameActivityInjector
            .ModifyNicknameActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeModifyNicknameActivityInjector
              .ModifyNicknameActivitySubcomponent.Builder
              get() {
            return new ModifyNicknameActivitySubcomponentBuilder();
          }
        };

    // Alias 10, keyed by ModifyNicknameActivity.class.
    this.bindAndroidInjectorFactoryProvider10 =
        (Provider) modifyNicknameActivitySubcomponentBuilderProvider;

    // Builder provider for ModifyPhoneNumberActivity.
    this.modifyPhoneNumberActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector
            .ModifyPhoneNumberActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector
              .ModifyPhoneNumberActivitySubcomponent.Builder
              get() {
            return new ModifyPhoneNumberActivitySubcomponentBuilder();
          }
        };

    // Alias 11, keyed by ModifyPhoneNumberActivity.class.
    this.bindAndroidInjectorFactoryProvider11 =
        (Provider) modifyPhoneNumberActivitySubcomponentBuilderProvider;

    // Builder provider for PersonalCenterActivity.
    this.personalCenterActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributePersonalCenterActivityInjector
            .PersonalCenterActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributePersonalCenterActivityInjector
              .PersonalCenterActivitySubcomponent.Builder
              get() {
            return new PersonalCenterActivitySubcomponentBuilder();
          }
        };

    // Alias 12, keyed by PersonalCenterActivity.class.
    this.bindAndroidInjectorFactoryProvider12 =
        (Provider) personalCenterActivitySubcomponentBuilderProvider;

    // Builder provider for ResetPasswordActivity.
    this.resetPasswordActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeResetPasswordActivityInjector
            .ResetPasswordActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeResetPasswordActivityInjector
              .ResetPasswordActivitySubcomponent.Builder
              get() {
            return new ResetPasswordActivitySubcomponentBuilder();
          }
        };

    // Alias 13, keyed by ResetPasswordActivity.class.
    this.bindAndroidInjectorFactoryProvider13 =
        (Provider) resetPasswordActivitySubcomponentBuilderProvider;

    // Builder provider for RobotDetailActivity.
    this.robotDetailActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeRobotDetailActivityInjector
            .RobotDetailActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeRobotDetailActivityInjector
              .RobotDetailActivitySubcomponent.Builder
              get() {
            return new RobotDetailActivitySubcomponentBuilder();
          }
        };

    // Alias 14, keyed by RobotDetailActivity.class.
    this.bindAndroidInjectorFactoryProvider14 =
        (Provider) robotDetailActivitySubcomponentBuilderProvider;

    // Builder provider for ScanQrCodeActivity.
    this.scanQrCodeActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeScanQrCodeActivityInjector
            .ScanQrCodeActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeScanQrCodeActivityInjector
              .ScanQrCodeActivitySubcomponent.Builder
              get() {
            return new ScanQrCodeActivitySubcomponentBuilder();
          }
        };

    // Alias 15, keyed by ScanQrCodeActivity.class.
    this.bindAndroidInjectorFactoryProvider15 =
        (Provider) scanQrCodeActivitySubcomponentBuilderProvider;

    // Builder provider for CreateVideoInvitationActivity.
    this.createVideoInvitationActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector
            .CreateVideoInvitationActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector
              .CreateVideoInvitationActivitySubcomponent.Builder
              get() {
            return new CreateVideoInvitationActivitySubcomponentBuilder();
          }
        };

    // Alias 16, keyed by CreateVideoInvitationActivity.class.
    this.bindAndroidInjectorFactoryProvider16 =
        (Provider) createVideoInvitationActivitySubcomponentBuilderProvider;

    // Builder provider for CallActivity. The call screen's fragment uses its own provider on the
    // fragment side.
    this.callActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeCallActivityInjector.CallActivitySubcomponent
            .Builder>() {
          @Override
          public AllActivitiesModule_ContributeCallActivityInjector.CallActivitySubcomponent
              .Builder
              get() {
            return new CallActivitySubcomponentBuilder();
          }
        };

    // Alias 17, keyed by CallActivity.class.
    this.bindAndroidInjectorFactoryProvider17 =
        (Provider) callActivitySubcomponentBuilderProvider;

    // Builder provider for InvitationShareActivity.
    this.invitationShareActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeInvitationShareActivityInjector
            .InvitationShareActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeInvitationShareActivityInjector
              .InvitationShareActivitySubcomponent.Builder
              get() {
            return new InvitationShareActivitySubcomponentBuilder();
          }
        };

    // Alias 18, keyed by InvitationShareActivity.class.
    this.bindAndroidInjectorFactoryProvider18 =
        (Provider) invitationShareActivitySubcomponentBuilderProvider;

    // Builder provider for WelcomeActivity.
    this.welcomeActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeWelcomeActivityInjector
            .WelcomeActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeWelcomeActivityInjector
              .WelcomeActivitySubcomponent.Builder
              get() {
            return new WelcomeActivitySubcomponentBuilder();
          }
        };

    // Alias 19, keyed by WelcomeActivity.class.
    this.bindAndroidInjectorFactoryProvider19 =
        (Provider) welcomeActivitySubcomponentBuilderProvider;

    // Builder provider for InvitationAcceptDetailActivity. Its type comes from the module type
    // named ContributeAcceptInvitationByCodeActivityInjector.
    this.invitationAcceptDetailActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector
            .InvitationAcceptDetailActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector
              .InvitationAcceptDetailActivitySubcomponent.Builder
              get() {
            return new InvitationAcceptDetailActivitySubcomponentBuilder();
          }
        };

    // Alias 20, keyed by InvitationAcceptDetailActivity.class.
    this.bindAndroidInjectorFactoryProvider20 =
        (Provider) invitationAcceptDetailActivitySubcomponentBuilderProvider;

    // Builder provider for MiddleActivity, which lives in the base.activity package rather than
    // ui.
    this.middleActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeMiddleActivityInjector.MiddleActivitySubcomponent
            .Builder>() {
          @Override
          public AllActivitiesModule_ContributeMiddleActivityInjector.MiddleActivitySubcomponent
              .Builder
              get() {
            return new MiddleActivitySubcomponentBuilder();
          }
        };

    // Alias 21, keyed by MiddleActivity.class.
    this.bindAndroidInjectorFactoryProvider21 =
        (Provider) middleActivitySubcomponentBuilderProvider;

    // Builder provider for ControlActivity, the last activity wired here.
    this.controlActivitySubcomponentBuilderProvider =
        new Factory<AllActivitiesModule_ContributeControlActivityInjector
            .ControlActivitySubcomponent.Builder>() {
          @Override
          public AllActivitiesModule_ContributeControlActivityInjector
              .ControlActivitySubcomponent.Builder
              get() {
            return new ControlActivitySubcomponentBuilder();
          }
        };

    // Alias 22. It must exist before the map below is built, because the map takes this field's
    // value at build time.
    this.bindAndroidInjectorFactoryProvider22 =
        (Provider) controlActivitySubcomponentBuilderProvider;

    // Collects the 22 activity aliases into a map provider sized for 22 entries, one per put
    // below. Keys are matched by exact class, so a subclass of a listed activity has no entry of
    // its own. Adding an activity needs a builder provider, an alias, a put here and a matching
    // rise of the 22. For example, a WelcomeActivity asking to be injected is looked up under
    // WelcomeActivity.class and gets alias 19.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
            builder(22)
                .put(AboutActivity.class, bindAndroidInjectorFactoryProvider)
                .put(FillVerifiCodeForPasswordActivity.class, bindAndroidInjectorFactoryProvider2)
                .put(FillVideoCodeActivity.class, bindAndroidInjectorFactoryProvider3)
                .put(FillVerifiCodeForLoginActivity.class, bindAndroidInjectorFactoryProvider4)
                .put(FillVerifiCodeForPhoneNumActivity.class, bindAndroidInjectorFactoryProvider5)
                .put(FirstSetPersonalInfoActivity.class, bindAndroidInjectorFactoryProvider6)
                .put(LoginWithPasswordActivity.class, bindAndroidInjectorFactoryProvider7)
                .put(LoginWithVerifiCodeActivity.class, bindAndroidInjectorFactoryProvider8)
                .put(MainActivity.class, bindAndroidInjectorFactoryProvider9)
                .put(ModifyNicknameActivity.class, bindAndroidInjectorFactoryProvider10)
                .put(ModifyPhoneNumberActivity.class, bindAndroidInjectorFactoryProvider11)
                .put(PersonalCenterActivity.class, bindAndroidInjectorFactoryProvider12)
                .put(ResetPasswordActivity.class, bindAndroidInjectorFactoryProvider13)
                .put(RobotDetailActivity.class, bindAndroidInjectorFactoryProvider14)
                .put(ScanQrCodeActivity.class, bindAndroidInjectorFactoryProvider15)
                .put(CreateVideoInvitationActivity.class, bindAndroidInjectorFactoryProvider16)
                .put(CallActivity.class, bindAndroidInjectorFactoryProvider17)
                .put(InvitationShareActivity.class, bindAndroidInjectorFactoryProvider18)
                .put(WelcomeActivity.class, bindAndroidInjectorFactoryProvider19)
                .put(InvitationAcceptDetailActivity.class, bindAndroidInjectorFactoryProvider20)
                .put(MiddleActivity.class, bindAndroidInjectorFactoryProvider21)
                .put(ControlActivity.class, bindAndroidInjectorFactoryProvider22)
                .build();

    // Wraps the map provider in a provider of DispatchingAndroidInjector for activities. It must
    // follow the map assignment, because it takes the map provider reference as it stands at this
    // point.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    // Builder provider for CallOverLayerFragment, the only entry on the fragment side.
    this.callOverLayerFragmentSubcomponentBuilderProvider =
        new Factory<AllFragmentsModule_ContributeCallOverLayerFragmentInjector
            .CallOverLayerFragmentSubcomponent.Builder>() {
          @Override
          public AllFragmentsModule_ContributeCallOverLayerFragmentInjector
              .CallOverLayerFragmentSubcomponent.Builder
              get() {
            return new CallOverLayerFragmentSubcomponentBuilder();
          }
        };

    // Fragment alias, typed for Fragment so it fits the second map.
    this.bindAndroidInjectorFactoryProvider23 =
        (Provider) callOverLayerFragmentSubcomponentBuilderProvider;

    // One-entry map sized 1. A further fragment would need its own builder provider, alias, put
    // and a larger size here.
    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
            builder(1)
                .put(CallOverLayerFragment.class, bindAndroidInjectorFactoryProvider23)
                .build();

    // Dispatching injector provider for framework fragments. It is built after the fragment map
    // for the same ordering reason as the activity one.
    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

    // Final step. It gives the application's members injector both dispatching providers, activity
    // first and fragment second, matching the parameter order of that create method.
    this.teleAdminApplicationMembersInjector =
        TeleAdminApplication_MembersInjector.create(
            dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider2);
  }

  /**
   * The only injection the root component performs itself: it places the two dispatching injectors
   * into the application. Activities and fragments reach their subcomponents through those
   * injectors, so this has to run before any of them asks for injection.
   */
  @Override
  public void inject(TeleAdminApplication application) {
    teleAdminApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Holds no state. Its private constructor makes builder() the only way to get one.
   */
  public static final class Builder {
    private Builder() {}

    /**
     * Every call runs the full initialize on a new component, and nothing is cached between calls.
     */
    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Collects the AboutActivity to be injected. dagger.android drives it through
   * AndroidInjector.Builder.create, which calls seedInstance and then build, so the seed is
   * normally set before build checks it.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeAboutActivityInjector.AboutActivitySubcomponent
          .Builder {
    /**
     * Null until seedInstance runs. build reads it to detect a missing seed.
     */
    private AboutActivity seedInstance;

    /**
     * Each call returns a new subcomponent. The builder is not reset, so calling build twice
     * reuses the same seed.
     */
    @Override
    public AllActivitiesModule_ContributeAboutActivityInjector.AboutActivitySubcomponent build() {
      // This catches a builder that was never seeded. The message uses the canonical class name,
      // for example "cn.zenrerio.padbottelepresence.admin.ui.AboutActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      // The new subcomponent wires its own presenter chain inside its constructor.
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity seedInstance) {
      // checkNotNull rejects null with a NullPointerException, so this field is either unset or
      // non-null. A later call replaces the earlier seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Seed-then-build builder for FillVerifiCodeForPasswordActivity. The nested type it extends
   * comes from ContributeFillVerifiCodeActivityInjector.
   */
  private final class FillVerifiCodeForPasswordActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeFillVerifiCodeActivityInjector
          .FillVerifiCodeForPasswordActivitySubcomponent.Builder {
    /**
     * The password-code activity being injected, null until seeded.
     */
    private FillVerifiCodeForPasswordActivity seedInstance;

    /**
     * Fails fast when unseeded instead of building a subcomponent for nothing.
     */
    @Override
    public AllActivitiesModule_ContributeFillVerifiCodeActivityInjector
        .FillVerifiCodeForPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        // For example, an unseeded build throws with the canonical name of
        // FillVerifiCodeForPasswordActivity followed by " must be set".
        throw new IllegalStateException(
            FillVerifiCodeForPasswordActivity.class.getCanonicalName() + " must be set");
      }
      // Hands itself to the subcomponent, which builds a fresh presenter chain.
      return new FillVerifiCodeForPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FillVerifiCodeForPasswordActivity seedInstance) {
      // A null activity fails here with NullPointerException, before build is ever reached.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for FillVideoCodeActivity's subcomponent. Its provider in initialize makes one per
   * injection.
   */
  private final class FillVideoCodeActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeFillVideoCodeActivityInjector
          .FillVideoCodeActivitySubcomponent.Builder {
    /**
     * Seed slot for the video-code activity.
     */
    private FillVideoCodeActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeFillVideoCodeActivityInjector
        .FillVideoCodeActivitySubcomponent build() {
      // Guards against build being called without seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(FillVideoCodeActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a new FillVideoCode subcomponent on each call.
      return new FillVideoCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FillVideoCodeActivity seedInstance) {
      // Stores the activity after a null check. Repeated calls overwrite the stored seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for FillVerifiCodeForLoginActivity. It is distinct from the password and phone-number
   * code builders even though the screens are named alike.
   */
  private final class FillVerifiCodeForLoginActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector
          .FillVerifiCodeForLoginActivitySubcomponent.Builder {
    /**
     * The login-code activity to inject, null until seeded.
     */
    private FillVerifiCodeForLoginActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector
        .FillVerifiCodeForLoginActivitySubcomponent build() {
      if (seedInstance == null) {
        // The exception names FillVerifiCodeForLoginActivity so the missing seed can be traced to
        // this screen.
        throw new IllegalStateException(
            FillVerifiCodeForLoginActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the login-code subcomponent, whose presenter receives a LoginModel.
      return new FillVerifiCodeForLoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FillVerifiCodeForLoginActivity seedInstance) {
      // Rejects null before storing.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for FillVerifiCodeForPhoneNumActivity. It follows the same seed-then-build contract.
   */
  private final class FillVerifiCodeForPhoneNumActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector
          .FillVerifiCodeForPhoneNumActivitySubcomponent.Builder {
    /**
     * The phone-number-code activity being injected.
     */
    private FillVerifiCodeForPhoneNumActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector
        .FillVerifiCodeForPhoneNumActivitySubcomponent build() {
      // Throws IllegalStateException when build runs on an unseeded builder.
      if (seedInstance == null) {
        throw new IllegalStateException(
            FillVerifiCodeForPhoneNumActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a subcomponent whose presenter takes two models.
      return new FillVerifiCodeForPhoneNumActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FillVerifiCodeForPhoneNumActivity seedInstance) {
      // Stores the non-null seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for FirstSetPersonalInfoActivity's subcomponent.
   */
  private final class FirstSetPersonalInfoActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector
          .FirstSetPersonalInfoActivitySubcomponent.Builder {
    /**
     * Seed for the first-time personal-info screen.
     */
    private FirstSetPersonalInfoActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector
        .FirstSetPersonalInfoActivitySubcomponent build() {
      // Unseeded builds stop here rather than creating a subcomponent with no target.
      if (seedInstance == null) {
        throw new IllegalStateException(
            FirstSetPersonalInfoActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a new subcomponent on each call.
      return new FirstSetPersonalInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FirstSetPersonalInfoActivity seedInstance) {
      // Null seeds are rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for LoginWithPasswordActivity. Its parent type is nested in
   * ContributeLoginWithPasswordActivitytInjector, spelled as shown.
   */
  private final class LoginWithPasswordActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector
          .LoginWithPasswordActivitySubcomponent.Builder {
    /**
     * Password-login activity seed.
     */
    private LoginWithPasswordActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector
        .LoginWithPasswordActivitySubcomponent build() {
      // Missing-seed guard, identical in shape to the other builders.
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginWithPasswordActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the password-login subcomponent.
      return new LoginWithPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginWithPasswordActivity seedInstance) {
      // Stores the seed after the null check.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for LoginWithVerifiCodeActivity.
   */
  private final class LoginWithVerifiCodeActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector
          .LoginWithVerifiCodeActivitySubcomponent.Builder {
    /**
     * Seed for the code-login screen.
     */
    private LoginWithVerifiCodeActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector
        .LoginWithVerifiCodeActivitySubcomponent build() {
      // Throws if build is called before seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginWithVerifiCodeActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a fresh code-login subcomponent.
      return new LoginWithVerifiCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginWithVerifiCodeActivity seedInstance) {
      // Null check, then store.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for MainActivity's subcomponent.
   */
  private final class MainActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeMainActivityInjector.MainActivitySubcomponent
          .Builder {
    /**
     * Main screen seed, null until set.
     */
    private MainActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeMainActivityInjector.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        // Example message: the canonical name of MainActivity followed by " must be set".
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // Each build yields a new MainActivitySubcomponentImpl with its own presenter chain.
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity seedInstance) {
      // Rejects null, then keeps the activity.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ModifyNicknameActivity.
   */
  private final class ModifyNicknameActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeModifyNicknameActivityInjector
          .ModifyNicknameActivitySubcomponent.Builder {
    /**
     * Nickname screen seed.
     */
    private ModifyNicknameActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeModifyNicknameActivityInjector
        .ModifyNicknameActivitySubcomponent build() {
      // Guard for an unseeded builder.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ModifyNicknameActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the nickname subcomponent.
      return new ModifyNicknameActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModifyNicknameActivity seedInstance) {
      // Stores the non-null seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ModifyPhoneNumberActivity.
   */
  private final class ModifyPhoneNumberActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector
          .ModifyPhoneNumberActivitySubcomponent.Builder {
    /**
     * Phone-number screen seed.
     */
    private ModifyPhoneNumberActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector
        .ModifyPhoneNumberActivitySubcomponent build() {
      // Throws when the seed is missing.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ModifyPhoneNumberActivity.class.getCanonicalName() + " must be set");
      }
      // Builds a fresh phone-number subcomponent.
      return new ModifyPhoneNumberActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModifyPhoneNumberActivity seedInstance) {
      // Null check, then store.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for PersonalCenterActivity.
   */
  private final class PersonalCenterActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributePersonalCenterActivityInjector
          .PersonalCenterActivitySubcomponent.Builder {
    /**
     * Personal-center screen seed.
     */
    private PersonalCenterActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributePersonalCenterActivityInjector
        .PersonalCenterActivitySubcomponent build() {
      // Missing-seed guard.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PersonalCenterActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a new personal-center subcomponent.
      return new PersonalCenterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalCenterActivity seedInstance) {
      // Rejects null before storing.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ResetPasswordActivity.
   */
  private final class ResetPasswordActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeResetPasswordActivityInjector
          .ResetPasswordActivitySubcomponent.Builder {
    /**
     * Reset-password screen seed.
     */
    private ResetPasswordActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeResetPasswordActivityInjector
        .ResetPasswordActivitySubcomponent build() {
      // Throws if build comes before seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ResetPasswordActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the reset-password subcomponent.
      return new ResetPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ResetPasswordActivity seedInstance) {
      // Stores the seed after the null check.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for RobotDetailActivity.
   */
  private final class RobotDetailActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeRobotDetailActivityInjector
          .RobotDetailActivitySubcomponent.Builder {
    /**
     * Robot-detail screen seed.
     */
    private RobotDetailActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeRobotDetailActivityInjector
        .RobotDetailActivitySubcomponent build() {
      // Missing-seed guard.
      if (seedInstance == null) {
        throw new IllegalStateException(
            RobotDetailActivity.class.getCanonicalName() + " must be set");
      }
      // Builds a fresh robot-detail subcomponent.
      return new RobotDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RobotDetailActivity seedInstance) {
      // Null check, then store.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ScanQrCodeActivity.
   */
  private final class ScanQrCodeActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeScanQrCodeActivityInjector
          .ScanQrCodeActivitySubcomponent.Builder {
    /**
     * QR-scan screen seed.
     */
    private ScanQrCodeActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeScanQrCodeActivityInjector
        .ScanQrCodeActivitySubcomponent build() {
      // Throws when unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ScanQrCodeActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the scan subcomponent.
      return new ScanQrCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScanQrCodeActivity seedInstance) {
      // Rejects null, then keeps the activity.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for CreateVideoInvitationActivity.
   */
  private final class CreateVideoInvitationActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector
          .CreateVideoInvitationActivitySubcomponent.Builder {
    /**
     * Invitation-creation screen seed.
     */
    private CreateVideoInvitationActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector
        .CreateVideoInvitationActivitySubcomponent build() {
      // Missing-seed guard.
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreateVideoInvitationActivity.class.getCanonicalName() + " must be set");
      }
      // Builds a fresh invitation-creation subcomponent.
      return new CreateVideoInvitationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateVideoInvitationActivity seedInstance) {
      // Stores the non-null seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for CallActivity's subcomponent. The call screen's overlay fragment has its own
   * builder further down.
   */
  private final class CallActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeCallActivityInjector.CallActivitySubcomponent
          .Builder {
    /**
     * Call screen seed.
     */
    private CallActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeCallActivityInjector.CallActivitySubcomponent build() {
      if (seedInstance == null) {
        // Throws naming CallActivity when no seed was given.
        throw new IllegalStateException(CallActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the call subcomponent.
      return new CallActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CallActivity seedInstance) {
      // Null check, then store.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for InvitationShareActivity.
   */
  private final class InvitationShareActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeInvitationShareActivityInjector
          .InvitationShareActivitySubcomponent.Builder {
    /**
     * Invitation-share screen seed.
     */
    private InvitationShareActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeInvitationShareActivityInjector
        .InvitationShareActivitySubcomponent build() {
      // Missing-seed guard.
      if (seedInstance == null) {
        throw new IllegalStateException(
            InvitationShareActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the share subcomponent.
      return new InvitationShareActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InvitationShareActivity seedInstance) {
      // Rejects null before storing.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for WelcomeActivity.
   */
  private final class WelcomeActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent
          .Builder {
    /**
     * Welcome screen seed.
     */
    private WelcomeActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent
        build() {
      // Throws if unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      // Builds a fresh welcome subcomponent.
      return new WelcomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity seedInstance) {
      // Stores the non-null seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for InvitationAcceptDetailActivity. Its parent type is nested in
   * ContributeAcceptInvitationByCodeActivityInjector.
   */
  private final class InvitationAcceptDetailActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector
          .InvitationAcceptDetailActivitySubcomponent.Builder {
    /**
     * Seed for the invitation-accept detail screen.
     */
    private InvitationAcceptDetailActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector
        .InvitationAcceptDetailActivitySubcomponent build() {
      // Missing-seed guard.
      if (seedInstance == null) {
        throw new IllegalStateException(
            InvitationAcceptDetailActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the accept-detail subcomponent.
      return new InvitationAcceptDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InvitationAcceptDetailActivity seedInstance) {
      // Null check, then store.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for MiddleActivity, an activity from the base.activity package.
   */
  private final class MiddleActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeMiddleActivityInjector.MiddleActivitySubcomponent
          .Builder {
    /**
     * Middle screen seed.
     */
    private MiddleActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeMiddleActivityInjector.MiddleActivitySubcomponent build() {
      // Throws naming MiddleActivity when unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(MiddleActivity.class.getCanonicalName() + " must be set");
      }
      // Builds the middle subcomponent.
      return new MiddleActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MiddleActivity seedInstance) {
      // Rejects null, then keeps the activity.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ControlActivity.
   */
  private final class ControlActivitySubcomponentBuilder
      extends AllActivitiesModule_ContributeControlActivityInjector.ControlActivitySubcomponent
          .Builder {
    /**
     * Control screen seed.
     */
    private ControlActivity seedInstance;

    @Override
    public AllActivitiesModule_ContributeControlActivityInjector.ControlActivitySubcomponent
        build() {
      // Missing-seed guard.
      if (seedInstance == null) {
        throw new IllegalStateException(ControlActivity.class.getCanonicalName() + " must be set");
      }
      // Builds a fresh control subcomponent.
      return new ControlActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ControlActivity seedInstance) {
      // Stores the non-null seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Per-activity graph for AboutActivity. An AboutModel factory feeds the presenter members
   * injector, which feeds the presenter provider, which feeds the activity members injector.
   */
  private final class AboutActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeAboutActivityInjector.AboutActivitySubcomponent {
    /**
     * Fills an AboutPresenter's model member.
     */
    private MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

    /**
     * Supplies AboutPresenter instances built with the members injector above.
     */
    private Provider<AboutPresenter> aboutPresenterProvider;

    /**
     * Puts a presenter from aboutPresenterProvider into the activity.
     */
    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    /**
     * The builder is passed only to initialize, and all wiring finishes inside the constructor.
     */
    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      // The three assignments must keep this order, because each create call takes the field
      // assigned just before it.
      this.aboutPresenterMembersInjector =
          AboutPresenter_MembersInjector.create(AboutModel_Factory.create());
      this.aboutPresenterProvider =
          AboutPresenter_Factory.create(aboutPresenterMembersInjector);
      // The activity injector is the last link and is what inject uses.
      this.aboutActivityMembersInjector =
          AboutActivity_MembersInjector.create(aboutPresenterProvider);
    }

    @Override
    public void inject(AboutActivity activity) {
      // Runs once per AboutActivity instance, right after build, when dagger.android injects it.
      aboutActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for FillVerifiCodeForPasswordActivity. Its presenter depends on
   * PersonalInfoModel alone.
   */
  private final class FillVerifiCodeForPasswordActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeFillVerifiCodeActivityInjector
          .FillVerifiCodeForPasswordActivitySubcomponent {
    /**
     * Fills the password-code presenter's model member.
     */
    private MembersInjector<FillVerifiCodeForPasswordPresenter>
        fillVerifiCodeForPasswordPresenterMembersInjector;

    /**
     * Supplies password-code presenters through the members injector above.
     */
    private Provider<FillVerifiCodeForPasswordPresenter> fillVerifiCodeForPasswordPresenterProvider;

    /**
     * Injects the activity's presenter from the provider above.
     */
    private MembersInjector<FillVerifiCodeForPasswordActivity>
        fillVerifiCodeForPasswordActivityMembersInjector;

    /**
     * Constructor only delegates to initialize.
     */
    private FillVerifiCodeForPasswordActivitySubcomponentImpl(
        FillVerifiCodeForPasswordActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FillVerifiCodeForPasswordActivitySubcomponentBuilder builder) {
      // PersonalInfoModel is the single model handed to this presenter.
      this.fillVerifiCodeForPasswordPresenterMembersInjector =
          FillVerifiCodeForPasswordPresenter_MembersInjector.create(
              PersonalInfoModel_Factory.create());
      // Built from the members injector, so it must come after the assignment above.
      this.fillVerifiCodeForPasswordPresenterProvider =
          FillVerifiCodeForPasswordPresenter_Factory.create(
              fillVerifiCodeForPasswordPresenterMembersInjector);
      // Final link, used by inject below.
      this.fillVerifiCodeForPasswordActivityMembersInjector =
          FillVerifiCodeForPasswordActivity_MembersInjector.create(
              fillVerifiCodeForPasswordPresenterProvider);
    }

    @Override
    public void inject(FillVerifiCodeForPasswordActivity activity) {
      // Fills the password-code activity's presenter field.
      fillVerifiCodeForPasswordActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for FillVideoCodeActivity. Its presenter works with VideoInvitationModel.
   */
  private final class FillVideoCodeActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeFillVideoCodeActivityInjector
          .FillVideoCodeActivitySubcomponent {
    /**
     * Fills the video-code presenter's model member.
     */
    private MembersInjector<FillVideoCodePresenter>
        fillVideoCodePresenterMembersInjector;

    /**
     * Supplies video-code presenters.
     */
    private Provider<FillVideoCodePresenter> fillVideoCodePresenterProvider;

    /**
     * Injects the video-code activity from the provider above.
     */
    private MembersInjector<FillVideoCodeActivity>
        fillVideoCodeActivityMembersInjector;

    private FillVideoCodeActivitySubcomponentImpl(
        FillVideoCodeActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FillVideoCodeActivitySubcomponentBuilder builder) {
      // VideoInvitationModel is shared in kind with the main, robot-detail, invitation and middle
      // presenters, though each chain calls its factory's create separately.
      this.fillVideoCodePresenterMembersInjector =
          FillVideoCodePresenter_MembersInjector.create(
              VideoInvitationModel_Factory.create());
      // Must follow the members injector assignment it reads.
      this.fillVideoCodePresenterProvider =
          FillVideoCodePresenter_Factory.create(
              fillVideoCodePresenterMembersInjector);
      // Last link in the chain.
      this.fillVideoCodeActivityMembersInjector =
          FillVideoCodeActivity_MembersInjector.create(
              fillVideoCodePresenterProvider);
    }

    @Override
    public void inject(FillVideoCodeActivity activity) {
      // Fills the video-code activity's presenter.
      fillVideoCodeActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for FillVerifiCodeForLoginActivity. Its presenter depends on LoginModel.
   */
  private final class FillVerifiCodeForLoginActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeFillVerifiCodeForLoginActivityInjector
          .FillVerifiCodeForLoginActivitySubcomponent {
    /**
     * Fills the login-code presenter's model member.
     */
    private MembersInjector<FillVerifiCodeForLoginPresenter>
        fillVerifiCodeForLoginPresenterMembersInjector;

    /**
     * Supplies login-code presenters.
     */
    private Provider<FillVerifiCodeForLoginPresenter> fillVerifiCodeForLoginPresenterProvider;

    /**
     * Injects the login-code activity.
     */
    private MembersInjector<FillVerifiCodeForLoginActivity>
        fillVerifiCodeForLoginActivityMembersInjector;

    private FillVerifiCodeForLoginActivitySubcomponentImpl(
        FillVerifiCodeForLoginActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FillVerifiCodeForLoginActivitySubcomponentBuilder builder) {
      // LoginModel is the only model passed here.
      this.fillVerifiCodeForLoginPresenterMembersInjector =
          FillVerifiCodeForLoginPresenter_MembersInjector.create(
              LoginModel_Factory.create());
      // Reads the members injector assigned above.
      this.fillVerifiCodeForLoginPresenterProvider =
          FillVerifiCodeForLoginPresenter_Factory.create(
              fillVerifiCodeForLoginPresenterMembersInjector);
      // Final link for inject.
      this.fillVerifiCodeForLoginActivityMembersInjector =
          FillVerifiCodeForLoginActivity_MembersInjector.create(
              fillVerifiCodeForLoginPresenterProvider);
    }

    @Override
    public void inject(FillVerifiCodeForLoginActivity activity) {
      // Fills the login-code activity's presenter field.
      fillVerifiCodeForLoginActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for FillVerifiCodeForPhoneNumActivity. Its presenter takes two models.
   */
  private final class FillVerifiCodeForPhoneNumActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeFillVerifiCodeForPhoneNumActivityInjector
          .FillVerifiCodeForPhoneNumActivitySubcomponent {
    /**
     * Fills both model members of the phone-number-code presenter.
     */
    private MembersInjector<FillVerifiCodeForPhoneNumPresenter>
        fillVerifiCodeForPhoneNumPresenterMembersInjector;

    /**
     * Supplies phone-number-code presenters.
     */
    private Provider<FillVerifiCodeForPhoneNumPresenter>
        fillVerifiCodeForPhoneNumPresenterProvider;

    /**
     * Injects the phone-number-code activity.
     */
    private MembersInjector<FillVerifiCodeForPhoneNumActivity>
        fillVerifiCodeForPhoneNumActivityMembersInjector;

    private FillVerifiCodeForPhoneNumActivitySubcomponentImpl(
        FillVerifiCodeForPhoneNumActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FillVerifiCodeForPhoneNumActivitySubcomponentBuilder builder) {
      // Arguments are PersonalInfoModel then LoginModel, following the parameter order of this
      // create method.
      this.fillVerifiCodeForPhoneNumPresenterMembersInjector =
          FillVerifiCodeForPhoneNumPresenter_MembersInjector.create(
              PersonalInfoModel_Factory.create(), LoginModel_Factory.create());
      // Needs the members injector from the previous step.
      this.fillVerifiCodeForPhoneNumPresenterProvider =
          FillVerifiCodeForPhoneNumPresenter_Factory.create(
              fillVerifiCodeForPhoneNumPresenterMembersInjector);
      // Last link, used by inject.
      this.fillVerifiCodeForPhoneNumActivityMembersInjector =
          FillVerifiCodeForPhoneNumActivity_MembersInjector.create(
              fillVerifiCodeForPhoneNumPresenterProvider);
    }

    @Override
    public void inject(FillVerifiCodeForPhoneNumActivity activity) {
      // Fills the phone-number-code activity's presenter.
      fillVerifiCodeForPhoneNumActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for FirstSetPersonalInfoActivity. Its presenter depends on
   * PersonalInfoModel.
   */
  private final class FirstSetPersonalInfoActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeFirstSetPersonalInfoActivityInjector
          .FirstSetPersonalInfoActivitySubcomponent {
    /**
     * Fills the first-setup presenter's model member.
     */
    private MembersInjector<FirstSetPersonalInfoPresenter>
        firstSetPersonalInfoPresenterMembersInjector;

    /**
     * Supplies first-setup presenters.
     */
    private Provider<FirstSetPersonalInfoPresenter> firstSetPersonalInfoPresenterProvider;

    /**
     * Injects the first-setup activity.
     */
    private MembersInjector<FirstSetPersonalInfoActivity>
        firstSetPersonalInfoActivityMembersInjector;

    private FirstSetPersonalInfoActivitySubcomponentImpl(
        FirstSetPersonalInfoActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FirstSetPersonalInfoActivitySubcomponentBuilder builder) {
      // PersonalInfoModel is the single model here.
      this.firstSetPersonalInfoPresenterMembersInjector =
          FirstSetPersonalInfoPresenter_MembersInjector.create(
              PersonalInfoModel_Factory.create());
      // Built on the members injector above.
      this.firstSetPersonalInfoPresenterProvider =
          FirstSetPersonalInfoPresenter_Factory.create(
              firstSetPersonalInfoPresenterMembersInjector);
      // Final link for inject.
      this.firstSetPersonalInfoActivityMembersInjector =
          FirstSetPersonalInfoActivity_MembersInjector.create(
              firstSetPersonalInfoPresenterProvider);
    }

    @Override
    public void inject(FirstSetPersonalInfoActivity activity) {
      // Fills the first-setup activity's presenter.
      firstSetPersonalInfoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for LoginWithPasswordActivity. Its presenter uses both LoginModel and
   * PersonalInfoModel.
   */
  private final class LoginWithPasswordActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector
          .LoginWithPasswordActivitySubcomponent {
    /**
     * Fills the password-login presenter's two model members.
     */
    private MembersInjector<LoginWithPasswordPresenter> loginWithPasswordPresenterMembersInjector;

    /**
     * Supplies password-login presenters.
     */
    private Provider<LoginWithPasswordPresenter> loginWithPasswordPresenterProvider;

    /**
     * Injects the password-login activity.
     */
    private MembersInjector<LoginWithPasswordActivity> loginWithPasswordActivityMembersInjector;

    private LoginWithPasswordActivitySubcomponentImpl(
        LoginWithPasswordActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginWithPasswordActivitySubcomponentBuilder builder) {
      // The order here is LoginModel then PersonalInfoModel, the reverse of the phone-number-code
      // presenter, because each create follows its own parameter order.
      this.loginWithPasswordPresenterMembersInjector =
          LoginWithPasswordPresenter_MembersInjector.create(
              LoginModel_Factory.create(),
              PersonalInfoModel_Factory.create());
      // Reads the members injector assigned just above.
      this.loginWithPasswordPresenterProvider =
          LoginWithPasswordPresenter_Factory.create(loginWithPasswordPresenterMembersInjector);
      // Last link in the chain.
      this.loginWithPasswordActivityMembersInjector =
          LoginWithPasswordActivity_MembersInjector.create(loginWithPasswordPresenterProvider);
    }

    @Override
    public void inject(LoginWithPasswordActivity activity) {
      // Fills the password-login activity's presenter.
      loginWithPasswordActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for LoginWithVerifiCodeActivity. Its presenter depends on LoginModel.
   */
  private final class LoginWithVerifiCodeActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeLoginWithVerifiCodeActivityInjector
          .LoginWithVerifiCodeActivitySubcomponent {
    /**
     * Fills the code-login presenter's model member.
     */
    private MembersInjector<LoginWithVerifiCodePresenter>
        loginWithVerifiCodePresenterMembersInjector;

    /**
     * Supplies code-login presenters.
     */
    private Provider<LoginWithVerifiCodePresenter> loginWithVerifiCodePresenterProvider;

    /**
     * Injects the code-login activity.
     */
    private MembersInjector<LoginWithVerifiCodeActivity> loginWithVerifiCodeActivityMembersInjector;

    private LoginWithVerifiCodeActivitySubcomponentImpl(
        LoginWithVerifiCodeActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginWithVerifiCodeActivitySubcomponentBuilder builder) {
      // LoginModel is the only model passed.
      this.loginWithVerifiCodePresenterMembersInjector =
          LoginWithVerifiCodePresenter_MembersInjector.create(LoginModel_Factory.create());
      // Needs the members injector from the previous line.
      this.loginWithVerifiCodePresenterProvider =
          LoginWithVerifiCodePresenter_Factory.create(loginWithVerifiCodePresenterMembersInjector);
      // Final link, used by inject.
      this.loginWithVerifiCodeActivityMembersInjector =
          LoginWithVerifiCodeActivity_MembersInjector.create(
              loginWithVerifiCodePresenterProvider);
    }

    @Override
    public void inject(LoginWithVerifiCodeActivity activity) {
      // Fills the code-login activity's presenter.
      loginWithVerifiCodeActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for MainActivity. Its presenter gets MainModel and VideoInvitationModel.
   */
  private final class MainActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeMainActivityInjector.MainActivitySubcomponent {
    /**
     * Fills the main presenter's two model members.
     */
    private MembersInjector<MainPresenter> mainPresenterMembersInjector;

    /**
     * Supplies main presenters.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Injects the main activity.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Arguments are MainModel then VideoInvitationModel, in this create method's parameter
      // order.
      this.mainPresenterMembersInjector =
          MainPresenter_MembersInjector.create(
              MainModel_Factory.create(), 
              VideoInvitationModel_Factory.create());
      // Built from the members injector above.
      this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);
      // Last link, used by inject.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(mainPresenterProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      // Fills MainActivity's presenter field.
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for ModifyNicknameActivity. Its presenter takes PersonalInfoModel and
   * LoginModel.
   */
  private final class ModifyNicknameActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeModifyNicknameActivityInjector
          .ModifyNicknameActivitySubcomponent {
    /**
     * Fills the nickname presenter's two model members.
     */
    private MembersInjector<ModifyNicknamePresenter> modifyNicknamePresenterMembersInjector;

    /**
     * Supplies nickname presenters.
     */
    private Provider<ModifyNicknamePresenter> modifyNicknamePresenterProvider;

    /**
     * Injects the nickname activity.
     */
    private MembersInjector<ModifyNicknameActivity> modifyNicknameActivityMembersInjector;

    private ModifyNicknameActivitySubcomponentImpl(
        ModifyNicknameActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ModifyNicknameActivitySubcomponentBuilder builder) {
      // PersonalInfoModel comes first and LoginModel second, matching the parameter order.
      this.modifyNicknamePresenterMembersInjector =
          ModifyNicknamePresenter_MembersInjector.create(
              PersonalInfoModel_Factory.create(), 
              LoginModel_Factory.create());
      // Reads the members injector assigned above.
      this.modifyNicknamePresenterProvider =
          ModifyNicknamePresenter_Factory.create(modifyNicknamePresenterMembersInjector);
      // Final link in the chain.
      this.modifyNicknameActivityMembersInjector =
          ModifyNicknameActivity_MembersInjector.create(modifyNicknamePresenterProvider);
    }

    @Override
    public void inject(ModifyNicknameActivity activity) {
      // Fills the nickname activity's presenter.
      modifyNicknameActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for ModifyPhoneNumberActivity. Its presenter depends only on
   * PersonalInfoModel.
   */
  private final class ModifyPhoneNumberActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeModifyPhoneNumberActivityInjector
          .ModifyPhoneNumberActivitySubcomponent {
    /**
     * Fills the phone-number presenter's model member.
     */
    private MembersInjector<ModifyPhoneNumberPresenter> modifyPhoneNumberPresenterMembersInjector;

    /**
     * Supplies phone-number presenters.
     */
    private Provider<ModifyPhoneNumberPresenter> modifyPhoneNumberPresenterProvider;

    /**
     * Injects the phone-number activity.
     */
    private MembersInjector<ModifyPhoneNumberActivity> modifyPhoneNumberActivityMembersInjector;

    private ModifyPhoneNumberActivitySubcomponentImpl(
        ModifyPhoneNumberActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ModifyPhoneNumberActivitySubcomponentBuilder builder) {
      // PersonalInfoModel is the single model, unlike the phone-number-code presenter, which also
      // takes LoginModel.
      this.modifyPhoneNumberPresenterMembersInjector =
          ModifyPhoneNumberPresenter_MembersInjector.create(
              PersonalInfoModel_Factory.create());
      // Built on the members injector above.
      this.modifyPhoneNumberPresenterProvider =
          ModifyPhoneNumberPresenter_Factory.create(modifyPhoneNumberPresenterMembersInjector);
      // Last link, used by inject.
      this.modifyPhoneNumberActivityMembersInjector =
          ModifyPhoneNumberActivity_MembersInjector.create(modifyPhoneNumberPresenterProvider);
    }

    @Override
    public void inject(ModifyPhoneNumberActivity activity) {
      // Fills the phone-number activity's presenter.
      modifyPhoneNumberActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for PersonalCenterActivity. Its presenter depends on PersonalInfoModel.
   */
  private final class PersonalCenterActivitySubcomponentImpl
      implements AllActivitiesModule_ContributePersonalCenterActivityInjector
          .PersonalCenterActivitySubcomponent {
    /**
     * Fills the personal-center presenter's model member.
     */
    private MembersInjector<PersonalCenterPresenter> personalCenterPresenterMembersInjector;

    /**
     * Supplies personal-center presenters.
     */
    private Provider<PersonalCenterPresenter> personalCenterPresenterProvider;

    /**
     * Injects the personal-center activity.
     */
    private MembersInjector<PersonalCenterActivity> personalCenterActivityMembersInjector;

    private PersonalCenterActivitySubcomponentImpl(
        PersonalCenterActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PersonalCenterActivitySubcomponentBuilder builder) {
      // PersonalInfoModel is the only model here.
      this.personalCenterPresenterMembersInjector =
          PersonalCenterPresenter_MembersInjector.create(PersonalInfoModel_Factory.create());
      // Needs the members injector from the previous step.
      this.personalCenterPresenterProvider =
          PersonalCenterPresenter_Factory.create(personalCenterPresenterMembersInjector);
      // Final link for inject.
      this.personalCenterActivityMembersInjector =
          PersonalCenterActivity_MembersInjector.create(personalCenterPresenterProvider);
    }

    @Override
    public void inject(PersonalCenterActivity activity) {
      // Fills the personal-center activity's presenter.
      personalCenterActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for ResetPasswordActivity. Its presenter takes PersonalInfoModel and
   * LoginModel.
   */
  private final class ResetPasswordActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeResetPasswordActivityInjector
          .ResetPasswordActivitySubcomponent {
    /**
     * Fills the reset-password presenter's two model members.
     */
    private MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;

    /**
     * Supplies reset-password presenters.
     */
    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

    /**
     * Injects the reset-password activity.
     */
    private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

    private ResetPasswordActivitySubcomponentImpl(
        ResetPasswordActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasswordActivitySubcomponentBuilder builder) {
      // PersonalInfoModel first, LoginModel second, as this create method's parameters expect.
      this.resetPasswordPresenterMembersInjector =
          ResetPasswordPresenter_MembersInjector.create(
              PersonalInfoModel_Factory.create(), 
              LoginModel_Factory.create());
      // Reads the members injector above.
      this.resetPasswordPresenterProvider =
          ResetPasswordPresenter_Factory.create(resetPasswordPresenterMembersInjector);
      // Last link in the chain.
      this.resetPasswordActivityMembersInjector =
          ResetPasswordActivity_MembersInjector.create(resetPasswordPresenterProvider);
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      // Fills the reset-password activity's presenter.
      resetPasswordActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for RobotDetailActivity. Its presenter depends on VideoInvitationModel.
   */
  private final class RobotDetailActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeRobotDetailActivityInjector
          .RobotDetailActivitySubcomponent {
    /**
     * Fills the robot-detail presenter's model member.
     */
    private MembersInjector<RobotDetailPresenter> robotDetailPresenterMembersInjector;

    /**
     * Supplies robot-detail presenters.
     */
    private Provider<RobotDetailPresenter> robotDetailPresenterProvider;

    /**
     * Injects the robot-detail activity.
     */
    private MembersInjector<RobotDetailActivity> robotDetailActivityMembersInjector;

    private RobotDetailActivitySubcomponentImpl(RobotDetailActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RobotDetailActivitySubcomponentBuilder builder) {
      // VideoInvitationModel is the single model passed.
      this.robotDetailPresenterMembersInjector =
          RobotDetailPresenter_MembersInjector.create(VideoInvitationModel_Factory.create());
      // Built on the members injector above.
      this.robotDetailPresenterProvider =
          RobotDetailPresenter_Factory.create(robotDetailPresenterMembersInjector);
      // Final link, used by inject.
      this.robotDetailActivityMembersInjector =
          RobotDetailActivity_MembersInjector.create(robotDetailPresenterProvider);
    }

    @Override
    public void inject(RobotDetailActivity activity) {
      // Fills the robot-detail activity's presenter.
      robotDetailActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for ScanQrCodeActivity. Its presenter depends on ScanQrcodeModel.
   */
  private final class ScanQrCodeActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeScanQrCodeActivityInjector
          .ScanQrCodeActivitySubcomponent {
    /**
     * Fills the scan presenter's model member.
     */
    private MembersInjector<ScanQrCodePresenter> scanQrCodePresenterMembersInjector;

    /**
     * Supplies scan presenters.
     */
    private Provider<ScanQrCodePresenter> scanQrCodePresenterProvider;

    /**
     * Injects the scan activity.
     */
    private MembersInjector<ScanQrCodeActivity> scanQrCodeActivityMembersInjector;

    private ScanQrCodeActivitySubcomponentImpl(ScanQrCodeActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ScanQrCodeActivitySubcomponentBuilder builder) {
      // The model factory is ScanQrcodeModel_Factory, with a lower-case c, unlike the presenter
      // and activity names.
      this.scanQrCodePresenterMembersInjector =
          ScanQrCodePresenter_MembersInjector.create(ScanQrcodeModel_Factory.create());
      // Needs the members injector from the previous line.
      this.scanQrCodePresenterProvider =
          ScanQrCodePresenter_Factory.create(scanQrCodePresenterMembersInjector);
      // Last link in the chain.
      this.scanQrCodeActivityMembersInjector =
          ScanQrCodeActivity_MembersInjector.create(scanQrCodePresenterProvider);
    }

    @Override
    public void inject(ScanQrCodeActivity activity) {
      // Fills the scan activity's presenter.
      scanQrCodeActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for CreateVideoInvitationActivity. Its presenter depends on
   * VideoInvitationModel.
   */
  private final class CreateVideoInvitationActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector
          .CreateVideoInvitationActivitySubcomponent {
    /**
     * Fills the invitation-creation presenter's model member.
     */
    private MembersInjector<CreateVideoInvitationPresenter>
        createVideoInvitationPresenterMembersInjector;

    /**
     * Supplies invitation-creation presenters.
     */
    private Provider<CreateVideoInvitationPresenter> createVideoInvitationPresenterProvider;

    /**
     * Injects the invitation-creation activity.
     */
    private MembersInjector<CreateVideoInvitationActivity>
        createVideoInvitationActivityMembersInjector;

    private CreateVideoInvitationActivitySubcomponentImpl(
        CreateVideoInvitationActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateVideoInvitationActivitySubcomponentBuilder builder) {
      // VideoInvitationModel is the only model here.
      this.createVideoInvitationPresenterMembersInjector =
          CreateVideoInvitationPresenter_MembersInjector.create(VideoInvitationModel_Factory.create());
      // Reads the members injector above.
      this.createVideoInvitationPresenterProvider =
          CreateVideoInvitationPresenter_Factory.create(createVideoInvitationPresenterMembersInjector);
      // Final link, used by inject.
      this.createVideoInvitationActivityMembersInjector =
          CreateVideoInvitationActivity_MembersInjector.create(createVideoInvitationPresenterProvider);
    }

    @Override
    public void inject(CreateVideoInvitationActivity activity) {
      // Fills the invitation-creation activity's presenter.
      createVideoInvitationActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for CallActivity. Its presenter depends on CallModel, while the overlay
   * fragment gets CallOverLayerModel through its own subcomponent.
   */
  private final class CallActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeCallActivityInjector.CallActivitySubcomponent {
    /**
     * Fills the call presenter's model member.
     */
    private MembersInjector<CallPresenter> callPresenterMembersInjector;

    /**
     * Supplies call presenters.
     */
    private Provider<CallPresenter> callPresenterProvider;

    /**
     * Injects the call activity.
     */
    private MembersInjector<CallActivity> callActivityMembersInjector;

    private CallActivitySubcomponentImpl(CallActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CallActivitySubcomponentBuilder builder) {
      // CallModel is the single model passed.
      this.callPresenterMembersInjector =
          CallPresenter_MembersInjector.create(CallModel_Factory.create());
      // Built from the members injector above.
      this.callPresenterProvider = CallPresenter_Factory.create(callPresenterMembersInjector);
      // Last link, used by inject.
      this.callActivityMembersInjector =
          CallActivity_MembersInjector.create(callPresenterProvider);
    }

    @Override
    public void inject(CallActivity activity) {
      // Fills CallActivity's presenter field.
      callActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for InvitationShareActivity. Its presenter depends on VideoInvitationModel.
   */
  private final class InvitationShareActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeInvitationShareActivityInjector
          .InvitationShareActivitySubcomponent {
    /**
     * Fills the share presenter's model member.
     */
    private MembersInjector<InvitationSharePresenter> invitationSharePresenterMembersInjector;

    /**
     * Supplies share presenters.
     */
    private Provider<InvitationSharePresenter> invitationSharePresenterProvider;

    /**
     * Injects the share activity.
     */
    private MembersInjector<InvitationShareActivity> invitationShareActivityMembersInjector;

    private InvitationShareActivitySubcomponentImpl(
        InvitationShareActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InvitationShareActivitySubcomponentBuilder builder) {
      // VideoInvitationModel is the only model.
      this.invitationSharePresenterMembersInjector =
          InvitationSharePresenter_MembersInjector.create(VideoInvitationModel_Factory.create());
      // Needs the members injector from the previous step.
      this.invitationSharePresenterProvider =
          InvitationSharePresenter_Factory.create(invitationSharePresenterMembersInjector);
      // Final link in the chain.
      this.invitationShareActivityMembersInjector =
          InvitationShareActivity_MembersInjector.create(invitationSharePresenterProvider);
    }

    @Override
    public void inject(InvitationShareActivity activity) {
      // Fills the share activity's presenter.
      invitationShareActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for WelcomeActivity. Its presenter depends on LoginModel.
   */
  private final class WelcomeActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent {
    /**
     * Fills the welcome presenter's model member.
     */
    private MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

    /**
     * Supplies welcome presenters.
     */
    private Provider<WelcomePresenter> welcomePresenterProvider;

    /**
     * Injects the welcome activity.
     */
    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

    private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    private void initialize(final WelcomeActivitySubcomponentBuilder builder) {
      // LoginModel is the single model passed.
      this.welcomePresenterMembersInjector =
          WelcomePresenter_MembersInjector.create(LoginModel_Factory.create());
      // Reads the members injector above.
      this.welcomePresenterProvider = WelcomePresenter_Factory.create(welcomePresenterMembersInjector);
      // Last link, used by inject.
      this.welcomeActivityMembersInjector =
          WelcomeActivity_MembersInjector.create(welcomePresenterProvider);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      // Fills WelcomeActivity's presenter field.
      welcomeActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for InvitationAcceptDetailActivity. Its presenter depends on
   * VideoInvitationModel.
   */
  private final class InvitationAcceptDetailActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector
          .InvitationAcceptDetailActivitySubcomponent {
    /**
     * Fills the accept-detail presenter's model member.
     */
    private MembersInjector<InvitationAcceptDetailPresenter> invitationAcceptDetailPresenterMembersInjector;

    /**
     * Supplies accept-detail presenters.
     */
    private Provider<InvitationAcceptDetailPresenter> invitationAcceptDetailPresenterProvider;

    /**
     * Injects the accept-detail activity.
     */
    private MembersInjector<InvitationAcceptDetailActivity> invitationAcceptDetailActivityMembersInjector;

    private InvitationAcceptDetailActivitySubcomponentImpl(
        InvitationAcceptDetailActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InvitationAcceptDetailActivitySubcomponentBuilder builder) {
      // VideoInvitationModel is the only model here.
      this.invitationAcceptDetailPresenterMembersInjector =
          InvitationAcceptDetailPresenter_MembersInjector.create(VideoInvitationModel_Factory.create());
      // Built on the members injector above.
      this.invitationAcceptDetailPresenterProvider =
          InvitationAcceptDetailPresenter_Factory.create(invitationAcceptDetailPresenterMembersInjector);
      // Final link for inject.
      this.invitationAcceptDetailActivityMembersInjector =
          InvitationAcceptDetailActivity_MembersInjector.create(invitationAcceptDetailPresenterProvider);
    }

    @Override
    public void inject(InvitationAcceptDetailActivity activity) {
      // Fills the accept-detail activity's presenter.
      invitationAcceptDetailActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for MiddleActivity. Its presenter depends on VideoInvitationModel.
   */
  private final class MiddleActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeMiddleActivityInjector.MiddleActivitySubcomponent {
    /**
     * Fills the middle presenter's model member.
     */
    private MembersInjector<MiddlePresenter> middlePresenterMembersInjector;

    /**
     * Supplies middle presenters.
     */
    private Provider<MiddlePresenter> middlePresenterProvider;

    /**
     * Injects the middle activity.
     */
    private MembersInjector<MiddleActivity> middleActivityMembersInjector;

    private MiddleActivitySubcomponentImpl(MiddleActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    private void initialize(final MiddleActivitySubcomponentBuilder builder) {
      // VideoInvitationModel is the single model passed.
      this.middlePresenterMembersInjector =
          MiddlePresenter_MembersInjector.create(VideoInvitationModel_Factory.create());
      // Needs the members injector from the previous line.
      this.middlePresenterProvider = MiddlePresenter_Factory.create(middlePresenterMembersInjector);
      // Last link, used by inject.
      this.middleActivityMembersInjector =
          MiddleActivity_MembersInjector.create(middlePresenterProvider);
    }

    @Override
    public void inject(MiddleActivity activity) {
      // Fills MiddleActivity's presenter field.
      middleActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-activity graph for ControlActivity. Its presenter gets MainModel and RobotInfoModel.
   */
  private final class ControlActivitySubcomponentImpl
      implements AllActivitiesModule_ContributeControlActivityInjector.ControlActivitySubcomponent {
    /**
     * Fills the control presenter's two model members.
     */
    private MembersInjector<ControlPresenter> controlPresenterMembersInjector;

    /**
     * Supplies control presenters.
     */
    private Provider<ControlPresenter> controlPresenterProvider;

    /**
     * Injects the control activity.
     */
    private MembersInjector<ControlActivity> controlActivityMembersInjector;

    private ControlActivitySubcomponentImpl(ControlActivitySubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ControlActivitySubcomponentBuilder builder) {
      // MainModel first, RobotInfoModel second, following this create method's parameter order.
      // RobotInfoModel is used by no other presenter here.
      this.controlPresenterMembersInjector =
          ControlPresenter_MembersInjector.create(
              MainModel_Factory.create(),
              RobotInfoModel_Factory.create());
      // Reads the members injector above.
      this.controlPresenterProvider =
          ControlPresenter_Factory.create(controlPresenterMembersInjector);
      // Final link in the chain.
      this.controlActivityMembersInjector =
          ControlActivity_MembersInjector.create(controlPresenterProvider);
    }

    @Override
    public void inject(ControlActivity activity) {
      // Fills ControlActivity's presenter field.
      controlActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for the fragment side's only subcomponent. It follows the same seed-then-build
   * contract as the activity builders, but its seed is a CallOverLayerFragment.
   */
  private final class CallOverLayerFragmentSubcomponentBuilder
      extends AllFragmentsModule_ContributeCallOverLayerFragmentInjector
          .CallOverLayerFragmentSubcomponent.Builder {
    /**
     * Fragment seed, null until seedInstance runs.
     */
    private CallOverLayerFragment seedInstance;

    /**
     * Returns a new fragment subcomponent on each call, without clearing the seed.
     */
    @Override
    public AllFragmentsModule_ContributeCallOverLayerFragmentInjector
        .CallOverLayerFragmentSubcomponent build() {
      if (seedInstance == null) {
        // For example, an unseeded build throws with the canonical name of CallOverLayerFragment
        // followed by " must be set".
        throw new IllegalStateException(
            CallOverLayerFragment.class.getCanonicalName() + " must be set");
      }
      // The subcomponent builds its presenter chain in its constructor.
      return new CallOverLayerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CallOverLayerFragment seedInstance) {
      // Rejects a null fragment with NullPointerException, then stores it.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Per-fragment graph for CallOverLayerFragment. A CallOverLayerModel factory feeds the presenter
   * members injector, then the presenter provider, then the fragment members injector.
   */
  private final class CallOverLayerFragmentSubcomponentImpl
      implements AllFragmentsModule_ContributeCallOverLayerFragmentInjector
          .CallOverLayerFragmentSubcomponent {
    /**
     * Fills the overlay presenter's model member.
     */
    private MembersInjector<CallOverLayerPresenter> callOverLayerPresenterMembersInjector;

    /**
     * Supplies overlay presenters built with the members injector above.
     */
    private Provider<CallOverLayerPresenter> callOverLayerPresenterProvider;

    /**
     * Injects the overlay fragment's presenter from the provider above.
     */
    private MembersInjector<CallOverLayerFragment> callOverLayerFragmentMembersInjector;

    /**
     * Constructor only delegates to initialize.
     */
    private CallOverLayerFragmentSubcomponentImpl(
        CallOverLayerFragmentSubcomponentBuilder builder) {


      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CallOverLayerFragmentSubcomponentBuilder builder) {
      // CallOverLayerModel is the single model passed.
      this.callOverLayerPresenterMembersInjector =
          CallOverLayerPresenter_MembersInjector.create(CallOverLayerModel_Factory.create());
      // Must follow the members injector assignment it reads.
      this.callOverLayerPresenterProvider =
          CallOverLayerPresenter_Factory.create(callOverLayerPresenterMembersInjector);
      // Last link, used by inject.
      this.callOverLayerFragmentMembersInjector =
          CallOverLayerFragment_MembersInjector.create(callOverLayerPresenterProvider);
    }

    @Override
    public void inject(CallOverLayerFragment fragment) {
      // Runs when dagger.android injects a CallOverLayerFragment, once per fragment instance.
      callOverLayerFragmentMembersInjector.injectMembers(fragment);
    }
  }
}
