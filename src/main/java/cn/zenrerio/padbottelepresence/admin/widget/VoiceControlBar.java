/*
 * A vertical slider view that holds a progress value from 0 to mMaxProgress. Width comes from an
 * exact spec or the thumb bitmap, and height from an exact spec or DEFAULT_HEIGHT. onSizeChanged
 * then scales the thumb to a square as wide as the view and builds a track in the middle third,
 * inset by half the width at top and bottom. Touches map the Y position to progress and redraw the
 * view, and the listener hears only the final value when the finger lifts; setProgress redraws
 * without notifying it.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.zenrerio.padbotlib.utils.BitmapUtil;
import cn.zenrerio.padbottelepresence.admin.R;

public class VoiceControlBar extends View {

    private static final int DEFAULT_FILL_COLOR = Color.rgb(0x38, 0x98, 0xf6);
    private static final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;
    private static final int DEFAULT_HEIGHT = 200;

    private int mWidth; // View的宽度
    private int mHeight; // View的高度

    private Bitmap mBitmapThumb; // 滑块
    private int mBitmapThumbSize; // 滑块的宽高
    private RectF mRectBackground; // 背景矩形
    private RectF mRectProgress; // 进度矩形
    private float mRectRadius; // 矩形的四圆角半径
    private float mOffSetY; // 偏移
    /**
     * Set once the track geometry exists; onDraw draws nothing until then, and setProgress skips
     * its offset update while the rectangles are still null.
     */
    private boolean mInitWidget;

    private int mCurrentProgress;
    private int mMaxProgress;

    private Paint mPaint;
    private OnVoiceControlProgressListener mOnVoiceControlProgressListener;

    public VoiceControlBar(Context context) {
        this(context, null);
    }

    public VoiceControlBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        mBitmapThumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_voice_bar_thumb);
        mBitmapThumbSize = mBitmapThumb.getWidth();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        // Progress therefore runs from 0 to 100.
        mMaxProgress = 100;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidthSize = MeasureSpec.getSize(widthMeasureSpec);

        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (measureWidthMode == MeasureSpec.EXACTLY) {
            mWidth = measureWidthSize;
        } else {
            // Both AT_MOST and UNSPECIFIED fall back to the thumb's width, ignoring the size the
            // parent offers.
            mWidth = mBitmapThumbSize;
        }

        if (measureHeightMode == MeasureSpec.EXACTLY) {
            mHeight = measureHeightSize;
        } else {
            mHeight = DEFAULT_HEIGHT;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mInitWidget || w != oldw || h != oldh) {
            mInitWidget = true;

            // Rescaling is skipped when the width already matches, so the thumb ends up mWidth by
            // mWidth either way.
            if (mWidth != mBitmapThumbSize) {
                mBitmapThumb = BitmapUtil.zoomImage(mBitmapThumb, mWidth, mWidth);
            }
            mBitmapThumbSize = mWidth;

            mRectBackground = new RectF();
            // Example: width 60 and height 200 give a track from x 20 to 40 and y 30 to 170, so
            // the track is 140 high with a corner radius of 10.
            mRectBackground.left = mWidth / 3F;
            mRectBackground.top = mWidth / 2F;
            mRectBackground.right = mWidth / 3F * 2;
            mRectBackground.bottom = mHeight - mWidth / 2F;

            mRectProgress = new RectF();
            mRectProgress.left = mWidth / 3F;
            mRectProgress.right = mWidth / 3F * 2;
            mRectProgress.bottom = mHeight - mWidth / 2F;

            mRectRadius = mRectBackground.width() / 2F;
            // mOffSetY counts from the bottom of the view, not the top.
            mOffSetY = mCurrentProgress * 1F / mMaxProgress * mRectBackground.height() + mWidth / 2;

            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps MOVE and UP coming to this view after DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                refreshProgress(event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                refreshProgress(event.getY());
                break;

            case MotionEvent.ACTION_UP:
                if (mOnVoiceControlProgressListener != null) {
                    mOnVoiceControlProgressListener.onProgressChanged(mCurrentProgress);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void refreshProgress(float top) {
        // Turns the touch Y into a distance from the bottom edge.
        mOffSetY = mHeight - top;
        // Clamps the offset so it stays inside the track; mWidth / 2 is integer division, so odd
        // widths round down.
        if (mOffSetY <= mWidth / 2) {
            mOffSetY = mWidth / 2;
        }
        if (mOffSetY >= mHeight - mWidth / 2) {
            mOffSetY = mHeight - mWidth / 2;
        }
        // Example with width 60 and height 200: a touch at y 100 gives offset 100, then (100 - 30)
        // / 140 * 100 = 50; the int cast truncates any fraction.
        mCurrentProgress = (int) ((mOffSetY - mWidth / 2) / mRectBackground.height() * mMaxProgress);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mInitWidget) {
            mPaint.setColor(DEFAULT_BACKGROUND_COLOR);
            canvas.drawRoundRect(mRectBackground, mRectRadius, mRectRadius, mPaint);
            if (mCurrentProgress > 0) {
                mPaint.setColor(DEFAULT_FILL_COLOR);
                // The fill grows upward from the track bottom; at progress 50 in the example, its
                // top is 140 * 0.5 + 30 = 100.
                mRectProgress.top = mRectBackground.height() * (1 - mCurrentProgress * 1F / mMaxProgress) + mWidth / 2F;
                canvas.drawRoundRect(mRectProgress, mRectRadius, mRectRadius, mPaint);

            }
            // The thumb's top sits at 140 * (1 - p) in the example, so at 0 it spans y 140 to 200
            // and at full it spans 0 to 60, and its centre meets the fill's top.
            canvas.drawBitmap(mBitmapThumb, 0, mRectBackground.height() * (1 - mCurrentProgress * 1F / mMaxProgress), null);
        }

    }

    /**
     * The value is neither clamped nor sent to the listener; before sizing it is only stored, and
     * onSizeChanged derives the offset from it later.
     */
    public void setProgress(int p) {
        mCurrentProgress = p;
        if (mRectBackground != null) {
            mOffSetY = mCurrentProgress * 1F / mMaxProgress * mRectBackground.height() + mWidth / 2;
            postInvalidate();
        }
    }

    public void setOnVoiceControlProgressListener(OnVoiceControlProgressListener onVoiceControlProgressListener) {
        this.mOnVoiceControlProgressListener = onVoiceControlProgressListener;
    }

    public interface OnVoiceControlProgressListener {
        void onProgressChanged(int progress);
    }
}
