/*
 * Base for presenters that holds a single view between attachView and detachView. It registers
 * with the shared event bus only when the concrete class has a public @Subscribe method. The
 * subscribe helpers run an Observable on io threads and deliver results on the main thread or on
 * io threads. All helpers except subscribeWithoutBindToLifeCycle pass through the view's
 * bindToRxLifeCycle. Those helpers dereference getView(), so they may only be called while a view
 * is attached.
 */
package cn.zenrerio.padbotlib.framework.presenter;

import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;

/**
 * 所有Presenter基类
 * 持有View的引用，attachView时绑定，detachView时解除。
 * 子类中声明了@Subscribe方法时，attachView中注册EventBus，detachView中注销。
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    /**
     * Simple name of the concrete subclass, used as a log tag.
     */
    protected final String TAG_LOG = getClass().getSimpleName();

    /**
     * Set by attachView and cleared by detachView; isAttachView reports whether it is non-null.
     */
    private V mView;

    @Override
    public void attachView(V iView) {
        mView = iView;
        // EventBus rejects classes without @Subscribe methods, so only presenters that declare one
        // are registered.
        if (hasSubscribeMethod()) {
            EventManager.register(this);
        }
    }

    @Override
    public void detachView() {
        // Uses the same reflective scan as attachView, so a presenter that was registered there is
        // unregistered here before the view is dropped.
        if (hasSubscribeMethod()) {
            EventManager.unregister(this);
        }
        mView = null;
    }

    @Override
    public boolean isAttachView() {
        return mView != null;
    }

    /**
     * Null before attachView and after detachView.
     */
    @Override
    public V getView() {
        return mView;
    }

    /**
     * 订阅：io线程执行，主线程回调，随View生命周期结束
     */
    protected <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        // getView() is dereferenced here, so calling this before attachView or after detachView
        // throws a NullPointerException. Errors reach the observer's onError. unsubscribeOn(io)
        // moves disposal work off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<T>bindToRxLifeCycle())
                .subscribe(observer);
    }

    /**
     * 订阅：io线程执行，主线程回调，随View生命周期结束。返回的Disposable可提前取消。
     */
    protected <T> Disposable subscribe(Observable<T> observable, Consumer<T> consumer) {
        // The error consumer logs the failure with the subclass tag. Without it, RxJava would
        // route the error to its global error handler.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<T>bindToRxLifeCycle())
                .subscribe(consumer, throwable -> LogUtil.e(TAG_LOG, "subscribe error=" + throwable.toString()));
    }

    /**
     * 订阅：执行与回调都在io线程，随View生命周期结束
     */
    protected <T> Disposable subscribeBackground(Observable<T> observable, Consumer<T> consumer) {
        // The consumer runs on an io thread, so it must not touch views directly.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(getView().<T>bindToRxLifeCycle())
                .subscribe(consumer, throwable -> LogUtil.e(TAG_LOG, "subscribeBackground error=" + throwable.toString()));
    }

    /**
     * 订阅：io线程执行，主线程回调，不绑定View生命周期，View关闭后请求仍会完成
     */
    protected <T> void subscribeWithoutBindToLifeCycle(Observable<T> observable, Observer<T> observer) {
        // There is no lifecycle binding here, so the observer may run after detachView, when
        // getView() returns null.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Runs on every attach and detach; the result stays the same for one class because it depends
     * only on the runtime class.
     */
    private boolean hasSubscribeMethod() {
        // EventBus looks at public methods of the class and its superclasses.
        for (Method method : getClass().getMethods()) {
            // getMethods covers public methods, including inherited ones, so a @Subscribe method
            // declared in an intermediate base presenter also counts. Non-public methods are not
            // seen here.
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
