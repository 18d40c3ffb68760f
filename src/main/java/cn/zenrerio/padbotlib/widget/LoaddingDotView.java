/*
 * Animated loading indicator: a ViewGroup holding two dot images stacked at its center, each moved
 * sideways and rescaled in an endless loop so the dots swing past each other. The dots are created
 * and the animation started during construction. startAnimation and stopAnimation share the
 * mDotAnimationSet field as a running flag, so repeated calls do not stack animations, and
 * detaching from a window stops the loop. Without an exact size from the parent, the view sizes
 * itself from the dot diameter.
 */
package cn.zenrerio.padbotlib.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LoaddingDotView extends ViewGroup {

    private static final String TAG = "LoaddingDotView";

    /**
     * Pixel diameter used when the dot_diameter attribute is missing.
     */
    private static final int DEFAULT_DOT_DIAMETER = 44;

    private static final float SCALE_LARGE = 1.0f;
    private static final float SCALE_MIDDLE = 0.8f;
    private static final float SCALE_SMALL = 0.7f;

    private int mDotDiameter;//点直径
    private int mWidth;
    private int mHeight;
    /**
     * Sideways offsets for the dots: the small one equals the diameter and the large one is 1.6
     * times it, truncated. With 44 they are 44 and 70.
     */
    private int mTranslateXSmall;
    private int mTranslateXLarge;

    /**
     * Index 0 holds the blue dot and index 1 the red dot. startAnimator1 and startAnimator2 depend
     * on this order.
     */
    private List<ImageView> mDotList = new ArrayList<>();
    private AnimatorSet mDotAnimationSet;

    public LoaddingDotView(Context context) {
        this(context, null);
    }

    public LoaddingDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoaddingDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoaddingDotView);
        // getDimension returns float pixels, truncated here, so 30.7 becomes 30. The value -1
        // marks an absent attribute.
        mDotDiameter = (int) typedArray.getDimension(R.styleable.LoaddingDotView_dot_diameter, -1);
        if(mDotDiameter == -1){
            mDotDiameter = DEFAULT_DOT_DIAMETER;
        }
        typedArray.recycle();

        mTranslateXSmall = mDotDiameter;
        mTranslateXLarge = (int) (mTranslateXSmall * 1.6);

        ImageView dotBlue = new ImageView(getContext());
        dotBlue.setImageResource(R.drawable.icon_dot_blue);

        ImageView dotRed = new ImageView(getContext());
        dotRed.setImageResource(R.drawable.icon_dot_red);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Red is added before blue, so blue is drawn on top where the two overlap.
        addView(dotRed, params);
        addView(dotBlue, params);

        mDotList.add(dotBlue);
        mDotList.add(dotRed);

        startAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY ignores the offered size: width becomes 6 diameters and
        // height 2, so a 44 px dot gives 264x88. The children are never measured, because onLayout
        // sizes them from the diameter alone.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = mDotDiameter * 6;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = mDotDiameter * 2;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ImageView imageView : mDotList) {
            // Both dots get the same diameter-sized square centered in the view; with 264x88 and
            // 44 that is left 110, top 22, right 154, bottom 66. All visible motion comes from
            // translation and scale, not from layout.
            imageView.layout(
                    (mWidth - mDotDiameter) / 2,
                    (mHeight - mDotDiameter) / 2,
                    (mWidth + mDotDiameter) / 2,
                    (mHeight + mDotDiameter) / 2);
        }
    }

    public void startAnimation() {
        // A non-null set means an animation is already running. stopAnimation clears it, which
        // lets a later call build a fresh set.
        if(mDotAnimationSet != null){
            return;
        }
        mDotAnimationSet = new AnimatorSet();
        // play().with() runs both dot animators together, and the set's linear interpolator is
        // applied to each of them.
        mDotAnimationSet.play(startAnimator1()).with(startAnimator2());
        mDotAnimationSet.setInterpolator(new LinearInterpolator());
        mDotAnimationSet.start();
        LogUtil.d(TAG, "startAnimation");
    }

    private ObjectAnimator startAnimator1() {
        // Nine keyframes spread evenly over the 2000 ms cycle give 250 ms per step under the
        // linear interpolator. The blue dot starts at -small, reaches -large, crosses 0 to +large
        // and comes back to -small. First and last values match, so each repeat continues without
        // a jump.
        final PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat(
                "translationX",
                -mTranslateXSmall,
                -mTranslateXLarge,
                -mTranslateXSmall,
                0, mTranslateXSmall,
                mTranslateXLarge,
                mTranslateXSmall,
                0,
                -mTranslateXSmall);

        // The scale lists have the same nine entries as the translation, so each scale keyframe
        // lands at the same moment as a position keyframe.
        final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",
                SCALE_SMALL, SCALE_MIDDLE, SCALE_LARGE, SCALE_MIDDLE, SCALE_SMALL,
                SCALE_MIDDLE, SCALE_LARGE, SCALE_MIDDLE, SCALE_SMALL);
        final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY",
                SCALE_SMALL, SCALE_MIDDLE, SCALE_LARGE, SCALE_MIDDLE, SCALE_SMALL,
                SCALE_MIDDLE, SCALE_LARGE, SCALE_MIDDLE, SCALE_SMALL);

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mDotList.get(0), translateX, scaleX, scaleY);
        // Each animator repeats without end, so the set never finishes and runs until cancelled.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(2000);
        objectAnimator.start();
        return objectAnimator;
    }

    private ObjectAnimator startAnimator2() {
        // The red dot follows the same path shifted in phase: it starts at 0, reaches +large, then
        // -large and returns to 0, so the two dots stay out of step.
        final PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat(
                "translationX",
                0,
                mTranslateXSmall,
                mTranslateXLarge,
                mTranslateXSmall,
                0,
                -mTranslateXSmall,
                -mTranslateXLarge,
                -mTranslateXSmall,
                0);
        final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",
                SCALE_MIDDLE, SCALE_SMALL, SCALE_MIDDLE, SCALE_LARGE, SCALE_MIDDLE,
                SCALE_SMALL, SCALE_MIDDLE, SCALE_LARGE, SCALE_MIDDLE);
        final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY",
                SCALE_MIDDLE, SCALE_SMALL, SCALE_MIDDLE, SCALE_LARGE, SCALE_MIDDLE,
                SCALE_SMALL, SCALE_MIDDLE, SCALE_LARGE, SCALE_MIDDLE);

        // Targets the red dot at index 1 of mDotList.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mDotList.get(1), translateX, scaleX, scaleY);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(2000);
        objectAnimator.start();
        return objectAnimator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animators once the view leaves the window. Nothing restarts them on
        // reattach unless startAnimation is called again.
        stopAnimation();
    }

    public void stopAnimation() {
        if (mDotAnimationSet != null) {
            // Cancelling the set cancels both child animators. Clearing the field lets the next
            // startAnimation build a new set.
            mDotAnimationSet.cancel();
            mDotAnimationSet = null;
            LogUtil.d(TAG, "stopAnimation");
        }
    }
}
