/*
 * Gives MVP fragments a three-state page of normal content, loading and error. The shared error
 * and loading layouts are inflated as siblings of the subclass's content view, inside the same
 * parent. showNormalLayout, showLoadingLayout and showErrorLayout record the previous state and
 * toggle only the two layouts involved. The loading animation runs only while the loading layout
 * is visible. The error layout's reload text calls reload(), which by default just shows loading.
 */
package cn.zenrerio.padbotlib.framework.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.widget.LoaddingDotView;

public abstract class BaseLoadFragment<T extends IBasePresenter> extends BaseMvpFragment<T> {

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;

    private View mLayoutNormal;

    private View mLayoutError;

    private TextView tvErrorTip;

    private View mLayoutLoading;

    private TextView tvLoaddingTip;

    private TextView tvReload;

    private LoaddingDotView mViewLoading;


    /**
     * Starts at 0, which is STATUS_NORMAL, matching initView leaving only the content view
     * visible.
     */
    private int mCurrentState;
    /**
     * Records the state before the last switch; each show method uses it to decide which layout to
     * hide.
     */
    private int mPreState;

    @Override
    protected void initView() {
        // super.initView attaches the presenter first, so it is ready before the state layouts
        // exist.
        super.initView();
        // The id must name a view inside mRootView; if none is found, the getParent call below
        // throws NullPointerException.
        mLayoutNormal = mRootView.findViewById(getNormalLayoutId());

        if (!(mLayoutNormal.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup");
        }

        ViewGroup parentView = (ViewGroup) mLayoutNormal.getParent();

        // Inflating with a root appends each layout as the last child of parentView, so in a
        // stacking parent they sit above the content.
        View.inflate(mActivity, R.layout.layout_common_error, parentView);
        View.inflate(mActivity, R.layout.layout_common_loadding, parentView);

        mLayoutError = parentView.findViewById(R.id.layout_error);
        tvErrorTip = parentView.findViewById(R.id.tv_error);
        mLayoutLoading = parentView.findViewById(R.id.layout_loadding);
        tvLoaddingTip = parentView.findViewById(R.id.tv_loading);

        tvReload = mLayoutError.findViewById(R.id.tv_reload);
        mViewLoading = mLayoutLoading.findViewById(R.id.view_loadding);

        // 隐藏加载页
        mLayoutError.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLayout() {
        // A repeated call in the same state does nothing, so the listener and visibility are not
        // reset.
        if (mCurrentState == STATUS_ERROR) {
            return;
        }
        mPreState = mCurrentState;
        mCurrentState = STATUS_ERROR;

        // Example: from STATUS_LOADING, the loading animation is stopped and its layout hidden,
        // then the error layout is shown.
        if (mPreState == STATUS_LOADING) {
            // 从正在加载切换到错误页面
            setLoadingLayoutVisibility(false);
            setErrorLayoutVisibility(true);
        } else if (mPreState == STATUS_NORMAL){
            // 从正在正常页面切换到错误页面
            setNormalLayoutVisibility(false);
            setErrorLayoutVisibility(true);
        }
    }

    @Override
    public void showLoadingLayout() {
        if (mCurrentState == STATUS_LOADING) {
            return;
        }
        mPreState = mCurrentState;
        mCurrentState = STATUS_LOADING;

        if (mPreState == STATUS_NORMAL) {
            // 从正常页面切换到loading页面
            setNormalLayoutVisibility(false);
            setLoadingLayoutVisibility(true);
        } else if (mPreState == STATUS_ERROR) {
            // The error layout is hidden directly, not through setErrorLayoutVisibility, so the
            // reload listener stays set. mCurrentState was just set to loading, so the inner
            // branch runs.
            mLayoutError.setVisibility(View.GONE);
            if (mCurrentState == STATUS_LOADING) {
                // 从错误页面切换到loading页面
                setLoadingLayoutVisibility(true);
            }
        }
    }

    @Override
    public void showNormalLayout() {
        if (mCurrentState == STATUS_NORMAL) {
            return;
        }
        mPreState = mCurrentState;
        mCurrentState = STATUS_NORMAL;

        if (mPreState == STATUS_LOADING) {
            // 从loading页面切换到正常页面
            setLoadingLayoutVisibility(false);
            setNormalLayoutVisibility(true);
        } else if (mPreState == STATUS_ERROR) {
            // 从错误页面切换到正常页面
            mLayoutError.setVisibility(View.GONE);
            setNormalLayoutVisibility(true);
        }
    }

    @Override
    public void setErrorTip(String tip) {
        // These views are null before initView, so a tip set earlier is dropped.
        if (tvErrorTip != null) {
            tvErrorTip.setText(tip);
        }
    }

    @Override
    public void setLoaddingTip(String tip) {
        if (tvLoaddingTip != null) {
            tvLoaddingTip.setText(tip);
        }
    }

    /**
     * Subclasses that override this without calling super must switch to loading themselves.
     */
    @Override
    public void reload() {
        // 点击重新请求刷新界面，子类实现具体逻辑
        showLoadingLayout();
    }

    /**
     * This is the id of the content view inside the getXmlLayoutId layout; the state layouts are
     * added to its parent.
     */
    protected abstract int getNormalLayoutId();

    /**
     * The null guard covers state changes made before initView has run.
     */
    private void setNormalLayoutVisibility(boolean visibility) {
        if (mLayoutNormal != null) {
            if (visibility) {
                mLayoutNormal.setVisibility(View.VISIBLE);
            } else {
                mLayoutNormal.setVisibility(View.GONE);
            }
        }
    }

    private void setLoadingLayoutVisibility(boolean visibility) {
        if (mLayoutLoading != null) {
            if (visibility) {
                mLayoutLoading.setVisibility(View.VISIBLE);

                // mViewLoading is found in initView together with mLayoutLoading, so it is
                // non-null whenever that layout is.
                mViewLoading.startAnimation();
            } else {
                mViewLoading.stopAnimation();

                mLayoutLoading.setVisibility(View.GONE);
            }
        }
    }

    private void setErrorLayoutVisibility(boolean visibility) {
        if (mLayoutError != null) {
            if (visibility) {
                mLayoutError.setVisibility(View.VISIBLE);

                // The listener is set again on each switch to error, replacing the earlier one.
                tvReload.setOnClickListener(v -> {
                    reload();
                });
            } else {
                mLayoutError.setVisibility(View.GONE);
            }
        }
    }

}
