/*
 * Adds three-way page switching to an MVP activity: the subclass's normal content, plus an error
 * page and a loading page that initView inflates into the same parent ViewGroup. One state field
 * records which page is showing. Each show method returns early if already in the target state;
 * otherwise it hides only the page of the previous state and shows the new one. The error page's
 * reload button switches to loading and posts reload() on the shared UI handler after a delay, and
 * onDestroy removes that pending post.
 */
package cn.zenrerio.padbotlib.framework.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.widget.LoaddingDotView;

/**
 * 标题：BaseLoadActivity
 * 描述：带View状态切换(加载页面、错误页面,真实页面)的基类Activity
 */
public abstract class BaseLoadActivity<T extends IBasePresenter> extends BaseMvpActivity<T> {

    //正常状态
    public static final int STATUS_NORMAL = 0;
    //加载页面状态
    public static final int STATUS_LOADING = 1;
    //错误页面状态
    public static final int STATUS_ERROR = 2;

    //状态切换:上次状态,当前状态
    private int mPreState, mCurrentState;

    //页面切换
    private View mLayoutNormal,mLayoutError,mLayoutLoading;
    private TextView tvErrorTip,tvReload;
    private TextView tvLoaddingTip;
    private LoaddingDotView mViewLoading;

    /**
     * Keeps the last posted delayed reload so a second click or onDestroy can cancel it before it
     * runs.
     */
    private Runnable mDelayReloadRunnable;

    @Override
    protected void initView() {
        // The super call attaches the presenter before any views are looked up here.
        super.initView();

        mLayoutNormal = findViewById(getNormalLayoutId());
        // The error and loading layouts are added as siblings of the normal view, so its parent
        // must be a ViewGroup; anything else fails fast instead of failing later in the show
        // methods.
        if(!(mLayoutNormal.getParent() instanceof ViewGroup) ){
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup");
        }
        ViewGroup parentView = (ViewGroup)mLayoutNormal.getParent();
        // Inflating with a parent appends each layout as a child of that parent, which is why the
        // following lookups search parentView.
        View.inflate(this,R.layout.layout_common_error,parentView);
        View.inflate(this,R.layout.layout_common_loadding,parentView);

        mLayoutError = parentView.findViewById(R.id.layout_error);
        tvErrorTip = parentView.findViewById(R.id.tv_error);

        mLayoutLoading = parentView.findViewById(R.id.layout_loadding);
        tvLoaddingTip = parentView.findViewById(R.id.tv_loading);

        tvReload = mLayoutError.findViewById(R.id.tv_reload);
        mViewLoading = mLayoutLoading.findViewById(R.id.view_loadding);

        // Both added pages start hidden, consistent with the initial STATUS_NORMAL.
        mLayoutError.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);

    }

    /**
     * Id of the view holding the subclass's real content; if it is not in the current layout,
     * findViewById returns null and the getParent call in initView throws.
     */
    protected abstract int getNormalLayoutId();

    @Override
    protected void onDestroy() {
        // Cancels a pending reload so reload() does not run after the activity is destroyed.
        if(mDelayReloadRunnable != null){
            BaseApplication.getUiHandler().removeCallbacks(mDelayReloadRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void showErrorLayout() {
        super.showErrorLayout();
        // Repeat calls are ignored, so the previous state and the reload listener stay as they
        // are.
        if(mCurrentState == STATUS_ERROR) return;
        mPreState = mCurrentState;
        mCurrentState = STATUS_ERROR;
        // Example: from loading, the dot animation is stopped and the loading page hidden, then
        // the error page is shown with a fresh reload listener.
        if(mPreState == STATUS_LOADING){
            setLoadingLayoutVisibility(false);
            setErrorLayoutVisibility(true);
        }else if(mPreState == STATUS_NORMAL){
            setNormalLayoutVisibility(false);
            setErrorLayoutVisibility(true);
        }
    }

    @Override
    public void showLoadingLayout() {
        super.showLoadingLayout();
        if(mCurrentState == STATUS_LOADING) return;
        mPreState = mCurrentState;
        mCurrentState = STATUS_LOADING;
        if(mPreState == STATUS_NORMAL){
            setNormalLayoutVisibility(false);
            setLoadingLayoutVisibility(true);
        }else if(mPreState == STATUS_ERROR){
            // The error page is hidden directly, because hiding needs none of the listener setup
            // done when it is shown.
            mLayoutError.setVisibility(View.GONE);
            if(mCurrentState == STATUS_LOADING) {
                setLoadingLayoutVisibility(true);
            }
        }
    }

    @Override
    public void showNormalLayout() {
        super.showNormalLayout();
        if(mCurrentState == STATUS_NORMAL) return;
        mPreState = mCurrentState;
        mCurrentState = STATUS_NORMAL;
        // Only the previous state's page is hidden, which keeps at most one of the three pages
        // visible.
        if(mPreState == STATUS_LOADING){
            setLoadingLayoutVisibility(false);
            setNormalLayoutVisibility(true);
        }else if(mPreState == STATUS_ERROR){
            mLayoutError.setVisibility(View.GONE);
            setNormalLayoutVisibility(true);
        }
    }

    @Override
    public void setErrorTip(String tip) {
        super.setErrorTip(tip);
        // The null check lets this be called before initView has found the view; the text is then
        // not shown.
        if(tvErrorTip != null) tvErrorTip.setText(tip);
    }

    @Override
    public void setLoaddingTip(String tip) {
        super.setLoaddingTip(tip);
        if(tvLoaddingTip != null) tvLoaddingTip.setText(tip);
    }

    private void setNormalLayoutVisibility(boolean isVisibility){
        if(mLayoutNormal != null){
            if(isVisibility){
                mLayoutNormal.setVisibility(View.VISIBLE);
            }else{
                mLayoutNormal.setVisibility(View.GONE);
            }
        }
    }

    private void setLoadingLayoutVisibility(boolean isVisibility){
        if(mLayoutLoading != null){
            if(isVisibility){
                mLayoutLoading.setVisibility(View.VISIBLE);
                // The dot animation runs only while the loading page is visible and is stopped
                // before the page is hidden.
                mViewLoading.startAnimation();
            }else{
                mViewLoading.stopAnimation();
                mLayoutLoading.setVisibility(View.GONE);
            }
        }
    }

    private void setErrorLayoutVisibility(boolean isVisibility){
        if(mLayoutError != null){
            if(isVisibility){
                mLayoutError.setVisibility(View.VISIBLE);
                // The listener is set each time the error page is shown, replacing the one set
                // before.
                tvReload.setOnClickListener(v -> {
                    if(mDelayReloadRunnable != null){
                        BaseApplication.getUiHandler().removeCallbacks(mDelayReloadRunnable);
                    }
                    // Switching to loading first changes the state and shows the loading page
                    // while the delayed reload waits.
                    showLoadingLayout();
                    //延时至Loading出现
                    mDelayReloadRunnable = () -> reload();
                    // The 600 ms delay lets the loading page appear before reload() runs.
                    BaseApplication.getUiHandler().postDelayed(mDelayReloadRunnable,600);
                });
            }else{
                mLayoutError.setVisibility(View.GONE);
            }
        }
    }

}
