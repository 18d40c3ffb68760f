/*
 * Clips its child views to a rounded rectangle the size of the layout. The radius is read once in
 * the constructor, the clip path is rebuilt on every size change, and dispatchDraw applies it
 * around the drawing of the children.
 */
package cn.zenrerio.padbotlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角RelativeLayout：子View按圆角裁剪。
 * 圆角半径取框架属性android:radius（尺寸），默认0即不裁剪。
 */
public class RCRelativeLayout extends RelativeLayout {

    private static final int[] ATTRS = {android.R.attr.radius};

    private float mRadius;
    private final Path mClipPath = new Path();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        // getDimension converts the XML value to pixels, so 8dp at density 2.0 gives 16.
        mRadius = typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The clip path covers the full view bounds and ignores padding.
        mClipPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A radius of 0 or less skips clipping, so the layout draws like a plain RelativeLayout.
        if (mRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // save and restore keep the clip limited to the children. Only dispatchDraw is clipped, so
        // the layout's own background keeps square corners.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
