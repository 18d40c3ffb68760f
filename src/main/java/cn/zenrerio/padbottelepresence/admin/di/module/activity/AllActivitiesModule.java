/*
 * Registers each activity of the admin app for injection through dagger.android. Every abstract
 * method names one activity type, and a companion module declares a @PerActivity subcomponent for
 * that type and binds its builder into the injector factory map under the activity's class. When
 * an activity is injected, the map is looked up by the activity's class. The builder found there
 * builds a fresh subcomponent, which then fills the activity's fields. An activity with no method
 * here has no map entry, so dagger.android finds no factory when it tries to inject it.
 */
package cn.zenrerio.padbottelepresence.admin.di.module.activity;

import cn.zenrerio.padbotlib.di.scope.PerActivity;
import cn.zenrerio.padbottelepresence.admin.base.activity.MiddleActivity;
import cn.zenrerio.padbottelepresence.admin.ui.AboutActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CallActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ControlActivity;
import cn.zenrerio.padbottelepresence.admin.ui.CreateVideoInvitationActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForLoginActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVerifiCodeForPhoneNumActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FillVideoCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.FirstSetPersonalInfoActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationShareActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.LoginWithVerifiCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyNicknameActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ModifyPhoneNumberActivity;
import cn.zenrerio.padbottelepresence.admin.ui.PersonalCenterActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ResetPasswordActivity;
import cn.zenrerio.padbottelepresence.admin.ui.RobotDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 使用dagger android的工具类，用contributeAndroidInjector来产生对应每个activity的subcomponent。
 * 这个类要配合{@link AllActivitiesModule_ContributeMainActivityInjector}等类使用。
 * 核心原理就是通过@Binds和@IntoMap给每个ActivityInjector指定key，并放入map中。
 *
 */
@Module
public abstract class AllActivitiesModule {

    /**
     * The return type becomes the map key, so each activity type may be returned by one method
     * only. A second method with the same type would clash on the key and stop the graph from
     * being built.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract MainActivity contributeMainActivityInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract RobotDetailActivity contributeRobotDetailActivityInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract FirstSetPersonalInfoActivity contributeFirstSetPersonalInfoActivityInjector();

    /**
     * Follows the same one-method-per-activity pattern as the entries above.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract WelcomeActivity contributeWelcomeActivityInjector();

    /**
     * Backs the AllActivitiesModule_ContributeAboutActivityInjector module shown below.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract AboutActivity contributeAboutActivityInjector();

    /**
     * Registered like the other activities.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract ScanQrCodeActivity contributeScanQrCodeActivityInjector();

    /**
     * MiddleActivity comes from the base.activity package rather than ui, but it is registered in
     * the same way.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract MiddleActivity contributeMiddleActivityInjector();

    /**
     * The companion module's name follows this method's name, so FillVerifiCodeForPasswordActivity
     * is served by AllActivitiesModule_ContributeFillVerifiCodeActivityInjector.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract FillVerifiCodeForPasswordActivity contributeFillVerifiCodeActivityInjector();

    /**
     * Registered under LoginWithVerifiCodeActivity's own class.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract LoginWithVerifiCodeActivity contributeLoginWithVerifiCodeActivityInjector();

    /**
     * The companion module takes this method's spelling as it stands, so it is
     * AllActivitiesModule_ContributeLoginWithPasswordActivitytInjector.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract LoginWithPasswordActivity contributeLoginWithPasswordActivitytInjector();

    /**
     * Backs AllActivitiesModule_ContributeControlActivityInjector.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract ControlActivity contributeControlActivityInjector();

    /**
     * Backs AllActivitiesModule_ContributeCallActivityInjector.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract CallActivity contributeCallActivityInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract PersonalCenterActivity contributePersonalCenterActivityInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract FillVideoCodeActivity contributeFillVideoCodeActivityInjector();

    /**
     * The login verification-code screen has its own class key, separate from the password and
     * phone-number variants.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract FillVerifiCodeForLoginActivity contributeFillVerifiCodeForLoginActivityInjector();

    /**
     * Keyed by FillVerifiCodeForPhoneNumActivity, distinct from the other two verification-code
     * activities.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract FillVerifiCodeForPhoneNumActivity contributeFillVerifiCodeForPhoneNumActivityInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract ModifyPhoneNumberActivity contributeModifyPhoneNumberActivityInjector();

    /**
     * Named for accepting by code, but it registers InvitationAcceptDetailActivity, which is
     * served by AllActivitiesModule_ContributeAcceptInvitationByCodeActivityInjector.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract InvitationAcceptDetailActivity contributeAcceptInvitationByCodeActivityInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract InvitationShareActivity contributeInvitationShareActivityInjector();

    /**
     * Backs AllActivitiesModule_ContributeCreateVideoInvitationActivityInjector.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract CreateVideoInvitationActivity contributeCreateVideoInvitationActivityInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract ResetPasswordActivity contributeResetPasswordActivityInjector();

    /**
     * Registered like every other entry; renaming a method also renames its companion module.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract ModifyNicknameActivity contributeModifyNicknameActivityInjector();
}
