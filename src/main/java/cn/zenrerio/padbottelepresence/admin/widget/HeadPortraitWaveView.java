/*
 * Draws a round head portrait centred in a square view, with filled rings that grow from the
 * portrait's edge to the view's edge while fading out. Once the view has a size, the radii and a
 * placeholder bitmap are set up. The portrait itself is loaded with Glide from a URL and replaces
 * the placeholder when ready. A self-reposting runnable adds a ring every mSpeed ms, and onDraw
 * grows, prunes and redraws the rings every 10 ms while any remain.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import cn.zenrerio.padbotlib.service.image.glide.transform.GlideCircleTransform;
import cn.zenrerio.padbotlib.utils.BitmapUtil;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeadPortraitWaveView extends View {
    private boolean mIsInitWidget;

    /**
     * This is how long one ring lives, in ms. With a new ring every 750 ms, about three rings are
     * visible at once, aged roughly 0, 750 and 1500 ms.
     */
    private long mDuration = 2000;
    private long mLastCreateTime;
    private int mSpeed = 750; // create circle speed(ms)
    private float mMaxRadius;
    private float mInitialRadius;
    private boolean mIsRunning;

    private List<Circle> mCircleList = new ArrayList<>();
    private Paint mPaint;
    private Interpolator mInterpolator;
    /**
     * Taken from the measure spec, or 100 dp when the spec is not exact, rather than from the
     * final size; the radii come from their minimum.
     */
    private float mWidth;
    private float mHeight;
    private Bitmap mPlaceHolderBitmap;
    private String headPortraitUrl;
    private Bitmap mHeadPortraitBitmap;

    public HeadPortraitWaveView(Context context) {
        super(context);
        init();
    }

    public HeadPortraitWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = DisplayUtil.dp2px(getContext(), 100);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = DisplayUtil.dp2px(getContext(), 100);
        }
        // Forces a square view. For example, an exact 300x200 px spec measures as 200x200, which
        // gives mMaxRadius 100 and mInitialRadius 50.
        int minSize = (int) Math.min(mWidth, mHeight);
        setMeasuredDimension(minSize, minSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // On the first layout oldw is 0, so any nonzero width lands here; the radii and bitmaps
        // are rebuilt on every later width change too.
        if (w != oldw) {
            initWidget();
            loadHeadPoortraitBitmap();
        } else if (!mIsInitWidget) {
            mIsInitWidget = true;
            initWidget();
            loadHeadPoortraitBitmap();
        }
    }

    private void initWidget() {
        mMaxRadius = Math.min(mWidth, mHeight) / 2;
        mInitialRadius = mMaxRadius / 2;

        mPlaceHolderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_default_user);
        // Scaled to the portrait diameter, 2 * mInitialRadius, so that drawing it at
        // (mInitialRadius, mInitialRadius) centres it.
        mPlaceHolderBitmap = BitmapUtil.zoomImage(mPlaceHolderBitmap, mInitialRadius * 2, mInitialRadius * 2);
        start();
        postInvalidate();
    }

    /**
     * 设置头像
     *
     * @param url
     */
    public void setHeadPortrait(String url) {
        LogUtil.e("setHeadPortrait url=" + url);
        headPortraitUrl = url;
        loadHeadPoortraitBitmap();
    }

    /**
     * 加载头像
     */
    private void loadHeadPoortraitBitmap() {
        LogUtil.e("loadHeadPoortraitBitmap mWidth=" + mWidth + ",headPortraitUrl=" + headPortraitUrl);
        // Before the first measure, mWidth is 0 and the target would have zero size, so the load
        // is skipped. A URL set that early is kept and loaded later from onSizeChanged.
        if (mWidth == 0 || StringUtil.isEmpty(headPortraitUrl)) return;
        Glide.with(getContext())
                .load(headPortraitUrl)
                .transform(new GlideCircleTransform(getContext()))
                .into(new SimpleTarget<GlideDrawable>((int) (mInitialRadius * 2), (int) (mInitialRadius * 2)) {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        LogUtil.e("loadHeadPoortraitBitmap success");
                        mHeadPortraitBitmap = BitmapUtil.drawableToBitmap(drawable);
                        mHeadPortraitBitmap = BitmapUtil.zoomImage(mHeadPortraitBitmap, mInitialRadius * 2, mInitialRadius * 2);
                        start();
                        postInvalidate();
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // The first step runs synchronously; after that the runnable reposts itself every
            // mSpeed ms for as long as mIsRunning stays true.
            mCreateCircleRunnable.run();
        }
    }

    public void stop() {
        // Pending posts are not removed; when one fires, it sees mIsRunning is false and does not
        // repost.
        mIsRunning = false;
        mCircleList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPlaceHolderBitmap == null && mHeadPortraitBitmap == null) return;
        // The paint still holds the white stroke from the end of the previous frame, so its style
        // and colour are reset here.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.head_portrait_ring));
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            float radius = circle.getCurrentRadius();
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                // Set after setColor, because setColor replaces the alpha with the colour's own
                // alpha.
                mPaint.setAlpha(circle.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, mPaint);
            } else {
                iterator.remove();
            }
        }

        // While rings remain, the view redraws every 10 ms to animate them. With none left,
        // start() is called, which has an effect only when generation is not running.
        if (mCircleList.size() > 0) {
            postInvalidateDelayed(10);
        } else {
            start();
        }
        Bitmap bitmap = mHeadPortraitBitmap != null ? mHeadPortraitBitmap : mPlaceHolderBitmap;
        // In a 200 px view the bitmap is 100 px wide, so drawing it at offset 50 makes it span 50
        // to 150.
        canvas.drawBitmap(bitmap, mInitialRadius, mInitialRadius, null);

        mPaint.setStyle(Paint.Style.STROKE); // 空心效果
        mPaint.setStrokeWidth(2.0f);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mInitialRadius + 1, mPaint);
    }

    private Runnable mCreateCircleRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                HeadPortraitWaveView.this.postDelayed(mCreateCircleRunnable, mSpeed);
            }
        }
    };

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInterpolator = new LinearInterpolator();
    }

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        // Allows at most one ring per mSpeed ms, even when more than one runnable post is pending.
        if (currentTime - mLastCreateTime < mSpeed) {
            return;
        }

        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();

        mLastCreateTime = currentTime;
    }

    public void setInterpolator(Interpolator interpolator) {
        // A null argument falls back to a linear interpolator, so the ring maths always has one.
        mInterpolator = interpolator;
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    private class Circle {
        private long mCreateTime;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        int getAlpha() {
            // The alpha follows the radius. With a linear interpolator, a ring at 1000 of 2000 ms
            // with radii 50 and 100 is at radius 75, percent 0.5 and alpha 127. A non-linear
            // interpolator is applied twice, once here and once inside getCurrentRadius.
            float percent = (getCurrentRadius() - mInitialRadius) / (mMaxRadius - mInitialRadius);
            return (int) (255 - mInterpolator.getInterpolation(percent) * 255);
        }

        float getCurrentRadius() {
            // The ring's age as a fraction of mDuration; onDraw drops the ring once this reaches
            // 1.
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }
}
