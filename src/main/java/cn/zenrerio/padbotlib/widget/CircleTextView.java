/*
 * Text view that paints a filled, anti-aliased circle behind its centered text and forces itself
 * square so the circle fits. The fill color comes from the ctv_fill_color attribute, defaults to
 * red and can be changed at runtime with setFillColor.
 */
package cn.zenrerio.padbotlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenrerio.padbotlib.R;

public class CircleTextView extends AppCompatTextView {

    private int fillColor;
    private int radius;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        fillColor = typedArray.getColor(R.styleable.CircleTextView_ctv_fill_color, Color.RED);
        typedArray.recycle();

        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the larger side for both dimensions: text measured at 120x40 becomes 120x120, so
        // the circle can enclose the text's longer extent.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the smaller side in case the parent still lays the view out non-square. At 120x100
        // the radius is 50, so the circle stays inside the bounds.
        radius = Math.min(getWidth(), getHeight()) / 2;//算出我们要绘制的圆的半径

        // A new Paint is made on every draw, so fillColor changes apply on the next frame without
        // extra state.
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(fillColor);

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, circlePaint);

        // Drawing the circle before calling super puts the text on top of it rather than hidden
        // beneath.
        super.onDraw(canvas);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        // postInvalidate schedules the redraw and may also be called from a non-UI thread.
        postInvalidate();
    }
}
