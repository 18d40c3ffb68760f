/*
 * Draws the scan overlay around CameraManager's framing rect: a dark mask outside it, a thin
 * border, blue corner marks, a scan line moving down 2 dp per frame, and yellow dots for candidate
 * points. Points are added by addPossibleResultPoint from any thread and cleared by
 * drawViewfinder, with the list itself as the lock. Each onDraw schedules a redraw of the frame
 * area 20 ms later, so the animation keeps running while the view is drawn.
 */
package cn.zenrerio.padbotlib.service.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.zenrerio.padbotlib.service.qrcode.camera.CameraManager;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码取景框：扫描框外半透明遮罩，扫描框边角与上下移动的扫描线，以及识别过程中发现的可能结果点
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;
    private static final int CORNER_COLOR = 0xFF2DB4FF;
    private static final int POINT_COLOR = 0xC0FFFF00;
    private static final int MAX_RESULT_POINTS = 20;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn the dp sizes of corners, line and dots into pixels.
     */
    private final float mDensity;
    /**
     * Offset of the scan line from the top of the frame, in pixels.
     */
    private int mScanLineOffset;
    /**
     * Added from the decode thread and drawn on the UI thread, so guarded by itself.
     */
    private final List<ResultPoint> mPossibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager cameraManager = CameraManager.get();
        // Nothing is drawn, and no redraw is scheduled, until the camera has been opened once and
        // the frame exists.
        Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        // 扫描框外的遮罩
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        // The four rects cover above, left of, right of and below the frame without overlapping,
        // so the mask alpha is applied exactly once everywhere.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);

        // 扫描框边线
        mPaint.setColor(FRAME_COLOR);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        canvas.drawRect(frame, mPaint);

        // 四个角
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(CORNER_COLOR);
        // Example at density 2: each corner mark is 40 px long and 8 px thick.
        int cornerLength = (int) (20 * mDensity);
        int cornerWidth = (int) (4 * mDensity);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, mPaint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, mPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, mPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, mPaint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, mPaint);

        // 扫描线，每帧下移，到底后回到顶部
        mScanLineOffset = (mScanLineOffset + (int) (2 * mDensity)) % frame.height();
        int lineTop = frame.top + mScanLineOffset;
        // Inset by the corner thickness so the line stays between the corner marks.
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + (int) (2 * mDensity), mPaint);

        // 可能的结果点，坐标由预览帧中的扫描框换算到屏幕扫描框
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        mPaint.setColor(POINT_COLOR);
        synchronized (mPossibleResultPoints) {
            for (ResultPoint point : mPossibleResultPoints) {
                // Points are relative to the crop rect in the preview frame, so they are scaled by
                // screen frame over preview frame and offset to the frame corner. Example: frame
                // width 675, preview frame width 450, x 100 draws at frame.left + 150.
                float x = frame.left + point.getX() * frame.width() / previewFrame.width();
                float y = frame.top + point.getY() * frame.height() / previewFrame.height();
                canvas.drawCircle(x, y, 3 * mDensity, mPaint);
            }
        }

        // Only the frame area is invalidated, since the mask outside it does not change between
        // frames.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * 重新绘制取景框，清除之前的结果点
     */
    public void drawViewfinder() {
        synchronized (mPossibleResultPoints) {
            mPossibleResultPoints.clear();
        }
        // invalidate has to run on the UI thread, unlike addPossibleResultPoint.
        invalidate();
    }

    /**
     * 添加识别过程中发现的可能结果点，可在任意线程调用
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (mPossibleResultPoints) {
            mPossibleResultPoints.add(point);
            if (mPossibleResultPoints.size() > MAX_RESULT_POINTS) {
                // Drops the oldest point, so the list holds at most MAX_RESULT_POINTS.
                mPossibleResultPoints.remove(0);
            }
        }
    }
}
