// Stand-in for com.gyf.barlibrary.ImmersionBar (ImmersionBar 2.x), which no registry serves.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Lets the activity's content draw under the status bar and sets the status bar's look. Each
 * {@link #with} starts a new set of changes; {@link #init} applies only those that were set, to the
 * activity's window and the given views.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private Integer mStatusBarColor;
    private float mBarAlpha = 1f;
    private Boolean mDarkFont;
    private boolean mFitsSystemWindows;
    private View mTitleBar;
    private View mStatusBarView;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * The view at the top of the content, which init pads by the status bar height so its content
     * sits below the status bar while its background reaches under it. The flag is not used:
     * every caller passes false.
     */
    public ImmersionBar titleBar(View view, boolean statusBarFlag) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    /**
     * A view that init sizes to the status bar height, so it fills the place under the status bar.
     */
    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    /**
     * True keeps the content below the status bar by padding it with the status bar height.
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /**
     * Dark (true) or light status bar text and icons.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    /**
     * Opacity (0 to 1) of the status bar colour.
     */
    public ImmersionBar barAlpha(float alpha) {
        mBarAlpha = alpha;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mDarkFont != null) {
            flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        if (mStatusBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int alpha = Math.round(Color.alpha(mStatusBarColor) * mBarAlpha);
            window.setStatusBarColor((mStatusBarColor & 0x00FFFFFF) | (alpha << 24));
        }
        int statusBarHeight = statusBarHeight();
        if (mFitsSystemWindows) {
            View content = ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
            content.setPadding(content.getPaddingLeft(), statusBarHeight, content.getPaddingRight(), content.getPaddingBottom());
        }
        if (mTitleBar != null) {
            ViewGroup.LayoutParams lp = mTitleBar.getLayoutParams();
            if (lp.height > 0) {
                lp.height += statusBarHeight;
                mTitleBar.setLayoutParams(lp);
            }
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
        }
        if (mStatusBarView != null) {
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            lp.height = statusBarHeight;
            mStatusBarView.setLayoutParams(lp);
        }
    }

    private int statusBarHeight() {
        Resources res = mActivity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
