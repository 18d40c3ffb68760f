/*
 * Binds an optional injected presenter to the activity's lifecycle: initView attaches this
 * activity to the presenter, and onDestroy detaches it and clears the field, so injection has to
 * happen before initView runs.
 */
package cn.zenrerio.padbotlib.framework.activity;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 标题：.java
 * 描述：带MVP框架的基类Activity
 */
public abstract class BaseMvpActivity<T extends IBasePresenter> extends BaseActivity {

    //Presenter必须继承IBasePresenter接口
    //生命周期(绑定与解绑) initView中attachView,onDestroy中detachView
    @Nullable
    @Inject
    protected T mPresenter;

    @Override
    protected void initView() {
        if(mPresenter != null){
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        if(mPresenter != null){
            mPresenter.detachView();
            // Clearing the field makes any later null checks, including a repeated onDestroy, skip
            // the presenter.
            mPresenter = null;
        }
        super.onDestroy();
    }

}
