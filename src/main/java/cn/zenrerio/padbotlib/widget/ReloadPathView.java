/*
 * Draws a reload icon, a 315° circular arc with a two-stroke arrowhead at its open end, and
 * animates it being drawn in and erased. Each size change rebuilds the paint and path from the new
 * size and starts the draw-in animation. The show and hide animators each write a 0–1 fraction
 * into their own field and invalidate. onDraw then picks a renderer from mCurrentStatus, and the
 * renderer draws the matching prefix of the path through the shared PathMeasure. The view is
 * disabled while an animation runs, and the listener is told when each one reaches its end.
 */
package cn.zenrerio.padbotlib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.utils.LogUtil;

public class ReloadPathView extends View {


    private static final String TAG = "ReloadPathView";
    /**
     * Raw pixels used for both wrap_content and unspecified measure modes; not scaled by display
     * density.
     */
    private static final int DEFAULT_WIDTH = 100;
    private static final int DEFAULT_HEIGHT = 100;
    private static final int DEFAULT_PAINT_COLOR = Color.GRAY;
    private static final int DEFAULT_PAINT_STROKE_WIDTH = 8;

    /**
     * Duration in milliseconds of both the draw-in and the erase animation.
     */
    private final static int CYCLE_ANIM = 200;
    /**
     * mCurrentStatus holds one of these three values, and onDraw switches on it to choose what to
     * draw.
     */
    private final static int STATUS_DEFAULT = 0;
    private final static int STATUS_DO_SHOW_ANIM = 2;
    private final static int STATUS_DO_HIDE_ANIM = 3;

    private int mWidth;
    private int mHeight;
    private Path mReloadDisPath;
    private Path mReloadPath;
    private Paint mPaint;
    private PathMeasure mReloadPathMeasure;
    private float mLogoRadio;
    private float mStrokeWidth;
    private int mPaintColor;
    private ValueAnimator mShowReloadAnimator;
    private ValueAnimator mHideReloadAnimator;
    private float mCurrentShowResetAnimValue;
    private float mCurrentHideResetAnimValue;
    private int mCurrentStatus;
    private OnRenderReloadPathListener mOnRenderReloadPathListener;

    public ReloadPathView(Context context) {
        this(context, null);
    }

    public ReloadPathView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReloadPathView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReloadPathView);
        // -1 marks a stroke width that was not set; it and an unset colour are replaced by the
        // defaults below.
        mPaintColor = typedArray.getInteger(R.styleable.ReloadPathView_paint_color, -1);
        mStrokeWidth = typedArray.getDimension(R.styleable.ReloadPathView_stroke_width, -1);
        // hasValue is needed because the -1 fallback is itself a valid colour (opaque white), so
        // it cannot mark an unset colour.
        boolean hasPaintColor = typedArray.hasValue(R.styleable.ReloadPathView_paint_color);
        typedArray.recycle();
        if (mStrokeWidth == -1){
            mStrokeWidth = DEFAULT_PAINT_STROKE_WIDTH;
        }
        if (!hasPaintColor){
            mPaintColor = DEFAULT_PAINT_COLOR;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthModeSpec = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModeSpec = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // wrap_content arrives as AT_MOST and yields 100 px whatever size the parent offers; only
        // an exact size such as 48dp is used as given.
        switch (widthModeSpec){
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                mWidth = DEFAULT_WIDTH;
                break;
            case MeasureSpec.EXACTLY:
                mWidth = widthSize;
                break;
        }
        switch (heightModeSpec){
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                mHeight = DEFAULT_HEIGHT;
                break;
            case MeasureSpec.EXACTLY:
                mHeight = heightSize;
                break;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Everything in init depends on mWidth and mHeight, so each resize rebuilds the path and
        // replays the draw-in animation.
        init();
    }

    private void init(){
        //硬件加速兼容
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Fraction of the view the arc's box fills; 0.8 leaves a 10% margin on every side, e.g. a
        // box of (10,10)-(90,90) in a 100x100 view.
        mLogoRadio = 0.8f;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        //笔触的形状和线接头处设置成圆形
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(mPaintColor);
        //只有边框
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);

        mReloadPath = new Path();

        RectF rectF = new RectF((1 - mLogoRadio) / 2 * mWidth, (1 - mLogoRadio) / 2 * mHeight, (1 + mLogoRadio) / 2 * mWidth, (1  + mLogoRadio) / 2 * mHeight);
        // Angle 0 is at three o'clock and the sweep runs clockwise, so the arc ends at upper right
        // and leaves a 45° gap there.
        mReloadPath.addArc(rectF, 0f, 315f);

        // Taken from the width alone; for 100 px wide with 0.8 this gives 40.
        int radius = (int) ((mWidth * mLogoRadio) / 2);

        // cy holds the horizontal centre, computed from the width, and cx holds the vertical
        // centre, computed from the height; both are 10 + 40 = 50 in a 100x100 view.
        int cy = (int) ((mWidth * (1 - mLogoRadio)/2) + radius);

        int cx = (int) ((mHeight * (1 - mLogoRadio)/2) + radius);

        // Lands on the arc's end point, nudged right by half the stroke width; with 100x100 and
        // stroke 8 this gives (82, 21).
        int startX = (int) (cy + Math.sin(Math.toRadians(45D)) * radius + mStrokeWidth / 2);
        int startY = (int) (cx - Math.cos(Math.toRadians(45D)) * radius);

        mReloadPath.moveTo(startX, startY);

        // Each arrow stroke is 0.3 * cy long, 15 px at cy 50. The 200° stroke runs up and slightly
        // left, and the 280° stroke runs left and slightly down.
        mReloadPath.lineTo((float) (startX +  0.3f * cy * Math.sin(Math.toRadians(200))), (float) (startY +  0.3f * cy * Math.cos(Math.toRadians(200))));
        // Returning to the tip starts a new contour, so the second stroke also starts at the tip
        // instead of at the end of the first.
        mReloadPath.moveTo(startX, startY);
        mReloadPath.lineTo((float) (startX + 0.3f  * cy * Math.sin(Math.toRadians(280))), (float) (startY + 0.3f  * cy * Math.cos(Math.toRadians(280))));
        mReloadPath.moveTo(startX, startY);
        startShowReloadAnim();



    }

    public ReloadPathView startShowReloadAnim(){
        // A repeated call during draw-in is ignored so the running animation is not restarted.
        if(mCurrentStatus == STATUS_DO_SHOW_ANIM){
            return this;
        }
        if(mReloadPath != null){
            // The status switches to draw-in only once init has built the path.
            mCurrentStatus = STATUS_DO_SHOW_ANIM;
        }
        // Stays disabled until the animation reaches its last frame.
        setEnabled(false);
        mCurrentShowResetAnimValue = 0f;
        mReloadDisPath = new Path();
        // A PathMeasure covers only its current contour until nextContour is called, so the
        // animated length is that of the arc. The arrow strokes appear only once the status
        // returns to STATUS_DEFAULT and the whole path is drawn.
        mReloadPathMeasure = new PathMeasure(mReloadPath, false);
        // Cancelling the other animator stops its updates from invalidating and changing state
        // while this one runs.
        if(mHideReloadAnimator != null){
            mHideReloadAnimator.cancel();
        }
        mShowReloadAnimator = ValueAnimator.ofFloat(0, 1);
        mShowReloadAnimator.setDuration(CYCLE_ANIM);
        mShowReloadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentShowResetAnimValue = (float) animation.getAnimatedValue();

                LogUtil.d(TAG, "mCurrentResetAnimValue=" + mCurrentShowResetAnimValue);

                invalidate();

                // ofFloat(0, 1) delivers exactly 1f on its final frame, so the end is detected
                // here. A cancelled run never gets here and leaves the view disabled.
                if(mCurrentShowResetAnimValue == 1f){
                    setEnabled(true);
                    mCurrentStatus = STATUS_DEFAULT;
                    postInvalidate();
                    if(mOnRenderReloadPathListener != null){
                        mOnRenderReloadPathListener.onShowPathRenderFinish();
                    }
                }

            }
        });
        mShowReloadAnimator.start();
        return this;
    }

    public ReloadPathView startHideReloadAnim(){

        // A repeated call during erase, or after it has finished, is ignored because the status
        // stays at STATUS_DO_HIDE_ANIM.
        if(mCurrentStatus == STATUS_DO_HIDE_ANIM){
            return this;
        }
        setEnabled(false);

        mCurrentStatus = STATUS_DO_HIDE_ANIM;
        mCurrentHideResetAnimValue = 0f;
        // The erase animation reuses mReloadDisPath and mReloadPathMeasure set up by the last
        // draw-in, so draw-in must have run first.
        if(mShowReloadAnimator != null){
            mShowReloadAnimator.cancel();
        }
        mHideReloadAnimator = ValueAnimator.ofFloat(0, 1);
        mHideReloadAnimator.setDuration(CYCLE_ANIM);
        mHideReloadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentHideResetAnimValue = (float) animation.getAnimatedValue();
                LogUtil.d(TAG, "mCurrentResetAnimValue=" + mCurrentHideResetAnimValue);
                invalidate();

                if(mCurrentHideResetAnimValue == 1f){
                    setEnabled(true);
                    // The status stays at STATUS_DO_HIDE_ANIM, whose last frame draws nothing, so
                    // the icon stays hidden until the next show.

                    if(mOnRenderReloadPathListener != null){
                        mOnRenderReloadPathListener.onHidePathRenderFinish();
                    }
                }

            }
        });
        mHideReloadAnimator.start();
        return this;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (mCurrentStatus){
            case STATUS_DEFAULT:
                // Draws the full path, including the arrowhead contours the animations leave out.
                canvas.drawPath(mReloadPath, mPaint);
                break;

            case STATUS_DO_SHOW_ANIM:
                renderShowReloadAnim(canvas);
                break;

            case STATUS_DO_HIDE_ANIM:
                renderHideReloadAnim(canvas);
                break;
        }


    }

    private void renderShowReloadAnim(Canvas canvas){

        // Example: a 40 px radius arc is about 2π·40·315/360 ≈ 220 px long, so the fraction 0.5
        // draws its first 110 px.
        float stopD = mReloadPathMeasure.getLength() * mCurrentShowResetAnimValue;

        // The segment is appended without a reset. Every frame adds a longer prefix from distance
        // 0, so what shows matches the latest fraction.
        mReloadPathMeasure.getSegment(0, stopD, mReloadDisPath, true);

        canvas.drawPath(mReloadDisPath, mPaint);

    }

    private void renderHideReloadAnim(Canvas canvas){

        // Reset so that the shrinking segment does not sit on top of the longer ones drawn
        // earlier.
        mReloadDisPath.reset();

        // The segment shrinks from the end back to the start; at fraction 1 its length is 0 and
        // nothing is drawn.
        float stopD = mReloadPathMeasure.getLength() * (1 - mCurrentHideResetAnimValue);

        mReloadPathMeasure.getSegment(0, stopD, mReloadDisPath, true);

        canvas.drawPath(mReloadDisPath, mPaint);
    }

    public void setOnRenderReloadPathListener(OnRenderReloadPathListener onRenderReloadPathListener) {
        mOnRenderReloadPathListener = onRenderReloadPathListener;
    }

    /**
     * Called from the animators' update callbacks when the final frame of the draw-in or the erase
     * animation has been reached.
     */
    public interface OnRenderReloadPathListener{
        void onShowPathRenderFinish();

        void onHidePathRenderFinish();
    }

}
