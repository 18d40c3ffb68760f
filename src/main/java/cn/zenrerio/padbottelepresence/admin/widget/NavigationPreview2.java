/*
 * Shows a view-sized window onto a large map image, with target points as red dots and a location
 * icon fixed at the view centre. attachData converts the target points to image pixels and opens a
 * region decoder on the map stream. initWidget builds the first window, centred on the map, once
 * both the decoder and a measured size exist. updateNavigationPosition re-centres that window on
 * each reported position, keeps it inside the map edges and requests a redraw. onDraw then decodes
 * just that window and paints it with rounded corners, followed by the points inside it and the
 * icon.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import cn.zenrerio.componentnavigation.domain.IndoorMapVo;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.padbotlib.domain.NavigationLocationVo;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.utils.MapUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 用来展示机器人当前走到的位置
 */
public class NavigationPreview2 extends View {

    /**
     * Used by onMeasure for any mode other than EXACTLY; the value is in pixels, not dp.
     */
    private static final int DEFAULT_WIDTH = 200;
    private static final int DEFAULT_HEIGHT = 200;

    /**
     * Target points already converted to image pixel coordinates, so onDraw only has to subtract
     * the window origin.
     */
    private List<MapPoint> mMapPointList;

    /**
     * Read only while attachData builds the decoder, and closed in its finally block whether or
     * not that succeeds.
     */
    private InputStream mInputStream;
    private IndoorMapVo mIndoorMapVo;
    private List<RobotTargetPointVo> mTargetPointVoList;

    /**
     * 3dp converted to pixels once in init.
     */
    private float mPointRaius; // px

    /**
     * Stays null if decoding fails in attachData; initWidget then never builds the window, and the
     * view stays blank.
     */
    private BitmapRegionDecoder mDecoder;
    /**
     * RGB_565 has no alpha and uses 2 bytes per pixel, halving the size of each decoded window
     * compared with ARGB_8888.
     */
    private BitmapFactory.Options mOptions;

    //原始图片的宽高
    private int mOriginMapWidth;
    private int mOriginMapHeight;

    //当前位置的情况
    private int mMapOffsetX;
    /**
     * This and the X offset above are measured from the map centre; updateNavigationPosition only
     * writes and logs them, and drawing never reads them.
     */
    private int mMapOffsetY;
    /**
     * Set to the map centre in initWidget and never moved, so the offsets above are relative to
     * that fixed point.
     */
    private int mCurrenLocationX;
    private int mCurrentLocationY;
    /**
     * Stored and logged only; the icon is drawn unrotated.
     */
    private int mCurrentLocationAngle;

    /**
     * Measured size from onMeasure; 0 means not yet measured, which initWidget treats as not
     * ready.
     */
    private int mWidth;
    private int mHeight;

    private Paint mPointPaint;
    private Bitmap mRegionBitmap;
    private Paint mRegionBitmapPaint;
    private Bitmap mLocationBitmap;
    /**
     * Window into the map in image pixels; null until initWidget runs, and onDraw draws nothing
     * while it is null.
     */
    private Rect mRegionRect;
    private BitmapShader mRegionBitmapShader;
    private RectF mBitmapShaderRectF;
    /**
     * Corner radius of the drawn map window, 6dp in pixels.
     */
    private int mBitmapShaderRectFRadius;

    public NavigationPreview2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mOptions = new BitmapFactory.Options();
        mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        mRegionBitmapPaint = new Paint();
        mRegionBitmapPaint.setAntiAlias(true);
        mPointPaint = new Paint();
        mPointPaint.setColor(Color.RED);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setAntiAlias(true);
        mPointRaius = DisplayUtil.dp2px(getContext(), 3);
        mBitmapShaderRectFRadius = DisplayUtil.dp2px(getContext(), 6);
    }

    /**
     * The target list must not be null. Each call rebuilds the point list and replaces the
     * decoder, but the window keeps the size and centre from the first successful build.
     */
    public void attachData(InputStream inputStream, IndoorMapVo indoorMapVo, List<RobotTargetPointVo> targetPointVoList){
        mInputStream = inputStream;
        mIndoorMapVo = indoorMapVo;
        mTargetPointVoList = targetPointVoList;
        mMapPointList = new ArrayList<>();

        for(RobotTargetPointVo targetPointVo : mTargetPointVoList){
            // Grid coordinates are converted with the map height, in the same way as positions in
            // updateNavigationPosition, so dots and window share one pixel space.
            int[] imageCoord = MapUtil.transformGridCoord2ImageCoord(targetPointVo.getCoordinateX(), targetPointVo.getCoordinateY(), mIndoorMapVo.getHeight());
            mMapPointList.add(new MapPoint(imageCoord[0], imageCoord[1]));
        }

        try {
            mDecoder = BitmapRegionDecoder.newInstance(mInputStream, false);
            mOriginMapWidth = mDecoder.getWidth();
            mOriginMapHeight = mDecoder.getHeight();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try{
                if(mInputStream != null) mInputStream.close();
            }catch (Exception e){ }
        }
        // onSizeChanged also calls this. Whichever call first finds a decoded map and a measured
        // size builds the window, and mInitWidget stops any rebuild.
        initWidget();
    }

    /**
     * The window is centred on the new position, however many updates came before; for example,
     * centre x 500 and robot x 620 put it 120 px right of the map-centred window.
     */
    public void updateNavigationPosition(NavigationLocationVo navigationLocationVo){
        // Updates that arrive before the window is built are dropped.
        if(!mInitWidget){
            return;
        }
        // The incoming grid position goes through the same conversion as the target points.
        int[] imageCoord = MapUtil.transformGridCoord2ImageCoord(navigationLocationVo.getX(), navigationLocationVo.getY(), mIndoorMapVo.getHeight());
        mMapOffsetX = imageCoord[0] - mCurrenLocationX;
        mMapOffsetY = imageCoord[1] - mCurrentLocationY;
        mCurrentLocationAngle = navigationLocationVo.getAngle();
        LogUtil.d("updateNavigationPosition mMapOffsetX＝" + mMapOffsetX + ",mMapOffsetY=" + mMapOffsetY + ",mCurrentLocationAngle=" + mCurrentLocationAngle);

        // offsetTo moves the window without resizing it; for a 400x300 window and position (620,
        // 500), left becomes 420 and top 350.
        mRegionRect.offsetTo(imageCoord[0] - mRegionRect.width() / 2, imageCoord[1] - mRegionRect.height() / 2);

        // Clamping runs after centring, so near a map edge the window stops at that edge instead
        // of showing area beyond it.
        checkWidth();
        checkHeight();

        // postInvalidate rather than invalidate, so this can be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * Only EXACTLY specs are honoured; wrap_content's AT_MOST bound is ignored in favour of
     * 200x200 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if(widthMode == MeasureSpec.EXACTLY){
            mWidth = widthSize;
        }else{
            mWidth = DEFAULT_WIDTH;
        }
        if(heightMode == MeasureSpec.EXACTLY){
            mHeight = heightSize;
        }else{
            mHeight = DEFAULT_HEIGHT;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Set only at the end of a successful initWidget and never cleared.
     */
    private boolean mInitWidget;

    private void initWidget() {
        if(mInitWidget){
            return;
        }
        if(mDecoder == null || mWidth == 0){
            return;
        }
        mLocationBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_current_location);
        mRegionRect = new Rect();
        mBitmapShaderRectF = new RectF();
        // The map centre becomes the fixed reference point for the logged offsets.
        mCurrenLocationX = mOriginMapWidth / 2;
        mCurrentLocationY = mOriginMapHeight / 2;

        // Map larger on both axes: a view-sized window centred on the map, e.g. map 1000x800 and
        // view 400x300 give (300,250)-(700,550). An axis where the map is exactly the view size
        // matches none of the strict comparisons, so that case takes the last branch.
        if (mOriginMapWidth > mWidth && mOriginMapHeight > mHeight) {
            mRegionRect.left = mOriginMapWidth / 2 - mWidth / 2;
            mRegionRect.top = mOriginMapHeight / 2 - mHeight / 2;
            mRegionRect.right = mRegionRect.left + mWidth;
            mRegionRect.bottom = mRegionRect.top + mHeight;
        } else {
            if (mOriginMapWidth > mWidth && mOriginMapHeight < mHeight) {
                mRegionRect.left = mOriginMapWidth / 2 - mWidth / 2;
                mRegionRect.top = 0;
                mRegionRect.right = mRegionRect.left + mWidth;
                mRegionRect.bottom = mHeight;
            } else if (mOriginMapWidth < mWidth && mOriginMapHeight > mHeight) {
                mRegionRect.left = 0;
                mRegionRect.top = mOriginMapHeight / 2 - mHeight / 2;
                mRegionRect.right = mWidth;
                mRegionRect.bottom = mRegionRect.top + mHeight;
            } else {
                mRegionRect.left = 0;
                mRegionRect.top = 0;
                mRegionRect.right = mWidth;
                mRegionRect.bottom = mHeight;
            }
        }
        // Redraws now that mRegionRect exists, since onDraw skipped drawing until then.
        requestLayout();
        invalidate();

        mInitWidget = true;
    }

    /**
     * Second chance to build the window when attachData ran before the view had a size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initWidget();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The window is decoded afresh on every draw, so the bitmap always matches the latest
        // mRegionRect.
        if (mRegionRect != null) {
            mRegionBitmap = mDecoder.decodeRegion(mRegionRect, mOptions);
            // CLAMP repeats edge pixels if the rectangle is larger than the decoded bitmap.
            mRegionBitmapShader = new BitmapShader(mRegionBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mRegionBitmapPaint.setShader(mRegionBitmapShader);
            // The shader paints the bitmap from the canvas origin, so the rounded rectangle starts
            // at 0,0 and has the window's size.
            mBitmapShaderRectF.left = 0;
            mBitmapShaderRectF.top = 0;
            mBitmapShaderRectF.right = mRegionRect.width();
            mBitmapShaderRectF.bottom = mRegionRect.height();
            canvas.drawRoundRect(mBitmapShaderRectF, mBitmapShaderRectFRadius, mBitmapShaderRectFRadius, mRegionBitmapPaint);

            // Subtracting the window origin maps image pixels to view pixels, e.g. point x 750 in
            // window left 600 draws at x 150.
            for(MapPoint mapPoint : mMapPointList){
                if(checkPointInRegion(mapPoint)){
                    canvas.drawCircle(mapPoint.x - mRegionRect.left, mapPoint.y - mRegionRect.top, mPointRaius, mPointPaint);
                }
            }
            // Placed at the view centre using the measured size, whatever the window position.
            canvas.drawBitmap(mLocationBitmap, (mWidth - mLocationBitmap.getWidth()) / 2, (mHeight - mLocationBitmap.getHeight()) / 2, null);
        }
    }

    /**
     * All four edges are inclusive, so a point exactly on the right or bottom edge still counts.
     */
    private boolean checkPointInRegion(MapPoint mapPoint){
        return mapPoint.x >= mRegionRect.left && mapPoint.x <= mRegionRect.right && mapPoint.y >= mRegionRect.top && mapPoint.y <= mRegionRect.bottom;
    }

    /**
     * Right overflow is fixed first, then left underflow; if the map is narrower than the view,
     * both run and left ends at 0. Example: map width 1000, view width 400, left 700 and right
     * 1100 become 600 and 1000.
     */
    private void checkWidth() {
        if (mRegionRect.right > mOriginMapWidth) {
            mRegionRect.right = mOriginMapWidth;
            mRegionRect.left = mOriginMapWidth - getWidth();
        }
        if (mRegionRect.left < 0){
            mRegionRect.left = 0;
            mRegionRect.right = getWidth();
        }
    }

    /**
     * Same two-step clamp as checkWidth, applied to the vertical axis with the view's laid-out
     * height.
     */
    private void checkHeight() {
        if (mRegionRect.bottom > mOriginMapHeight) {
            mRegionRect.bottom = mOriginMapHeight;
            mRegionRect.top = mOriginMapHeight - getHeight();
        }
        if (mRegionRect.top < 0){
            mRegionRect.top = 0;
            mRegionRect.bottom = getHeight();
        }
    }

    /**
     * Inner (non-static) class holding one target point in image pixels.
     */
    public class MapPoint{
        public float x;
        public float y;

        public MapPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
