// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x), which no registry serves.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh container of one content view. Dragging down while the content is at its top
 * moves the content down (at half the finger's speed) and shows the header above it; releasing
 * once the header is fully shown starts a refresh, which keeps the header shown and calls the
 * {@link OnRefreshListener} until {@link #finishRefresh()}.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final int mTouchSlop;
    private RefreshHeader mHeader;
    private int[] mPrimaryColors;
    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY;
    private int mOffset;

    /**
     * Sets how layouts made from now on create their header; without it they use a ClassicsHeader.
     */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        RefreshHeader header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
        mHeader = header;
        addView((View) header);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        if (mHeader != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
        }
        return this;
    }

    /**
     * Shows the header and calls the listener, as a pull does. Does nothing while refreshing.
     */
    public void autoRefresh() {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    /**
     * Ends the refresh: the header hides and the content goes back to the top.
     */
    public void finishRefresh() {
        mRefreshing = false;
        mOffset = 0;
        requestLayout();
    }

    private void startRefresh() {
        mRefreshing = true;
        mOffset = 0;
        mHeader.onRefreshing();
        requestLayout();
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    private View content() {
        return getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return !mRefreshing && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - mDownY > mTouchSlop && !content().canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        int headerHeight = ((View) mHeader).getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset = (int) Math.max(0, (ev.getY() - mDownY - mTouchSlop) / 2);
                mHeader.onPulling(mOffset / (float) headerHeight);
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOffset >= headerHeight) {
                    startRefresh();
                } else {
                    mOffset = 0;
                    requestLayout();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = (View) mHeader;
        int top = mRefreshing ? header.getMeasuredHeight() : mOffset;
        header.layout(0, top - header.getMeasuredHeight(), r - l, top);
        content().layout(0, top, r - l, top + content().getMeasuredHeight());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
