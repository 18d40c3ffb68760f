/*
 * Sets up process-wide services once on creation and gives static access to the application, its
 * resources, a shared Handler and the main thread id. onCreate runs init, which does nothing when
 * the subclass's needInitApp returns false. Otherwise init records the thread id and the instance,
 * asks the subclass for its design dimensions, and then starts, in order, the block detector,
 * image loader, call manager with default video options, push service and crash handler. The
 * static getters return set values only after init has run in the process.
 */
package cn.zenrerio.padbotlib.framework.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.zenrerio.padbotlib.service.CrashHandler;
import cn.zenrerio.padbotlib.service.call.CallManager;
import cn.zenrerio.padbotlib.service.call.CallOptions;
import cn.zenrerio.padbotlib.service.call.EMCallManager;
import cn.zenrerio.padbotlib.service.image.ImageLoader;
import cn.zenrerio.padbotlib.service.image.glide.GlideLoader;
import cn.zenrerio.padbotlib.service.push.GetuiService;
import cn.zenrerio.padbotlib.service.uimonitor.BlockDetectByPrinter;
import cn.zenrerio.padbotlib.utils.LogUtil;

import com.igexin.sdk.PushManager;

/**
 * 标题：BaseApplication.java
 */
public abstract class BaseApplication extends MultiDexApplication implements GrobalDataSaveRestoreCallback,CrashHandler.CrashCallback {

	/**
	 * Assigned only in init, so it stays null in any process where needInitApp returns false.
	 */
	private static BaseApplication baseApplication;

	private static Handler uiHandler = new Handler();
	/**
	 * Thread id of the thread running onCreate, recorded in init; it stays 0 when init returns
	 * early.
	 */
	private static int mainTid;

	//设计图标准宽高(dp)，用于适配不同分辨率的屏幕
	public static int sAppWidthDatumDp;//设计图的宽度
	public static int sAppheightDatumDp;//设计图的高度

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	@Override
	public void destroy() {
	}

	/**
	 * 进行app设计图的宽,高一般设置为实际的宽高，有利于改变尺寸的转换计算
	 */
	public abstract void setAppDisplayMatchDatumDp();

	/**
	 * Application中初始化需要在UI主进程运行
	 * 返回false,避免Application中的onCreate在其他进程中调用
	 */
	public abstract boolean needInitApp();

	private void init() {
		if (!needInitApp()) return;
		mainTid = android.os.Process.myTid();
		baseApplication = this;
		setAppDisplayMatchDatumDp();
		BlockDetectByPrinter.start();

		//初始化图片加载框架,必须在UI主进程中运行
		ImageLoader.getInstance().setImageLoader(new GlideLoader(this));

		//初始化音视频通讯服务
		CallManager.getInstance().setCallManager(new EMCallManager());

		CallManager.getInstance().init();

		//配置音视频通讯默认设置项
		CallManager.getInstance().configCallOptions(CallOptions.build()
						.videoWidthResolution(480)
						.videoHeightResolution(640)
						.maxVideoFrameRate(30)
		);

		//个推初始化
		PushManager.getInstance().initialize(this.getApplicationContext(), null);
		// 注册个推推送服务解析接口
		PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),
				GetuiService.class);

		//全局Crash处理,注册,保存
		CrashHandler.getInstance().init(getAppContext());
		// Registers this application as the crash callback; the init call above passes
		// getAppContext(), which is non-null only because baseApplication was assigned earlier in
		// this method.
		CrashHandler.getInstance().setCrashCallback(this);
	}

	/**
	 * 上下文
	 */
	public static BaseApplication getAppContext() {
		return baseApplication;
	}

	/**
	 * 获取Resources
	 */
	public static Resources getAppResources() {
		// Throws a NullPointerException if called before init has assigned baseApplication.
		return baseApplication.getResources();
	}

	/**
	 * 获取UI的handle
	 */
	public static Handler getUiHandler() {
		return uiHandler;
	}

	public static int getMainTid() {
		return mainTid;
	}

	@Override
	protected void attachBaseContext(Context paramContext) {
		super.attachBaseContext(paramContext);
		// MultiDex.install runs in attachBaseContext so the secondary dex files are loaded before
		// onCreate and other application code runs.
		MultiDex.install(this);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the UI-hidden level clears the image memory cache; every other trim level is just
		// passed to the superclass.
		if (TRIM_MEMORY_UI_HIDDEN == level) {//界面不可见时清理图片内存缓存
			LogUtil.e("onTrimMemory...");
			ImageLoader.getInstance().clearMemoryCache();
		}
	}

}
