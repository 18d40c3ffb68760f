/*
 * Lays out a RCRelativeLayout whose height follows its width times a ratio read from XML. The
 * default ratio of 1 makes it square.
 */
package cn.zenrerio.padbotlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.zenrerio.padbotlib.R;

public class SquareRelativeLayout extends RCRelativeLayout {

    private static final float DEFAULT_HEIGHT_WHIDH_RADIO = 1f;

    private float mHeightWidthRadio;

    public SquareRelativeLayout(Context context) {
        this(context, null);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareRelativeLayout);
        // The ratio is height divided by width, and it falls back to 1 when the attribute is
        // absent.
        mHeightWidthRadio = typedArray.getFloat(R.styleable.SquareRelativeLayout_srl_height_width_radio, DEFAULT_HEIGHT_WHIDH_RADIO);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width the parent allows (0 under UNSPECIFIED) so that it can be read back. The
        // incoming height spec is ignored.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // 高度按宽度乘以比例计算
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Example: width 300 with ratio 0.5 gives an exact height of 150; fractional results are
        // truncated. super.onMeasure then measures the children to these exact sizes.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * mHeightWidthRadio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
