package cn.zenrerio.padbotlib.framework.fragment;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.utils.LogUtil;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The presenter is attached in initView and detached in onDestroyView.
 */
public abstract class BaseMvpFragment<T extends IBasePresenter> extends BaseFragment {

    @Nullable
    @Inject
    protected T mPresenter;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {
        LogUtil.d("initView");
        // Null when no injector ran. A view recreated without a new onAttach attaches the same
        // presenter again.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
