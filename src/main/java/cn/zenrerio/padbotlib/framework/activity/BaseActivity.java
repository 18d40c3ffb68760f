/*
 * Abstract base for the app's screens, built on RxAppCompatActivity and implementing IBaseView.
 * onCreate runs a fixed order: restore global data, Dagger injection, density setup, the subclass
 * layout, ButterKnife binding, event-bus registration, a push onto the ActivityManager stack, the
 * immersive status bar, then the subclass initView and initData. onDestroy undoes the binding, the
 * stack entry and the registration. It also supplies toasts, a permission dialog, page
 * transitions, and a handler that shows a logout dialog when another login is reported.
 */
package cn.zenrerio.padbotlib.framework.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.dialog.CommonDialog;
import cn.zenrerio.padbotlib.dialog.PermissionDialog;
import cn.zenrerio.padbotlib.dialog.listener.CommonDialogListener;
import cn.zenrerio.padbotlib.event.OnLogoutEvent;
import cn.zenrerio.padbotlib.event.OnOtherLoginEvent;
import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.PermissionUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zhy.m.permission.MPermissions;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {

    /**
     * Simple class name of the concrete subclass, not of BaseActivity, for use as a log tag.
     */
    protected final String TAG_LOG = getClass().getSimpleName();

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder mUnbinder;

    /**
     * Holds the dialog from the most recent showPermissionDialog call; hidePermissionDialog clears
     * it once it has been dismissed.
     */
    private PermissionDialog mPermissionDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A non-null bundle means the Activity is being re-created, so app-wide data saved in
        // onSaveInstanceState is restored before anything else runs.
        if (null != savedInstanceState) {
            BaseApplication.getAppContext().onRestoreGrobalData(savedInstanceState);
        }

        // An injection failure is only logged, so an Activity without a Dagger binding still
        // starts.
        try {
            AndroidInjection.inject(this);
        } catch (Exception e) {
            LogUtil.d("AndroidInjection inject e = " + e.toString());
        }

        // Runs before setContentView, so the layout is inflated after the density change.
        initDisplayMatchDatumDp();
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getXmlLayoutId());
        // 将Activity中view通过查找@ButterKnife注解绑定
        mUnbinder = ButterKnife.bind(this);
        // Registration lets the @Subscribe onEvent method below receive OnOtherLoginEvent.
        EventManager.register(this);
        // 堆栈管理
        ActivityManager.getInstance().addActivity(this);
        // Any action bar supplied by the theme is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Subclasses that return false from isEnableEmmersionStatusBar skip both status-bar calls.
        if (isEnableEmmersionStatusBar()){
            // 初始化沉浸式状态栏
            initImmersionStatusBar();
            // 状态栏字体和icon设置为深色
            setStatusBarFontAndIconDark(true);
        }
        // initView runs before initData, so data loading can use views that are already set up.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Reapplied before every resume, so the density set in onCreate is in force again whenever
        // the screen returns.
        initDisplayMatchDatumDp();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // ButterKnife returns Unbinder.EMPTY when there was nothing to bind; only a real binding
        // is released.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        // 堆栈管理
        ActivityManager.getInstance().removeActivity(this);
        // Pairs with register in onCreate, so the event bus keeps no reference to a destroyed
        // Activity.
        EventManager.unregister(this);
        super.onDestroy();
    }

    /**
     * 保存全局数据，进程被回收后在onCreate中恢复
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // App-wide data goes into each Activity's state bundle and is read back in onCreate.
        BaseApplication.getAppContext().onSaveGrobalData(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        // 注解申请权限回调
        MPermissions.onRequestPermissionsResult(this, requestCode, permission, grantResult);
        // MPermissions dispatches to annotated grant and deny methods first; the framework call
        // follows.
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showToast(int resourceId) {
        ToastUtil.show(resourceId);
    }


    // 以下为多状态显示

    @Override
    public void showNormalLayout() {

    }


    /**
     * These multi-state hooks from IBaseView are empty here; subclasses that switch between
     * normal, loading and error layouts override them.
     */
    @Override
    public void showLoadingLayout() {

    }


    @Override
    public void setLoaddingTip(String tip) {

    }


    @Override
    public void showErrorLayout() {

    }


    @Override
    public void setErrorTip(String tip) {

    }


    @Override
    public void reload() {

    }

    @Override
    public <V> LifecycleTransformer<V> bindToRxLifeCycle() {
        // Hands out RxLifecycle's transformer, so a stream composed with it ends when the matching
        // lifecycle event of this Activity arrives.
        return bindToLifecycle();
    }

    public void initDisplayMatchDatumDp() {
        // Applies the app-wide width datum in dp from BaseApplication to this Activity's display
        // metrics.
        DisplayUtil.setCustomDensity(this, BaseApplication.getAppContext(), BaseApplication.sAppWidthDatumDp);
    }

    public void showPermissionDialog(int resourceId) {
        // Each call builds a new dialog showing the given string resource at 80% width. Confirm
        // calls PermissionUtil.jumpPermissionPage, and cancel closes this Activity through
        // finishActivity().
        mPermissionDialog = new PermissionDialog(this, resourceId);
        mPermissionDialog.widthScale(0.8f);
        mPermissionDialog.setCommonDialogListener(new CommonDialogListener() {
            @Override
            public void onConfirm() {
                PermissionUtil.jumpPermissionPage(BaseActivity.this);
            }

            @Override
            public void onCancel() {
                finishActivity();
            }
        });
        mPermissionDialog.show();
    }

    public void hidePermissionDialog() {
        // Only a dialog that is showing is dismissed and dropped; one that exists but is hidden is
        // kept.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
            mPermissionDialog = null;
        }
    }

    public boolean isPermissionDialogShowing(){
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            return true;
        }
        return false;
    }


    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void startActivity(Class<?> clazz) {
        // A null bundle means no extras are added.
        startActivity(clazz, null);
    }

    /**
     * 携带数据的页面跳转
     *
     * @param clazz
     * @param bundle
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // From Lollipop on, the default transition is used. Older versions get the
        // slide-from-right pair, which has to follow startActivity to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent);
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
        }
    }

    /**
     * 关闭Activity
     */
    public void finishActivity() {
        // From Lollipop on, finishAfterTransition lets any return transition play before
        // finishing; older versions finish and then apply the finish animation. The stack entry is
        // removed later, in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
            overridePendingTransition(R.anim.activity_finish_in, R.anim.activity_finish_to);
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    public void initImmersionStatusBar() {
        // 在BaseActivity里初始化
        ImmersionBar.with(this)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * 是否启用沉浸式状态栏,默认启用
     * @return
     */
    public boolean isEnableEmmersionStatusBar(){
        // Subclasses return false to skip the status-bar setup in onCreate.
        return true;
    }

    /**
     * 设置状态栏字体和图标颜色为白色 or 黑色
     * @param dark
     */
    public void setStatusBarFontAndIconDark(boolean dark){
        // Passing true gives dark text and icons, which stay readable on the white bar set in
        // initImmersionStatusBar.
        ImmersionBar.with(this)
                .statusBarDarkFont(dark)
                .init();
    }

    /**
     * 每个Activity都要设置xml布局文件，所以抽象xml方法
     *
     * @return
     */
    protected abstract int getXmlLayoutId();

    /**
     * 每个Activity都要初始化View，所以抽象initView方法
     */
    protected abstract void initView();

    /**
     * 每个Activity都要初始化数据，所以抽象initData方法
     */
    protected abstract void initData();

    /**
     * 收到其他地方登录事件，当前activity位于栈顶时，显示提示，并退出登录。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnOtherLoginEvent event) {
        // Every registered Activity receives the event, but only the top one reacts, so a single
        // dialog appears.
        if (ActivityManager.getInstance().getCurrentActivity() == this) {
            LogUtil.d("BaseActivity 接收到OnOtherLoginEvent，current activity=" + getClass().getSimpleName());
            // 移除粘性事件OnOtherLoginEvent
            EventManager.removeStickyEvent(event);

            CommonDialog dialog = new CommonDialog(this, getResources().getString(R.string.message_tip_other_login), new CommonDialog.Listener() {
                @Override
                public void onConfirm() {
                    // 通知执行退出登录
                    EventManager.post(new OnLogoutEvent());
                }
            });
            // Back presses and outside touches cannot dismiss the dialog; confirming posts
            // OnLogoutEvent for whatever handles logout.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.widthScale(0.9f).show();
        }
    }

}
