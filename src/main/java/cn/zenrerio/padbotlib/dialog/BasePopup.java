/*
 * Base for popups whose content comes from a subclass layout, inflated and bound with ButterKnife
 * in the constructor. Every show method shows the window, rebinds if an earlier dismiss released
 * the binding, and then calls initView, so initView runs on each show rather than once. dismiss
 * unbinds and clears the binder, which is what makes that rebinding happen.
 */
package cn.zenrerio.padbotlib.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BasePopup extends PopupWindow {
    protected View rootView;       // viewGroup
    protected Context mContext;

    private Unbinder mUnbinder;    // for unbinding view
    private boolean mDismissWhenTouchOutside;            // 点击外部时popupWindow是否消失

    public BasePopup(Context context) {
        super(context);
        mContext = context;

        // getLayoutId is called from the constructor, before subclass field initializers have run,
        // so it must return a constant rather than read subclass state.
        rootView = ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(getLayoutId(), null);
        setContentView(rootView);
        mUnbinder = ButterKnife.bind(this, rootView);       // for unbinding view

        setClippingEnabled(false);
        setBackgroundDrawable(new BitmapDrawable());
        // Focus lets the content receive the back key that the listener below handles.
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // Back is consumed and closes the popup; any other key returns false and passes on.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.dismiss();
                return true;
            }
            return false;
        });
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        ensureBound();
        initView();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        super.showAsDropDown(anchor, xOff, yOff, gravity);
        ensureBound();
        initView();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        ensureBound();
        initView();
    }

    /**
     * popupWindow显示的位置
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ensureBound();
        initView();
    }

    /**
     * 初始化view
     */
    public abstract void initView();

    @Override
    public void dismiss() {
        try {                          // for unbinding view
            mUnbinder.unbind();
            mUnbinder = null;
        } catch (Exception ignored) {

        }
        super.dismiss();
    }

    /**
     * Binds only when dismiss has set the binder to null, so repeated shows without a dismiss do
     * not bind twice.
     */
    private void ensureBound() {
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this, rootView);
        }
    }

    public abstract int getLayoutId();
}
