/*
 * Draws an indoor map bitmap scaled to fit the view, with markers for target points and the
 * robot's location and heading, and lets the user pan and zoom the map. attachData stores the data
 * and calls initWidget, which only does its work once onMeasure has set a nonzero mWidth;
 * otherwise onSizeChanged finishes it after layout. The gesture listeners change mTotalScaleFactor
 * and mMapOffsetX/Y, and onDraw reads those fields to place the map and every marker.
 * updateNavigationPosition moves the robot marker, but only after initialisation. Each drag posts
 * an OnTouchMapEvent when it starts and when it ends.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import cn.zenrerio.componentnavigation.domain.IndoorMapVo;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.padbotlib.domain.NavigationLocationVo;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.BitmapUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.domain.DisplayMapVo;
import cn.zenrerio.padbottelepresence.admin.event.OnTouchMapEvent;
import cn.zenrerio.padbottelepresence.admin.utils.MapUtil;
import cn.zenrerio.padbottelepresence.admin.widget.gesture.MoveGestureDetector;

import java.util.ArrayList;
import java.util.List;

public class NavigationPreview extends View {
    /**
     * Size used in onMeasure when the parent does not give an EXACTLY spec, both for AT_MOST and
     * for UNSPECIFIED.
     */
    private static final int DEFAULT_WIDTH = 200;
    private static final int DEFAULT_HEIGHT = 200;
    /**
     * Set at the end of initWidget and cleared by attachData; onDraw and updateNavigationPosition
     * do nothing while it is false.
     */
    private boolean mInitWidget;
    private IndoorMapVo mIndoorMapVo;
    private List<RobotTargetPointVo> mTargetPointVoList;
    private DisplayMapVo mDisplayMapVo;
    private NavigationLocationVo mLastNavigationPositionVo;
    /**
     * Converts source map pixels to pixels of the shown bitmap. It is the fit-to-view factor times
     * 0.9.
     */
    private float mScale;
    /**
     * Holds the source bitmap size at first, then is overwritten with the scaled bitmap size,
     * which is the size onMove's edge checks use.
     */
    private int mMapOriginWidth;
    private int mMapOriginHeight;
    private int mWidth;
    private int mHeight;
    private Bitmap mMapBitmap;
    private Bitmap mPointBitmap;
    private Matrix mMapMatixs;
    private List<MapPoint> mMapPointList;
    /**
     * The offsets that centre the map at zoom 1; the current pan offset is reset to these whenever
     * the zoom returns to 1.
     */
    private int mMapOriginOffsetX;
    private int mMapOriginOffsetY;
    private int mMapOffsetX;
    private int mMapOffsetY;
    private Bitmap mLocationDirectionBitmap;
    private Bitmap mLocationCenterBitmap;
    private Matrix mCurrentLocationDirectionMatrixs;
    private Matrix mCurrentLocationCenterMatrixs;
    /**
     * Robot position in scaled-map pixels, measured from the bitmap's top-left corner; onDraw adds
     * the pan offset and the zoom.
     */
    private int mCurrenLocationX;
    private int mCurrentLocationY;
    private int mCurrentLocationAngle;

    /**
     * Zoom applied by the user on top of mScale, kept within 1 to 4 and applied about the view
     * centre.
     */
    private float mTotalScaleFactor = 1.0f;
    /**
     * Tells onDoubleTap whether the next double tap zooms in or out.
     */
    private boolean mNeedEnlargeByDoubleTap = true;

    public NavigationPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clearing mInitWidget lets a new map replace the current one. If the view has not been
     * measured yet, initWidget returns at once and onSizeChanged calls it again later.
     */
    public void attachData(DisplayMapVo displayMapVo, IndoorMapVo indoorMapVo, List<RobotTargetPointVo> targetPointVoList, NavigationLocationVo lastNavigationPositionVo) {
        mIndoorMapVo = indoorMapVo;
        mTargetPointVoList = targetPointVoList;
        mDisplayMapVo = displayMapVo;
        mLastNavigationPositionVo = lastNavigationPositionVo;
        mInitWidget = false;
        initWidget();
    }

    /**
     * Recomputes the marker only when x, y or angle differs from the last position. Example: if
     * the converted image x is 300, the display offset x is 100 and mScale is 0.5, the marker x
     * becomes (300-100)*0.5 = 100. postInvalidate lets this be called from a thread other than the
     * UI thread.
     */
    public void updateNavigationPosition(NavigationLocationVo navigationLocationVo){
        if(!mInitWidget){
            return;
        }
        if (mLastNavigationPositionVo == null
                || mLastNavigationPositionVo.getX() != navigationLocationVo.getX()
                || mLastNavigationPositionVo.getY() != navigationLocationVo.getY()
                || mLastNavigationPositionVo.getAngle() != navigationLocationVo.getAngle()) {
            int[] transformedCoords = MapUtil.transformGridCoord2ImageCoord(navigationLocationVo.getX(),
                    navigationLocationVo.getY(),
                    mIndoorMapVo.getHeight());
            mCurrenLocationX = (int) ((transformedCoords[0] - mDisplayMapVo.getOffsetX()) * mScale);
            mCurrentLocationY = (int) ((transformedCoords[1] - mDisplayMapVo.getOffsetY()) * mScale);
            mCurrentLocationAngle = navigationLocationVo.getAngle();
            LogUtil.d("updateNavigationPosition mCurrenLocationX=" + mCurrenLocationX + ",mCurrentLocationY=" + mCurrentLocationY + ",mCurrentLocationAngle=" + mCurrentLocationAngle);
            postInvalidate();
            // The marker fields already hold this position's values; the object is kept only for
            // the change check above.
            mLastNavigationPositionVo = navigationLocationVo;
        }
    }

    /**
     * mWidth and mHeight feed only initWidget's fit scale. The given size is used for EXACTLY and
     * 200 otherwise.
     */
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
            mWidth = DEFAULT_WIDTH;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = DEFAULT_HEIGHT;
        }
    }

    /**
     * Needs display data, a nonzero width, and no earlier initialisation since the last
     * attachData. Example: a 1000x600 view with a 500x500 map gives min(2, 1.2) = 1.2, times 0.9 =
     * 1.08, so the bitmap becomes 540x540 and the centring offsets are (1000-540)/2 = 230 and
     * (600-540)/2 = 30.
     */
    private void initWidget() {
        if (mDisplayMapVo != null && !mInitWidget && mWidth != 0) {
            mMapMatixs = new Matrix();
            mCurrentLocationCenterMatrixs = new Matrix();
            mCurrentLocationDirectionMatrixs = new Matrix();
            mMapBitmap = BitmapFactory.decodeFile(mDisplayMapVo.getPath());
            mMapOriginWidth = mMapBitmap.getWidth();
            mMapOriginHeight = mMapBitmap.getHeight();
            mScale = Math.min((float) mWidth / (float) mMapOriginWidth, (float) mHeight / (float) mMapOriginHeight);
            // The 0.9 factor leaves a margin around the map on its tighter axis.
            mScale *= 0.9f;
            Matrix matrix = new Matrix();
            matrix.postScale(mScale, mScale);
            // The scaled copy replaces the decoded bitmap, so the sizes are read again on the next
            // lines.
            mMapBitmap = Bitmap.createBitmap(mMapBitmap, 0, 0, mMapOriginWidth, mMapOriginHeight, matrix, true);
            mMapOriginWidth = mMapBitmap.getWidth();
            mMapOriginHeight = mMapBitmap.getHeight();
            mMapPointList = new ArrayList<>();
            // Each target point goes through the same conversion as the robot location: grid to
            // image coordinates, minus the display offset, times mScale. Element 0 of the result
            // is used as x and element 1 as y.
            for (RobotTargetPointVo targetPointVo : mTargetPointVoList) {
                //需要按照原始坐标系的来做
                int[] transformedCoords = MapUtil.transformGridCoord2ImageCoord(targetPointVo.getCoordinateX(),
                        targetPointVo.getCoordinateY(),
                        mIndoorMapVo.getHeight());
                LogUtil.d("mapPoint x=" + (transformedCoords[0] - mDisplayMapVo.getOffsetX()) * mScale + ",y=" + (transformedCoords[1] - mDisplayMapVo.getOffsetY()) * mScale);
                MapPoint mapPoint = new MapPoint((transformedCoords[0] - mDisplayMapVo.getOffsetX()) * mScale, (transformedCoords[1] - mDisplayMapVo.getOffsetY()) * mScale);
                mMapPointList.add(mapPoint);
            }
            // The chained assignment starts the pan offset at the centred position.
            mMapOriginOffsetX = mMapOffsetX = (mWidth - mMapBitmap.getWidth()) / 2;
            mMapOriginOffsetY = mMapOffsetY = (mHeight - mMapBitmap.getHeight()) / 2;
            // The marker bitmaps are decoded and resized once here; onDraw uses their widths and
            // heights to centre them on their points.
            mLocationCenterBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_robot_location_center);
            mPointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_point);
            mLocationCenterBitmap = BitmapUtil.zoomImage(mLocationCenterBitmap, 50d, 53d);
            mLocationDirectionBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_robot_location_direction);
            mLocationDirectionBitmap = BitmapUtil.zoomImage(mLocationDirectionBitmap, 38, 112);
            // invalidate only schedules the draw, and mInitWidget is set at the end of this block.
            requestLayout();
            invalidate();
            // Restores the last known robot position so the marker shows before any call to
            // updateNavigationPosition.
            if (mLastNavigationPositionVo != null) {
                int[] transformedCoords = MapUtil.transformGridCoord2ImageCoord(mLastNavigationPositionVo.getX(),
                        mLastNavigationPositionVo.getY(),
                        mIndoorMapVo.getHeight());
                mCurrenLocationX = (int) ((transformedCoords[0] - mDisplayMapVo.getOffsetX()) * mScale);
                mCurrentLocationY = (int) ((transformedCoords[1] - mDisplayMapVo.getOffsetY()) * mScale);
                mCurrentLocationAngle = mLastNavigationPositionVo.getAngle();
            }
            mInitWidget = true;
        }
    }

    /**
     * The first real size arrives here, which completes an initialisation that attachData had to
     * skip. Once mInitWidget is true, later size changes do not rescale the map.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initWidget();
    }

    /**
     * Every event goes to all three detectors. Returning true keeps the later events of the
     * gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mMoveDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mDoubleTapGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The map matrix first translates to the pan offset and then scales about the view centre. The
     * markers reproduce that mapping by hand as screen = p + (p - centre) * (zoom - 1), with p =
     * offset + point. Example: offset 230, point x 100, width 1000 and zoom 2 give p = 330 and
     * screen x = 330 + (330 - 500) * 1 = 160.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mInitWidget) {
            mMapMatixs.setTranslate(mMapOffsetX, mMapOffsetY);
            mMapMatixs.postScale(mTotalScaleFactor, mTotalScaleFactor, mWidth / 2, mHeight / 2);
            canvas.drawBitmap(mMapBitmap, mMapMatixs, null);
            for (MapPoint mapPoint : mMapPointList) {
                canvas.drawBitmap(mPointBitmap, mMapOffsetX + mapPoint.x - mPointBitmap.getWidth() / 2 + (mMapOffsetX + mapPoint.x - mWidth / 2) * (mTotalScaleFactor - 1), mMapOffsetY + mapPoint.y - mPointBitmap.getHeight() / 2 + (mMapOffsetY + mapPoint.y - mHeight / 2) * (mTotalScaleFactor - 1), null);
            }
            // A coordinate of exactly 0 on either axis hides the marker, including a real position
            // on the bitmap's top or left edge.
            if (mCurrenLocationX != 0 && mCurrentLocationY != 0) {
                // Rotates the arrow in degrees about the middle of its right edge. The translation
                // then puts that pivot on the location's screen point, because the y terms reduce
                // to screenY - arrowHeight/2.
                mCurrentLocationDirectionMatrixs.setRotate(180 - mCurrentLocationAngle, mLocationDirectionBitmap.getWidth(), mLocationDirectionBitmap.getHeight() / 2);
                mCurrentLocationDirectionMatrixs.postTranslate(mMapOffsetX + mCurrenLocationX + (mMapOffsetX + mCurrenLocationX - mWidth / 2) * (mTotalScaleFactor - 1) - mLocationDirectionBitmap.getWidth(), mMapOffsetY + mCurrentLocationY - mLocationCenterBitmap.getHeight() / 2 + (mMapOffsetY + mCurrentLocationY - mHeight / 2) * (mTotalScaleFactor - 1) - (mLocationDirectionBitmap.getHeight() - mLocationCenterBitmap.getHeight()) / 2);
                canvas.drawBitmap(mLocationDirectionBitmap, mCurrentLocationDirectionMatrixs, null);
                // The centre icon is centred on the same point and drawn after the arrow, so it
                // sits on top.
                mCurrentLocationCenterMatrixs.setTranslate(mMapOffsetX + mCurrenLocationX - mLocationCenterBitmap.getWidth() / 2 + (mMapOffsetX + mCurrenLocationX - mWidth / 2) * (mTotalScaleFactor - 1), mMapOffsetY + mCurrentLocationY - mLocationCenterBitmap.getHeight() / 2 + (mMapOffsetY + mCurrentLocationY - mHeight / 2) * (mTotalScaleFactor - 1));
                canvas.drawBitmap(mLocationCenterBitmap, mCurrentLocationCenterMatrixs, null);
            }
        }
    }

    int angle;

    /**
     * Zoom factors multiply together, and the result is clamped to 1..4; for example 3.5 * 1.2 =
     * 4.2 becomes 4. Reaching 1 also restores the centred offsets so the whole map shows again.
     */
    private ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A factor of exactly 1 changes nothing, so the redraw is skipped.
            if (detector.getScaleFactor() == 1) {
                return true;
            }
            mTotalScaleFactor *= detector.getScaleFactor();
            if (mTotalScaleFactor <= 1.0f) {
                mTotalScaleFactor = 1.0f;
                mMapOffsetX = mMapOriginOffsetX;
                mMapOffsetY = mMapOriginOffsetY;
            } else if (mTotalScaleFactor > 4f) {
                mTotalScaleFactor = 4f;
            }
            invalidate();
            return true;
        }
    });

    /**
     * Starting from 1, double taps cycle 1, 2, 4, 2, 1, with the flag choosing the direction.
     * After a pinch, the flag and the current zoom together pick the next step. For example, a
     * zoom of 4 with the flag still true falls into the else branch and goes to 2.
     */
    private GestureDetector mDoubleTapGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mNeedEnlargeByDoubleTap && mTotalScaleFactor < 4f) {
                if (mTotalScaleFactor >= 1f && mTotalScaleFactor < 2f) {
                    mTotalScaleFactor = 2f;
                    mNeedEnlargeByDoubleTap = true;
                } else if (mTotalScaleFactor >= 2f && mTotalScaleFactor < 4f) {
                    mTotalScaleFactor = 4f;
                    mNeedEnlargeByDoubleTap = false;
                }
            } else {
                if (mTotalScaleFactor > 2f && mTotalScaleFactor <= 4f) {
                    mTotalScaleFactor = 2f;
                    mNeedEnlargeByDoubleTap = false;
                } else if (mTotalScaleFactor >= 1f && mTotalScaleFactor <= 2f) {
                    mTotalScaleFactor = 1f;
                    mMapOffsetX = mMapOriginOffsetX;
                    mMapOffsetY = mMapOriginOffsetY;
                    mNeedEnlargeByDoubleTap = true;
                }
            }
            invalidate();
            return true;
        }
    });
    /**
     * Panning is ignored at zoom 1, because the whole map is already visible then.
     */
    private MoveGestureDetector mMoveDetector = new MoveGestureDetector(getContext(), new MoveGestureDetector.SimpleOnMoveGestureListener() {
        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            EventManager.post(new OnTouchMapEvent());
            return super.onMoveBegin(detector);
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF pointF = detector.getFocusDelta();
            if (mTotalScaleFactor == 1) {
                return true;
            }
            // The offset is applied before the zoom, so dividing by the zoom keeps the map under
            // the finger. For example, a 30 px drag at zoom 2 adds 15, which shows as 30 px. The
            // compound assignment truncates the result to int.
            mMapOffsetX += (int) pointF.x / mTotalScaleFactor;
            mMapOffsetY += (int) pointF.y / mTotalScaleFactor;
            // Check edges
            if (mMapOffsetX - mMapOriginOffsetX > mMapOriginWidth / 2 * (mTotalScaleFactor - 1) / mTotalScaleFactor) {
                mMapOffsetX = mMapOriginOffsetX + (int) (mMapOriginWidth / 2 * (mTotalScaleFactor - 1) / mTotalScaleFactor);
            }
            if (mMapOffsetX - mMapOriginOffsetX < -mMapOriginWidth / 2 * (mTotalScaleFactor - 1) / mTotalScaleFactor) {
                mMapOffsetX = mMapOriginOffsetX - (int) (mMapOriginWidth / 2 * (mTotalScaleFactor - 1) / mTotalScaleFactor);
            }
            if (mMapOffsetY - mMapOriginOffsetY > mMapOriginHeight / 2 * (mTotalScaleFactor - 1) / mTotalScaleFactor) {
                mMapOffsetY = mMapOriginOffsetY + (int) (mMapOriginHeight / 2 * (mTotalScaleFactor - 1) / mTotalScaleFactor);
            }
            if (mMapOffsetY - mMapOriginOffsetY < -mMapOriginHeight / 2 * (mTotalScaleFactor - 1) / mTotalScaleFactor) {
                mMapOffsetY = mMapOriginOffsetY - (int) (mMapOriginHeight / 2 * (mTotalScaleFactor - 1) / mTotalScaleFactor);
            }
            invalidate();
            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            EventManager.post(new OnTouchMapEvent());
            super.onMoveEnd(detector);
        }
    });

    /**
     * Holds a target point in scaled-map pixels relative to the bitmap's top-left corner, before
     * pan and zoom are applied.
     */
    public class MapPoint {
        public MapPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float x;
        public float y;
    }
}
