/*
 * Base fragment that inflates its layout once, binds views, registers for events, and defers data
 * loading to lazyLoadData until the fragment is shown. Loading can start from three callbacks:
 * onActivityCreated, setUserVisibleHint and onHiddenChanged. The flags isViewCreated, isLoadData
 * and isFirstVisible coordinate these, and onDestroyView resets them so the next view loads again.
 * The class also supplies empty view-state hooks for subclasses to override, toast helpers,
 * activity launch with a transition, and fragment replacement.
 */
package cn.zenrerio.padbotlib.framework.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.framework.event.OnEmptyEvent;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.RxFragment;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment implements IBaseView{

    /**
     * Kept after onDestroyView, so a recreated view reuses this tree instead of inflating again.
     */
    protected View mRootView;

    /**
     * Set in onAttach; startActivity depends on it, so it must not be called before attach.
     */
    protected Activity mActivity;

    /**
     * Holds the runtime subclass's simple name, so logs show the concrete fragment.
     */
    protected final String TAG_LOG = getClass().getSimpleName();

    /**
     * Created in onCreateView and released in onDestroyView, which therefore assumes onCreateView
     * ran.
     */
    private Unbinder mUnbinder;
    private boolean isViewCreated = false; // Fragment中的View是否已经创建完毕了，避免空指针异常
    /**
     * Only setUserVisibleHint checks this flag; onActivityCreated sets it but does not read it.
     */
    private boolean isLoadData = false; // 判断是否可以去加载数据
    /**
     * Guards the onHiddenChanged loading path, so un-hiding loads only once per view.
     */
    private boolean isFirstVisible = true; // 是否是第一次加载数据

    /**
     * Runs on every onCreateView, after view binding and event registration.
     */
    protected abstract void initView();

    protected abstract int getXmlLayoutId();

    /**
     * Can be reached from three callbacks, each guarded by its own flags.
     */
    protected abstract void lazyLoadData();

    // 上下文
    @Override
    public void onAttach(Activity activity) {
        try {
            // If no injector exists for this fragment, the IllegalArgumentException is only
            // logged, and injected fields such as a presenter stay null.
            AndroidInjection.inject(this);
        } catch (IllegalArgumentException e) {
            LogUtil.d(TAG_LOG, "AndroidInjection inject e = "+e.toString());
        }

        super.onAttach(activity);
        LogUtil.d(TAG_LOG, "onAttach activity");
        mActivity = activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d(TAG_LOG, "onViewCreated");
        isViewCreated = true; // 当视图初始化完毕
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG_LOG, "onActivityCreated");
        // Loads only when this fragment is not hidden and has the user-visible hint, and its
        // parent, if any, does too. The parent is cast to BaseFragment, so a parent of another
        // type throws ClassCastException.
        if (isFragmentVisible(this) && isAdded() && (getParentFragment() != null && isFragmentVisible((BaseFragment) getParentFragment()) || getParentFragment() == null)) {
            lazyLoadData();
            isLoadData = true;
            if (isFirstVisible) {
                isFirstVisible = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d(TAG_LOG, "setUserVisibleHint():  hide: " + isHidden() + " add :" + isAdded() + " visible: " + isVisible() + " resumed: " + isResumed());
        // Handles a hint that arrives after the view exists. It needs a created view and no
        // earlier load, and it does not check the parent's visibility.
        if (isFragmentVisible(this) && !isLoadData && isViewCreated && isAdded()) {
            lazyLoadData();
            isLoadData = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d(TAG_LOG, "onHiddenChanged():  hide: " + isHidden() + " add :" + isAdded() + " visible: " + isVisible() + " resumed: " + isResumed());
        // An un-hide before resume returns without loading.
        if (!hidden && !isResumed()) { // 相当于onResume
            return;
        }
        // Loads the first time the fragment is shown after view creation; isLoadData is left
        // unchanged.
        if (!hidden && isFirstVisible && isAdded()) {
            lazyLoadData();
            isFirstVisible = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG_LOG, "onCreateView");
        if (mRootView == null) {
            mRootView = inflater.inflate(getXmlLayoutId(), container, false);
        }
        // Binds again even on a reused view, so there is a fresh unbinder for onDestroyView to
        // release.
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Paired with unregister in onDestroyView. The empty OnEmptyEvent handler below gives
        // every subclass a subscriber method even if it declares none.
        EventManager.register(this);
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        LogUtil.d(TAG_LOG, "onDestroyView");
        EventManager.unregister(this);
        mUnbinder.unbind();
        // Resetting these flags makes the next created view go through lazy loading again, as on
        // first display.
        isViewCreated = false;
        isLoadData = false;
        isFirstVisible = true;
        super.onDestroyView();
    }

    /**
     * 不使用mvp的时候显示Toast
     * */
    @Override
    public void showToast(String text) {
        ToastUtil.show(text);
    }
    @Override
    public void showToast(int textResId) {
        ToastUtil.show(textResId);
    }

    /***************************mvp****************************/
    /**
     * 不使用mvp时需要重写
     * */
    @Override
    public void showLoadingLayout() {

    }

    /**
     * These are empty defaults; BaseLoadFragment overrides them to switch between its normal,
     * loading and error layouts.
     */
    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showNormalLayout() {

    }

    @Override
    public void setErrorTip(String tip) {
    }

    @Override
    public void setLoaddingTip(String tip) {

    }

    @Override
    public void reload() {
    }

    @Override
    public <T> LifecycleTransformer<T> bindToRxLifeCycle() {
        // Observables composed with this are disposed at the matching end of this fragment's
        // lifecycle.
        return this.bindToLifecycle();
    }

    // 判断Fragment是否可见
    private boolean isFragmentVisible(BaseFragment fragment) {
        // Counts a fragment as visible when it is not hidden and its user-visible hint is true;
        // whether it is resumed is not considered.
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /****************************eventbus****************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnEmptyEvent emptyEvent) {

    }

    /***************************跳转********************************/

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // From Lollipop on, the scene transition is passed as an options bundle. Older versions
        // start the activity plainly and then apply the slide animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
        } else {
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
        }
    }

    /****************************fragment********************************/

    public void replaceFragment(int resId, BaseFragment fragment) {
        // Uses the manager holding this fragment, not a child manager, so resId names a container
        // in that manager's host.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commit();
    }
}
