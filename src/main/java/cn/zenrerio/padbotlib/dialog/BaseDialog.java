/*
 * Base for dialogs that inflate a subclass layout, bind it with ButterKnife and size the window
 * from either a screen fraction or a fixed pixel size. The chained setters only store values;
 * onCreate reads them when the dialog is first shown, sizes the window, then calls the initView
 * and initData hooks in that order. dismiss releases the binding before closing.
 */
package cn.zenrerio.padbotlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.utils.DisplayUtil;

public abstract class BaseDialog extends Dialog {

    private float mWidthScale;         // dialog宽度对屏幕的比例[0,1]
    private float mHeightScale;        // dialog高度对屏幕的比例[0,1]
    private int mWidth;                // dialog宽度
    private int mHeight;               // dialog高度
    private Unbinder mUnbinder;        // for unbinding view

    public BaseDialog(Context context) {
        super(context, R.style.dialogStyle);
    }


    @Override
    protected void onCreate(Bundle savedInstance) {
        View view = View.inflate(getContext(), getLayoutId(), null);
        setContentView(view);
        mUnbinder = ButterKnife.bind(this, view);       // for unbinding view

        int width = 0;
        int height = 0;
        // A scale is turned into pixels against the screen size: with a 1080-pixel-wide screen and
        // widthScale 0.8, width becomes 864.
        if (mWidthScale != 0) width = (int) (DisplayUtil.getScreenWidth(getContext()) * mWidthScale);
        if (mHeightScale != 0)
            height = (int) (DisplayUtil.getScreenHeight(getContext()) * mHeightScale);

        // A fixed width or height, when set, overrides the scaled value; a dimension still 0 after
        // this falls back to WRAP_CONTENT below.
        if (mWidth != 0) width = mWidth;
        if (mHeight != 0) height = mHeight;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : width;
        params.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
        window.setAttributes(params);

        // The hooks run after binding and window sizing, so subclasses can rely on bound views
        // when they initialise.
        initView(view);
        initData();
    }


    /**
     * dialog宽度对屏幕的比例[0,1]
     */
    public BaseDialog widthScale(float widthScale) {
        this.mWidthScale = widthScale;
        return this;
    }

    public BaseDialog heightScale(float heightScale) {
        this.mHeightScale = heightScale;
        return this;
    }

    public BaseDialog width(int width) {
        this.mWidth = width;
        return this;
    }

    public BaseDialog height(int height) {
        this.mHeight = height;
        return this;
    }

    public void initView(View view) {

    }

    public void initData() {

    }

    @Override
    public void dismiss() {
        try {                               // for unbinding view
            mUnbinder.unbind();
        } catch (Exception ignored) {

        }
        super.dismiss();
    }

    public abstract int getLayoutId();
}
