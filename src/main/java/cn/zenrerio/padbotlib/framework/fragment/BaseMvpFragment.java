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
        // Null when no injector ran, or after an earlier onDestroyView.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
            // Injection only happens in onAttach. A view recreated without a new attach gets no
            // presenter.
            mPresenter = null;
        }
        super.onDestroyView();
    }
}
