/*
 * Draws a vertical joystick for a robot's head on a SurfaceView and turns vertical drags into
 * orders for a registered listener. Measuring fixes the size and center, onSizeChanged scales the
 * bitmaps once, and surfaceCreated starts a thread that redraws with a 50 ms pause between frames
 * until surfaceDestroyed clears its run flag. Touch handling on the UI thread writes showIndex and
 * mCurrentY, which the drawing thread reads to place the thumb. Orders go through two send methods
 * that remember the last order sent.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.zenrerio.padbotlib.utils.BitmapUtil;
import cn.zenrerio.padbottelepresence.admin.R;

/**
 *  机器人控制视频通信人头部
 */

public class RobotControlHeadView extends SurfaceView implements SurfaceHolder.Callback{

    private int mWidth,mHeight;//当前空间的宽高
    private int mCenterX,mCenterY;//表盘的圆心
    private SurfaceHolder mHolder;
    private DrawThread mDrawThread;
    private Paint mPaint;

    /**
     * Both thumb bitmaps are decoded from the same resource and start at natural size until
     * initWidget scales them.
     */
    private Bitmap mBgBitmap, mMiddleBitmap,mControlBitmap;//控件的中间背景
    private int mThumbSize;   //中间滑竿大小
    private float mWidthHeightRadio; //控件宽度比高度
    private float mThumbRaido = 0.35f; //中间滑竿大小的比例
    private boolean isInitWidget;

    /**
     * Half-height in pixels of the dead zone around mCenterY where a drag sends the stop order
     * instead of a direction.
     */
    private static final int STOP_RANGE = 10; //停止范围
    private boolean isShow = true;
    private int showIndex = -1; //显示下标  -1 表示不选择默认  0 表示选中中间   1:选中上边   2：选中下边
    private float mStartY;
    private float mCurrentY;
    /**
     * Compared against each new order so that moves staying in one zone notify the listener only
     * once.
     */
    private String mLastOrder; //上次命令

    public RobotControlHeadView(Context context) {
        this(context,null);
    }
    public RobotControlHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        //屏幕常亮
        setKeepScreenOn(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        mHolder = getHolder();
        mHolder.addCallback(this);
        mPaint =  new Paint();
        mPaint.setAntiAlias(true);

        //获取位图
        mBgBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_robot_control_head_bg);
        mControlBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_robot_control_panel_center);
        mMiddleBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_robot_control_panel_center);

        // Kept so that a view without an exact width can match the background's proportions in
        // onMeasure.
        mWidthHeightRadio = mBgBitmap.getWidth()/ (float)mBgBitmap.getHeight();
    }

    private final static int DEFAULT_HEIGHT  = 200;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //如果有精确大小
        if (heightMode == MeasureSpec.EXACTLY){
            mHeight = heightSize;
        }else {
            //使用默认
            mHeight = DEFAULT_HEIGHT;
        }

        //如果有精确大小
        if (widthMode == MeasureSpec.EXACTLY){
            mWidth = widthSize;
        }else {
            //按照高度比例计算
            mWidth = (int) (mHeight*mWidthHeightRadio);
        }
        //圆心
        mCenterX = mWidth/2;
        mCenterY = mHeight/2;

        setMeasuredDimension(mWidth,mHeight);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initWidget();
    }

    /**
     * Runs only on the first size change and uses mWidth and mHeight from onMeasure rather than
     * the w and h it is given, so a later resize keeps the first scaled bitmaps.
     */
    private void initWidget() {
        if (isInitWidget) {
            return;
        }
        isInitWidget = true;
        // With a 200 px height the thumb is (int)(200 × 0.35) = 70 px square.
        mThumbSize = (int)(mHeight*mThumbRaido);
        //计算控件的大小
        mBgBitmap = BitmapUtil.zoomImage(mBgBitmap,mWidth,mHeight);
        mControlBitmap = BitmapUtil.zoomImage(mControlBitmap,mThumbSize,mThumbSize);
        mMiddleBitmap = BitmapUtil.zoomImage(mMiddleBitmap,mThumbSize,mThumbSize);

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A new thread is made on each surface creation because a Thread cannot be restarted once
        // its run loop has ended.
        mDrawThread = new DrawThread(surfaceHolder);
        mDrawThread.isRun = true;
        mDrawThread.start();

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The loop exits only after finishing its current frame and sleep, because isRun is
        // checked at the top of each pass.
        mDrawThread.isRun = false;

    }

    /**
     * 绘制类
     */
    private class DrawThread extends Thread {
        private SurfaceHolder holder;
        public boolean isRun;

        public DrawThread(SurfaceHolder holder) {
            this.holder = holder;
            this.isRun = false;
        }

        @Override
        public void run() {
            while (isRun) {
                synchronized (holder) {
                    try {
                        draw();
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public void draw() {
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                // The canvas is cleared first so that a hidden view (isShow false) posts an empty
                // frame through the finally block.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (!isShow) {
                    return;
                }
                canvas.drawBitmap(mBgBitmap, 0, 0, mPaint);
                // A negative index means no finger is down, so the thumb rests at the center.
                // Otherwise it follows mCurrentY, which onTouchEvent has already clamped.
                if (showIndex < 0) {
                    canvas.drawBitmap(mMiddleBitmap, mCenterX-mThumbSize/2, mCenterY-mThumbSize/2, mPaint);
                } else {
                   canvas.drawBitmap(mControlBitmap, mCenterX-mThumbSize/2, mCurrentY-mThumbSize/2, mPaint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each action sets showIndex and mCurrentY for the drawing thread and returns true so the
        // view keeps getting the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mStartY = event.getY();
            if (mRobotControlHeadListener != null) {
                mRobotControlHeadListener.onStartControl();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float y = event.getY();
            // With a 200 px height and a 70 px thumb the center is 100, so y below 90 is the upper
            // zone. The thumb is clamped at 35 so it never leaves the top edge.
            if (y < mCenterY-STOP_RANGE) {
                showIndex = 1;
                if (y < mThumbSize/2) {
                    mCurrentY = mThumbSize/2;
                } else {
                    mCurrentY = y;
                }
                //发送往上的动作指令
                if (mStartY != 0 && y < mStartY) {
                    sendMotionOrder("X5");
                }
            } else if (y > mCenterY + STOP_RANGE) {
                showIndex = 2;
                // In the same example y above 110 is the lower zone, and the thumb stops at 200 −
                // 35 = 165.
                if (y > mHeight - mThumbSize/2) {
                    mCurrentY = mHeight - mThumbSize/2;
                } else {
                    mCurrentY = y;
                }
                //发送往下的动作指令
                if (mStartY != 0 && y > mStartY) {
                    sendMotionOrder("XA");
                }
            } else {
                // Inside the 90 to 110 band the thumb tracks the finger freely. The stop order "0"
                // is sent once per entry, since repeats match mLastOrder.
                showIndex = 0;
                mCurrentY = y;
                //发送停止指令
                sendStopMotionOrder("0");
            }
        }else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture resets the thumb to the center and always notifies onStopControl
            // when a listener is set.
            showIndex = -1;
            //发送停止指令
            sendStopMotionOrder("0");
            if (mRobotControlHeadListener != null) {
                mRobotControlHeadListener.onStopControl();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the finger only sends the stop order and the stop callback when a listener
            // is registered. showIndex is reset either way.
            showIndex = -1;
            //发送停止指令
            if (mRobotControlHeadListener != null) {
                sendStopMotionOrder("0");
                if (mRobotControlHeadListener != null) {
                    mRobotControlHeadListener.onStopControl();
                }
            }
        }
        return true;
    }

    /**发送动作指令**/
    public void sendMotionOrder(String order) {
        if (order != mLastOrder) {
            if (mRobotControlHeadListener != null) {
                mRobotControlHeadListener.onSendControlMotionOrder(order);
                mLastOrder = order;
            }
        }
    }
    /**发送停止指令**/
    public void sendStopMotionOrder(String order) {
        // mLastOrder is updated only when a listener received the order, so an order dropped while
        // no listener was set is tried again on a later move.
        if (!order.equals(mLastOrder)) {
            if (mRobotControlHeadListener != null) {
                mRobotControlHeadListener.onSendStopMotionOrder(order);
                mLastOrder = order;
            }
        }
    }

    /**
     * A single listener slot: adding replaces any earlier listener, and removing sets it to null
     * so later touches send nothing.
     */
    private RobotControlHeadListener mRobotControlHeadListener;
    public void addRobotControlHeadListener(RobotControlHeadListener robotControlHeadListener) {
        this.mRobotControlHeadListener = robotControlHeadListener;
    }

    public void removeRobotControlHeadListener() {
        this.mRobotControlHeadListener = null;
    }

    public interface RobotControlHeadListener {
        //发送动作指令
        void onSendControlMotionOrder(String order);
        //发送停止指令
        void onSendStopMotionOrder(String order);
        //停止控制
        void onStopControl();

        //开始控制摇杆
        void onStartControl();
    }

}
