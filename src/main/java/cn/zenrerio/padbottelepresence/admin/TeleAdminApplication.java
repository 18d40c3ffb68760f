/*
 * Starts the application's singletons in the main process only, and sets a default pull-to-refresh
 * header as soon as the class loads. On start, it injects the two Dagger dispatching injectors and
 * records the app version. It then builds a fixed request-header map for RetrofitManager and
 * starts push, logging, Bugly, the SMS SDK and LinkedME. The injected fields back activityInjector
 * and fragmentInjector. The save and restore hooks pass global state through
 * GrobalDataSaveRestoreManager. A crash is handled by scheduling a relaunch of WelcomeActivity,
 * then closing every activity and ending the process.
 */
package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbotlib.framework.activity.ActivityManager;
import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbotlib.utils.AppUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.base.activity.MiddleActivity;
import cn.zenrerio.padbottelepresence.admin.di.component.DaggerAppComponent;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataSaveRestoreManager;
import cn.zenrerio.padbottelepresence.admin.service.PushMessageManager;
import cn.zenrerio.padbottelepresence.admin.ui.WelcomeActivity;

import com.microquation.linkedme.android.LinkedME;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasFragmentInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TeleAdminApplication extends BaseApplication implements HasActivityInjector , HasFragmentInjector {

    /**
     * Passed to LogUtil.initAppTag during init, so log output from the main process carries this
     * tag.
     */
    private static final String TAG_APP_LOG = "PadBotTelepresenceAdmin";

    /**
     * Filled only by DaggerAppComponent in init. Before that, or in a process where needInitApp is
     * false, this and the fragment injector stay null, and the injector getters return null.
     */
    @Inject 
    DispatchingAndroidInjector<Activity> mDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentDispatchingAndroidInjector;

    static {

        //设置全局刷新Header样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // SmartRefreshLayout calls this to build a default header. Because it is registered in
            // a static block, it is in place before onCreate and before any layout is built.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.translate, android.R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // init runs after super.onCreate, so the inherited startup has finished before this
        // class's setup.
        init();

    }

    private void init() {
        // Every step below, including Dagger injection, is skipped in any process whose name is
        // not the package name.
        if (needInitApp()) {
            // 由@Inject标注的成员注入器需要前置Dagger注入器的创建并进行inject赋值
            DaggerAppComponent.create().inject(this);

            //初始化app版本号
            TeleAdminConstants.APP_VERSION = AppUtil.getVersionName(this);

            //设置网络环境变量
            Map<String,String> headerField = new HashMap<>();
            // The map is filled once here, so APP_VERSION must already hold the real version name.
            // A later reassignment of that static field does not reach this map.
            headerField.put("appkey", TeleAdminConstants.APP_KEY);
            headerField.put("apptype", TeleAdminConstants.APP_TYPE);
            headerField.put("appversion",TeleAdminConstants.APP_VERSION);
            headerField.put("apptoken",TeleAdminConstants.APP_TOKEN);
            // SDK_INT is turned into text by concatenation, so API level 28 is sent as "28".
            headerField.put("osversion",Build.VERSION.SDK_INT+"");
            headerField.put("devicetype",Build.MODEL);
            // These four headers are sent as empty strings from startup.
            headerField.put("username","");
            headerField.put("loginuuid","");
            headerField.put("serialnumber","");
            headerField.put("hardversion","");

            // Hands the server address and the header map built above to the shared Retrofit
            // client.
            RetrofitManager.getInstance().init(BaseConstants.SERVER_IP,headerField);

            PushMessageManager.getInstance().init();
            LogUtil.initAppTag(TAG_APP_LOG);

            // Bugly starts after LogUtil has its tag, so the LogUtil.i call inside initBugly is
            // tagged.
            initBugly();
            
            //短信验证sdk
            MobSDK.init(this, TeleAdminConstants.MOB_APP_KEY, TeleAdminConstants.MOB_APP_SECRET);
            initLinkedME();

        }
    }

    /**
     * The context-taking getInstance must run first; the two no-argument getInstance calls reuse
     * that instance to turn off immediate handling and to route LinkedME to MiddleActivity.
     */
    private void initLinkedME() {
        // 初始化 LinkedME
        LinkedME.getInstance(this);
        LinkedME.getInstance().setImmediate(false);
        LinkedME.getInstance().setHandleActivity(MiddleActivity.class.getName());
    }

    private void initBugly() {
        // Requests an upgrade check before Bugly.init, with both flags false; the true passed to
        // Bugly.init is its third, debug-mode argument.
        Beta.checkUpgrade(false, false);
        //初始化Bugly
        LogUtil.i("bugly---init");
        Bugly.init(getApplicationContext(),TeleAdminConstants.BUGLY_APP_ID, true);
    }

    @Override
    public boolean needInitApp() {
        // True only when the process name equals the package name, e.g. the default process
        // "cn.zenrerio.padbottelepresence.admin".
        return AppUtil.getProcessName(this).equals(TeleAdminConstants.PACKAGE_NAME);
    }

    @Override
    public void setAppDisplayMatchDatumDp() {
        // Stores the design datum of 540 by 960 dp in the inherited static fields.
        sAppWidthDatumDp = TeleAdminConstants.DISPLAY_MATCH_WIDTH_DATUM_DP;
        sAppheightDatumDp = TeleAdminConstants.DISPLAY_MATCH_HEIGHT_DATUM_DP;
    }
    /**
     * Dagger Android looks up activity injection through this getter and fragment injection
     * through the next one.
     */
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return mDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return mFragmentDispatchingAndroidInjector;
    }


    /**
     * APP全局数据保存至 GrobalDataSaveRestoreManager
     * @param outState
     */
    @Override
    public void onSaveGrobalData(Bundle outState) {
        GrobalDataSaveRestoreManager.getInstance().onSaveGrobalData(outState);
    }

    /**
     * Reads back, through the same manager, what onSaveGrobalData wrote.
     */
    @Override
    public void onRestoreGrobalData(Bundle savedInstanceState) {
        GrobalDataSaveRestoreManager.getInstance().onRestoreGrobalData(savedInstanceState);
    }

    /**
     * The relaunch of WelcomeActivity, with a delay of 500, is scheduled before the process exits;
     * scheduled after exitAppImmediately, it would never run.
     */
    @Override
    public void handlerCrash() {
        //重启app
        AppUtil.restartAppDelay(WelcomeActivity.class, 500);
        //关闭所有activity
        ActivityManager.getInstance().finishAllActivity();
        //结束当前进程
        AppUtil.exitAppImmediately();    }

    @Override
    public boolean isHandlerCrashBySelf() {
        // Returning true reports that this class handles crashes itself through handlerCrash.
        return true;
    }
}
