/*
 * Text view that places up to four compound drawables, read from custom attributes, around its
 * text, all sized to one configured width and height with a configurable gap. If the view is
 * clickable when built, a touch listener shrinks and fades it while pressed and restores it on
 * release or cancel. setDrawableTop later swaps all compound drawables for a single top icon
 * decoded from a resource.
 */
package cn.zenrerio.padbotlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.utils.BitmapUtil;

public class DrawableTextView extends AppCompatTextView {
    private Drawable drawableLeft;
    private Drawable drawableRight;
    private Drawable drawableTop;
    private Drawable drawableBottom;

    private int drawableWidth;
    private int drawableHeight;
    private int drawableMargin;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);

        drawableLeft = typedArray.getDrawable(R.styleable.DrawableTextView_drawableLeft);
        drawableTop = typedArray.getDrawable(R.styleable.DrawableTextView_drawableTop);
        drawableRight = typedArray.getDrawable(R.styleable.DrawableTextView_drawableRight);
        drawableBottom = typedArray.getDrawable(R.styleable.DrawableTextView_drawableBottom);

        // These defaults are raw pixels, not dp: 20x20 icons and a 10 px gap when the attributes
        // are missing.
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_drawableWidth, 20);
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_drawableHeight, 20);
        drawableMargin = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_drawableMargin, 10);

        typedArray.recycle();

        // setCompoundDrawables draws each drawable inside the bounds it already has, so bounds
        // must be set first. A drawable left with empty bounds would draw nothing.
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (drawableBottom != null) {
            drawableBottom.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        // Arguments go in the order left, top, right, bottom, and a null side shows no icon.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
        setCompoundDrawablePadding(drawableMargin);

        // Read once after the super constructor has applied the XML attributes. Calling
        // setClickable later neither adds nor removes this listener.
        if (isClickable()) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // On press the view scales to 90% on both axes around its pivot, its
                            // center by default, and drops to 90% opacity.
                            DrawableTextView.this.setScaleX(0.9f);
                            DrawableTextView.this.setScaleY(0.9f);
                            DrawableTextView.this.setAlpha(0.9f);
                            break;
                        // Release and cancel share one branch, so the view is restored even when
                        // the gesture is taken over or aborted.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            DrawableTextView.this.setScaleX(1f);
                            DrawableTextView.this.setScaleY(1f);
                            DrawableTextView.this.setAlpha(1f);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the normal click handling of
                    // the view still runs.
                    return false;
                }
            });
        }
    }

    //设置 上面显示的icon
    public void setDrawableTop(int resId, int drawableWidth, int drawableHeight) {
        // Decodes the resource into a bitmap, wraps it through BitmapUtil and gives it the passed
        // pixel size. Passing null for the other three sides removes any left, right or bottom
        // icon set from XML. The stored drawableWidth and drawableHeight fields are not updated.
        Bitmap drawable = BitmapFactory.decodeResource(getResources(), resId);
        Drawable img_drawable = BitmapUtil.bitmap2Drawable(getResources(), drawable);
        img_drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        setCompoundDrawables(null, img_drawable, null, null);
    }
}
