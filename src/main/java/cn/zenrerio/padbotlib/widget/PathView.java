/*
 * Draws a vector path taken from XML, fitted into the view, and can stroke it in gradually from
 * its start. The constructor parses the path and sets up the paint. onSizeChanged scales the
 * parsed path into mPath. onDraw measures mPath and draws only the fraction given by mProgress. An
 * AnimatorBuilder from getPathAnimator drives mProgress from 0 to 1 through setProgress, and each
 * frame redraws.
 */
package cn.zenrerio.padbotlib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.PathParser;

/**
 * 绘制一条路径（如对勾、叉号），可用动画从起点逐步描出。
 * 路径与画笔取自框架属性，与VectorDrawable中的写法相同：
 * android:pathData（路径），android:strokeColor（颜色，默认灰色），android:strokeWidth（线宽，单位dp，默认3）。
 * 路径按比例缩放并居中到View中。
 * 用法：pathView.getPathAnimator().duration(500).listenerEnd(() -> {...}).start();
 */
public class PathView extends View {

    /**
     * Ascending resource ids, as obtainStyledAttributes requires: pathData, strokeColor,
     * strokeWidth.
     */
    private static final int[] ATTRS = {android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth};
    private static final float DEFAULT_STROKE_WIDTH_DP = 3f;

    /**
     * Stays an empty path when android:pathData is missing, so the view then draws nothing.
     */
    private Path mSourcePath = new Path();
    /**
     * The source path fitted to the view size; rebuilt in onSizeChanged.
     */
    private Path mPath = new Path();
    /**
     * Reused for every frame and cleared in onDraw, so no new Path is allocated per frame.
     */
    private Path mDrawPath = new Path();
    private Paint mPaint;
    /**
     * Drawn fraction of the path length, from 0 to 1. Fully drawn until an animation starts.
     */
    private float mProgress = 1f;

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        String pathData = typedArray.getString(0);
        int strokeColor = typedArray.getColor(1, Color.GRAY);
        // The value is read as a plain number, for example strokeWidth="3", and is turned into dp
        // by the density multiplication below.
        float strokeWidthDp = typedArray.getFloat(2, DEFAULT_STROKE_WIDTH_DP);
        typedArray.recycle();

        if (pathData != null) {
            mSourcePath = PathParser.createPathFromPathData(pathData);
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(strokeColor);
        // At density 2.0 the default of 3 becomes a 6 px stroke.
        mPaint.setStrokeWidth(strokeWidthDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scales the path bounds uniformly into the view, leaving half a stroke on each side, and
        // centres it.
        RectF bounds = new RectF();
        // The bounds are computed from the source path, so rebuilding mPath on each size change
        // never scales an already scaled path.
        mSourcePath.computeBounds(bounds, true);
        float inset = mPaint.getStrokeWidth() / 2;
        float availableWidth = w - getPaddingLeft() - getPaddingRight() - 2 * inset;
        float availableHeight = h - getPaddingTop() - getPaddingBottom() - 2 * inset;
        // Example: a 100x60 view with no padding and a 6 px stroke gives inset 3 and a 94x54 area.
        // A 24x24 path then scales by min(94/24, 54/24) = 2.25. Math.max(..., 1f) stops a path
        // with zero width or height, such as a straight line, from dividing by zero.
        float scale = Math.min(availableWidth / Math.max(bounds.width(), 1f), availableHeight / Math.max(bounds.height(), 1f));
        Matrix matrix = new Matrix();
        // The order matters: move the path centre to the origin, scale about that origin, then
        // move it to the area centre, here 3 + 94/2 = 50 and 3 + 54/2 = 30.
        matrix.setTranslate(-bounds.centerX(), -bounds.centerY());
        matrix.postScale(scale, scale);
        matrix.postTranslate(getPaddingLeft() + inset + availableWidth / 2, getPaddingTop() + inset + availableHeight / 2);
        mPath = new Path();
        mSourcePath.transform(matrix, mPath);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Walks every contour (a cross has two), drawing the first mProgress of the total length.
        PathMeasure pathMeasure = new PathMeasure(mPath, false);
        float totalLength = 0;
        // The first measure is used only to sum the lengths of all contours. A second PathMeasure
        // is created below because nextContour cannot rewind.
        do {
            totalLength += pathMeasure.getLength();
        } while (pathMeasure.nextContour());

        mDrawPath.reset();
        // Example: two contours of 40 each at progress 0.75 give 60. The first contour is drawn
        // whole and leaves 20. The second is drawn up to 20, leaves -20, and the loop stops.
        float remaining = totalLength * mProgress;
        pathMeasure = new PathMeasure(mPath, false);
        do {
            float length = pathMeasure.getLength();
            // startWithMoveTo true makes each contour start with a move, so separate strokes are
            // not joined by a line. At progress 0 the segment is empty and nothing is added.
            pathMeasure.getSegment(0, Math.min(remaining, length), mDrawPath, true);
            remaining -= length;
        } while (remaining > 0 && pathMeasure.nextContour());
        canvas.drawPath(mDrawPath, mPaint);
    }

    private void setProgress(float progress) {
        mProgress = progress;
        // invalidate makes onDraw run again with the new fraction.
        invalidate();
    }

    public AnimatorBuilder getPathAnimator() {
        // Each call returns a fresh builder with default settings, so duration and callback do not
        // carry over from an earlier animation.
        return new AnimatorBuilder();
    }

    /**
     * 路径动画构建器
     */
    public class AnimatorBuilder {

        /**
         * Default duration in milliseconds, used when duration() is not called.
         */
        private int mDuration = 350;
        private ListenerEnd mListenerEnd;

        /**
         * 动画时长，毫秒
         */
        public AnimatorBuilder duration(int duration) {
            mDuration = duration;
            return this;
        }

        /**
         * 动画结束回调
         */
        public AnimatorBuilder listenerEnd(ListenerEnd listenerEnd) {
            mListenerEnd = listenerEnd;
            return this;
        }

        /**
         * 从空白开始描出整条路径
         */
        public void start() {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(mDuration);
            // Each animated value from 0 to 1 becomes the drawn fraction and triggers a redraw.
            animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // AnimatorListenerAdapter also calls onAnimationEnd after a cancel, so the
                    // callback can run with the path only partly drawn.
                    if (mListenerEnd != null) {
                        mListenerEnd.onAnimationEnd();
                    }
                }
            });
            // Setting progress to 0 before start clears the fully drawn path at once, so it does
            // not flash before the first animation frame.
            setProgress(0f);
            animator.start();
        }
    }

    public interface ListenerEnd {
        void onAnimationEnd();
    }
}
