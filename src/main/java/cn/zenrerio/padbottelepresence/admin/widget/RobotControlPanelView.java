/*
 * A joystick-style SurfaceView. Touches inside a round background disc move a thumb image, and the
 * touch angle is mapped to one of eight directions. Each direction reaches a single listener as an
 * order string plus a direction constant. onMeasure fixes the size and centre, then onSizeChanged
 * scales the three bitmaps once and derives the drag radius. A background thread started in
 * surfaceCreated redraws every 50 ms from fields that onTouchEvent writes on the UI thread.
 * Repeated orders are dropped by comparing with the last one sent, and lifting or cancelling the
 * touch sends stop order "0" and the middle direction.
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
 * Robot Control Panel
 */
public class RobotControlPanelView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = RobotControlPanelView.class.getSimpleName();
    /**
     * The same constant converts radians to degrees in angleForBeginX and degrees back to radians
     * in countX/countYForBeginX, so a point clamped to the rim stays on the ray computed for the
     * touch.
     */
    private static final float PI = 3.1415925f;
    /**
     * 非EXACTLY模式下的默认宽高
     */
    private static final int DEFAULT_WIDTH = 200,DEFAULT_HEIGHT = 200;
    /**
     * 控制器中心点X坐标，Y坐标
     */
    private float mCenterX, mCenterY;
    /**
     * 控制器滑动圆盘滑动距离中心点最大距离
     */
    private float mRadius;
    /**
     * 控制点盘中小圆图像缩放大小(相对于大圆圆心处于中间)
     */
    private float mThumbRaido = 0.254f;
    /**
     * Gates all drawing in draw(); it starts true and no code in this class changes it.
     */
    private boolean isShow = true;
    /**
     * 是否响应触屏事件
     */
     private boolean isRespond = true;
    /**
     * 手指上次的坐标
     */
    private float mCurrentX, mCurrentY;
    /**
     * 中心点的图像
     */
    private Bitmap mMiddleBitmap;
    /**
     * 控制荡盘的图像
     */
    private Bitmap mControlBitmap;
    /**
     * 控制点盘的背景图像
     */
    private Bitmap mBgBitmap;
    /**
     * 控制点盘显示状态，小于0时显示中心图像
     */
    private int mShowIndex = -1;
    /**
     * Last direction passed to the listener; updateDirection compares against it so that only
     * changes are reported, except MIDDLE, which is reported every time.
     */
    private int mCurrentDirection = 0;
    /**
     * 实例SurfaceHolder
     */
    private SurfaceHolder mHolder;
    /**
     * 用于绘图的Paint
     */
    private Paint mPaint;
    /**
     * A new thread is created on each surfaceCreated and stopped through its isRun flag in
     * surfaceDestroyed; its loop reads mCurrentX, mCurrentY and mShowIndex as onTouchEvent writes
     * them.
     */
    private DrawThread mDrawThread;

    /**
     * Set by the first onSizeChanged so the bitmaps are decoded and scaled once; later size
     * changes keep the first scale and radius.
     */
    private boolean isInitWidget;

    /**
     * Shared by sendMotionOrder and sendStopMotionOrder, so X1, X1 reaches the listener once,
     * while X1, 0, X1 sends three times.
     */
    private String mLastOrder;

    private RobotControlPanelListener mRobotControlPanelListener;

    /**
     * Filled by onMeasure and read by initWidget, so measuring must happen before the first
     * onSizeChanged.
     */
    private int mWidth, mHeight;

    /**
     * Direction values passed to onControlDirectionUpdate; MIDDLE goes with the stop order.
     */
    public final static int DIRECGTION_MIDDLE = 0;

    public final static int DIRECGTION_TOP = 1;

    public final static int DIRECGTION_RIGHT = 2;

    public final static int DIRECGTION_BOTTOM = 3;

    public final static int DIRECGTION_LEFT = 4;

    public final static int DIRECGTION_TOP_RIGTH = 5;

    public final static int DIRECGTION_TOP_LEFT = 6;

    public final static int DIRECTION_BOTTOM_RIGHT = 7;

    public final static int DIRECTION_BOTTOM_LEFT = 8;

    public RobotControlPanelView(Context context) {
        this(context, null);
    }

    public RobotControlPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * All three constructors end here, so the holder callback and the paint are set up however the
     * view is created.
     */
    public RobotControlPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Registering this view as the holder callback is what starts and stops the draw thread along
     * with the surface.
     */
    private void initView(Context context) {
        // 设置常亮
        this.setKeepScreenOn(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        //得到SurfaceHolder对象
        mHolder = getHolder();
        //注册回调方法
        mHolder.addCallback(this);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

    }

    /**
     * Any mode other than EXACTLY (AT_MOST included) falls back to 200 px, so wrap_content ignores
     * the parent's space. The centre uses integer division: an exact width of 301 gives a centre X
     * of 150, and the default 200 x 200 gives (100, 100).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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
        this.mCenterX = mWidth / 2;
        this.mCenterY = mHeight / 2;

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //在onSizeChanged中初始化控件
        initWidget();
    }

    /**
     * The background is scaled to (1 - 0.254) of the view size and both thumb images to 0.254 of
     * it; a 200 px view asks for about 149.2 px and 50.8 px.
     */
    private void initWidget() {
        //只初始化一次
        if(isInitWidget){
            return;
        }
        isInitWidget = true;
        mBgBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_robot_control_panel_bg);
        mControlBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_robot_control_panel_center);
        mMiddleBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_robot_control_panel_center);
        //对三张图片进行缩放操作
        mBgBitmap = BitmapUtil.zoomImage(mBgBitmap, mWidth - mWidth * mThumbRaido, mHeight - mHeight * mThumbRaido);
        mControlBitmap = BitmapUtil.zoomImage(mControlBitmap, mWidth * mThumbRaido, mHeight * mThumbRaido);
        mMiddleBitmap = BitmapUtil.zoomImage(mMiddleBitmap, mWidth * mThumbRaido, mHeight * mThumbRaido);
        // Half the scaled background width is both the farthest the thumb may move from the centre
        // and the limit for accepting a touch-down; a 149 px wide background gives 74.5.
        mRadius = mBgBitmap.getWidth() / 2.0f;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A fresh thread is needed each time, because a Java Thread that has finished cannot be
        // started again.
        mDrawThread = new DrawThread(holder);
        mDrawThread.isRun = true;
        mDrawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // This only asks the loop to end; the thread finishes its current frame and sleep and is
        // not joined here.
        mDrawThread.isRun = false;
    }

    private class DrawThread extends Thread {
        private SurfaceHolder holder;
        public boolean isRun;

        public DrawThread(SurfaceHolder holder) {
            this.holder = holder;
            isRun = false;

        }

        @Override
        public void run() {
            // Redraws about every 50 ms whether or not the touch state changed; the draw and the
            // sleep both run while holding the holder's lock.
            while (isRun) {
                synchronized (holder) {
                    try {
                        draw();
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop keeps going while isRun stays
                        // true.
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * 绘制控制盘
         */
        public void draw() {
            Canvas canvas = null;
            try {
                // lockCanvas can return null while the surface is not ready; the exception from
                // using it is caught below, so that frame is skipped without ending the thread.
                canvas = holder.lockCanvas();
                //clear clean
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (isShow) {
                    canvas.drawBitmap(mBgBitmap,
                            (mCenterX - mBgBitmap.getWidth() / 2),
                            (mCenterY - mBgBitmap.getHeight() / 2), mPaint);

                    // A negative mShowIndex (before any drag, or after release) draws the middle
                    // image at the centre; otherwise the thumb is centred on the last touch point,
                    // which is already clamped to the rim.
                    if (mShowIndex < 0) {
                        canvas.drawBitmap(mMiddleBitmap,
                                (mCenterX - mMiddleBitmap.getWidth() / 2),
                                (mCenterY - mMiddleBitmap.getHeight() / 2), mPaint);
                    } else {
                        canvas.drawBitmap(mControlBitmap,
                                mCurrentX - mControlBitmap.getWidth() / 2,
                                mCurrentY - mControlBitmap.getHeight() / 2, mPaint);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Only a canvas that was actually locked is unlocked and posted, which publishes
                // the frame.
                if (canvas != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 重载触屏事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down farther than mRadius from the centre is consumed but clears isRespond, so
        // every MOVE in that gesture is ignored. Only a touch inside the disc calls
        // onStartControl. The thumb image appears only after the first MOVE sets mShowIndex.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isRespond = true;
            float tmpCurrentX = event.getX();
            float tmpCurrentY = event.getY();
            float distance = distanceForBeginX(mCenterX, mCenterY, tmpCurrentX, tmpCurrentY);
            float angle = angleForBeginX(mCenterX, mCenterY, tmpCurrentX, tmpCurrentY);
            if (distance > mRadius) {
                isRespond = false;
                return true;
            }
            mCurrentX = tmpCurrentX;
            mCurrentY = tmpCurrentY;
            if (null != mRobotControlPanelListener) {
                mRobotControlPanelListener.onStartControl();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Distance and angle come from the raw touch point; if it lies outside the disc, the
            // point is moved onto the rim along the same angle so the thumb stays on the edge.
            if (isRespond) {
                float tmpCurrentX = event.getX();
                float tmpCurrentY = event.getY();
                float distance = distanceForBeginX(mCenterX, mCenterY, tmpCurrentX, tmpCurrentY);
                float angle = angleForBeginX(mCenterX, mCenterY, tmpCurrentX, tmpCurrentY);
                if (distance > mRadius) {
                    //计算在圆周上的点
                    tmpCurrentX = countXForBeginX(mCenterX, mCenterY, tmpCurrentX, tmpCurrentY, mRadius, angle);
                    // countYForBeginX compares only endY with the centre, so passing the already
                    // clamped X does not change its result.
                    tmpCurrentY = countYForBeginX(mCenterX, mCenterY, tmpCurrentX, tmpCurrentY, mRadius, angle);
                }
                //更新状态，重回ondraw,重绘
                mShowIndex = 1;
                // Stored before the dead-zone check so the thumb follows the finger even where no
                // order is sent.
                mCurrentX = tmpCurrentX;
                mCurrentY = tmpCurrentY;

                // Inner dead zone of two thirds of the radius. With a radius of 75, a touch closer
                // than 50 px moves the thumb but sends nothing, and the last order and direction
                // stay as they were.
                if(distance < mRadius/6 * 4) {
                    //当触点距离在中间部分范围内时，不响应操作。
                    return true;
                }
                // Screen Y grows downward, so atan2 gives -90..0 here, and adding 90 puts straight
                // up near 0 and straight right near 90. Up to 33.75 sends X1/TOP, up to 56.25
                // sends XL/TOP_RIGTH, and beyond that X3/RIGHT. For example, 40 right and 40 above
                // the centre gives atan2 -45, angle 45, so XL.
                if (mCurrentX > mCenterX && mCurrentY < mCenterY) {
                    //当前位于第一象限（右上）
                    angle = angle + 90;
                    if ((angle > 0 && angle < 22.5)) {
                        sendMotionOrder("X1");
                        updateDirection(DIRECGTION_TOP);
                    } else if (angle > (22.5) && angle <= (22.5 + 11.25)) {
                        sendMotionOrder("X1");
                        updateDirection(DIRECGTION_TOP);
                    } else if (angle > (22.5 + 11.25) && angle <= (45)) {
                        sendMotionOrder("XL");
                        updateDirection(DIRECGTION_TOP_RIGTH);
                    } else if (angle > (45) && angle <= (45 + 11.25)) {
                        sendMotionOrder("XL");
                        updateDirection(DIRECGTION_TOP_RIGTH);
                    } else if (angle > (45 + 11.25) && angle <= (45 + 11.25 + 11.25)) {
                        sendMotionOrder("X3");
                        updateDirection(DIRECGTION_RIGHT);
                    } else if (angle > (45 + 11.25 + 11.25) && angle < (90)) {
                        sendMotionOrder("X3");
                        updateDirection(DIRECGTION_RIGHT);
                    }
                } else if (mCurrentX < mCenterX && mCurrentY < mCenterY) {
                    //当前位于第二象限（左上）
                    angle = angle +90;
                    // atan2 is -180..-90 here, so after adding 90, up lies near 0 and left near
                    // -90. Down to -33.75 sends X1/TOP, down to -56.25 XH/TOP_LEFT, beyond that
                    // X2/LEFT. For example, 30 left and 30 up gives -135 + 90 = -45, so XH.
                    if ( (angle < 0  && angle >= -22.5)) {
                        sendMotionOrder("X1");
                        updateDirection(DIRECGTION_TOP);
                    } else if (angle < (-22.5) && angle >= (-22.5 - 11.25)) {
                        sendMotionOrder("X1");
                        updateDirection(DIRECGTION_TOP);
                    } else if (angle < (-22.5 - 11.25) && angle >= (-45)) {
                        sendMotionOrder("XH");
                        updateDirection(DIRECGTION_TOP_LEFT);
                    } else if (angle < (-45) && angle >= (-45 - 11.25)) {
                        sendMotionOrder("XH");
                        updateDirection(DIRECGTION_TOP_LEFT);
                    } else if (angle < (-45 - 11.25) && angle >= (-45 - 11.25 - 11.25)) {
                        sendMotionOrder("X2");
                        updateDirection(DIRECGTION_LEFT);
                    } else if (angle < (-45 - 11.25 - 11.25) && angle > (-90)) {
                        sendMotionOrder("X2");
                        updateDirection(DIRECGTION_LEFT);
                    }
                } else if (mCurrentX < mCenterX && mCurrentY > mCenterY) {
                    //当前位于第三象限（左下）
                    angle = angle - 90;
                    // atan2 is 90..180 here, so after subtracting 90, down lies near 0 and left
                    // near 90. Up to 33.75 sends X4/BOTTOM, up to 56.25 XP/BOTTOM_LEFT, beyond
                    // that X2/LEFT. For example, 10 left and 30 down gives about 108.4 - 90 =
                    // 18.4, so X4.
                    if ((angle > 0 && angle <= 22.5)) {
                        sendMotionOrder("X4");
                        updateDirection(DIRECGTION_BOTTOM);
                    } else if (angle > (22.5) && angle <= (22.5 + 11.25)) {
                        sendMotionOrder("X4");
                        updateDirection(DIRECGTION_BOTTOM);
                    } else if (angle > (22.5 + 11.25) && angle <= (45)) {
                        sendMotionOrder("XP");
                        updateDirection(DIRECTION_BOTTOM_LEFT);
                    } else if (angle > (45) && angle <= (45 + 11.25)) {
                        sendMotionOrder("XP");
                        updateDirection(DIRECTION_BOTTOM_LEFT);
                    } else if (angle > (45 + 11.25) && angle <= (45 + 11.25 + 11.25)) {
                        sendMotionOrder("X2");
                        updateDirection(DIRECGTION_LEFT);
                    } else if (angle > (45 + 11.25 + 11.25) && angle < (90)) {
                        sendMotionOrder("X2");
                        updateDirection(DIRECGTION_LEFT);
                    }
                } else if (mCurrentX > mCenterX && mCurrentY > mCenterY) {
                    //当前位于第四象限（右下）
                    angle =  angle - 90;
                    // atan2 is 0..90 here, so after subtracting 90, down lies near 0 and right
                    // near -90. Down to -33.75 sends X4/BOTTOM, down to -56.25 XT/BOTTOM_RIGHT,
                    // beyond that X3/RIGHT. For example, 30 right and 10 down gives about 18.4 -
                    // 90 = -71.6, so X3.
                    if ( (angle < 0  && angle >= -22.5)) {
                        sendMotionOrder("X4");
                        updateDirection(DIRECGTION_BOTTOM);
                    } else if (angle < (-22.5) && angle >= (-22.5 - 11.25)) {
                        sendMotionOrder("X4");
                        updateDirection(DIRECGTION_BOTTOM);
                    } else if (angle < (-22.5 - 11.25) && angle >= (-45)) {
                        sendMotionOrder("XT");
                        updateDirection(DIRECTION_BOTTOM_RIGHT);
                    } else if (angle < (-45) && angle >= (-45 - 11.25)) {
                        sendMotionOrder("XT");
                        updateDirection(DIRECTION_BOTTOM_RIGHT);
                    } else if (angle < (-45 - 11.25) && angle >= (-45 - 11.25 - 11.25)) {
                        sendMotionOrder("X3");
                        updateDirection(DIRECGTION_RIGHT);
                    } else if (angle < (-45 - 11.25 - 11.25) && angle > (-90)) {
                        sendMotionOrder("X3");
                        updateDirection(DIRECGTION_RIGHT);
                    }
                } else if (mCurrentX == mCenterX && mCurrentY > mCenterY) {
                    //向下运动
                    sendMotionOrder("X4");
                    // A point exactly on an axis through the centre fails the strict quadrant
                    // tests above and is matched in these branches by exact float equality with
                    // the centre.
                    updateDirection(DIRECGTION_BOTTOM);
                } else if (mCurrentX == mCenterX && mCurrentY < mCenterY) {
                    //向上运动
                    sendMotionOrder("X1");
                    updateDirection(DIRECGTION_TOP);
                } else if (mCurrentY == mCenterY && mCurrentX > mCenterX) {
                    // 向右转弯
                    sendMotionOrder("X3");
                    updateDirection(DIRECGTION_RIGHT);
                } else if (mCurrentY == mCenterY && mCurrentX < mCenterX) {
                    // 向左转弯
                    sendMotionOrder("X2");
                    updateDirection(DIRECGTION_LEFT);
                } else {
                    //0 时发停止运动命令
                    sendStopMotionOrder("0");
                    // Reached only by a point exactly at the centre; the stop order "0" goes
                    // through the same duplicate check as move orders.
                    updateDirection(DIRECGTION_MIDDLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancel and up are handled alike: the thumb returns to the middle image, "0" and
            // MIDDLE are reported, then onStopControl runs, even for a gesture that began outside
            // the disc.
            mShowIndex = -1;
            mCurrentX = 0;
            mCurrentY = 0;
            if(null != mRobotControlPanelListener){
                sendStopMotionOrder("0");
                //停止方向
                updateDirection(DIRECGTION_MIDDLE);
            }

            if (null != mRobotControlPanelListener) {
                mRobotControlPanelListener.onStopControl();
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Same reset as cancel; MIDDLE is always passed on by updateDirection, but "0" is
            // skipped if the last order sent was already "0".
            mShowIndex = -1;
            mCurrentX = 0;
            mCurrentY = 0;
            if(null != mRobotControlPanelListener){
                sendStopMotionOrder("0");
                //停止方向
                updateDirection(DIRECGTION_MIDDLE);
            }

            if (null != mRobotControlPanelListener) {
                mRobotControlPanelListener.onStopControl();
            }
        }
        // Every event is consumed, including rejected touch-downs, so this view keeps receiving
        // the rest of the gesture.
        return true;
    }


    /**
     * 发送运动指令
     */
    public void sendMotionOrder(String order) {
        //与上次指令相同时不重复发送
        if(order.equals(mLastOrder)){
            return;
        }
        // mLastOrder changes only when a listener receives the order, so with no listener attached
        // nothing is remembered.
        if (null != mRobotControlPanelListener) {
            mRobotControlPanelListener.onSendControlMotionOrder(order);
            mLastOrder = order;
        }
    }

    /**
     * 发送停止运动指令
     */
    public void sendStopMotionOrder(String order) {
        //与上次指令相同时不重复发送
        if(order.equals(mLastOrder)){
            return;
        }
        if (null != mRobotControlPanelListener) {
            // Uses its own callback but the same mLastOrder as move orders, so two stops in a row
            // reach the listener once.
            mRobotControlPanelListener.onSendStopMotionOrder(order);
            mLastOrder = order;
        }
    }

    /**
     * 取得角度值
     */
    private float angleForBeginX(float centerX, float centerY, float endX, float endY) {
        // Angle of the point around the centre in screen coordinates, from -180 to 180: 0 points
        // right and positive values turn clockwise because Y grows downward.
        float angle = (float) Math.atan2((endY - centerY), (endX - centerX));
        return radiansToDegrees(angle);
    }

    /**
     * 弧度转角度
     */
    private float radiansToDegrees(float radians) {
        return radians * 180 / PI;
    }

    /**
     * 取得距离中心点的距离
     */
    private float distanceForBeginX(float beginX, float beginY, float endX, float endY) {
        //sqrt 开根号
        float xVar = endX - beginX;
        float yVar = endY - beginY;
        return (float) Math.sqrt(xVar * xVar + yVar * yVar);
    }

    /**
     * 在圆上的象限坐标X
     */
    private float countXForBeginX(float beginX, float beginY, float endX, float endY,
                                  float radius, float angle) {
        // The magnitude comes from the angle and the side from the raw X, giving the rim point on
        // the same ray; a radius of 75 at -45 degrees gives an offset of about 53.
        float x = (float) Math.abs(radius * Math.cos(angle * PI / 180));
        return endX > beginX ? beginX + x : beginX - x;
    }

    /**
     * 在圆上的象限坐标Y
     */
    private float countYForBeginX(float beginX, float beginY, float endX, float endY,
                                  float radius, float angle) {
        float y = (float) Math.abs(radius * Math.sin(angle * PI / 180));
        // The Y counterpart of countXForBeginX, using endY to choose above or below the centre.
        return endY > beginY ? beginY + y : beginY - y;
    }

    private void updateDirection(int direction){
        //停止时总是发送0
        if(!(mCurrentDirection == direction) || direction == DIRECGTION_MIDDLE){
            mCurrentDirection = direction;
            if(null != mRobotControlPanelListener){
                mRobotControlPanelListener.onControlDirectionUpdate(direction);
            }
        }
    }

    /**
     * Holds one listener; adding another replaces the previous one.
     */
    public void addRobotControlPanelListener(RobotControlPanelListener l){
        this.mRobotControlPanelListener = l;
    }

    public void removeRobotControlPanelListener(){
        this.mRobotControlPanelListener = null;
    }

    /**
     * Called from onTouchEvent on the UI thread; onStartControl follows an accepted touch-down and
     * onStopControl follows every up or cancel.
     */
    public interface RobotControlPanelListener{
        /**
         * 发送机器人运动控制指令
         */
        void onSendControlMotionOrder(String order);

        /**
         * 发送停止运动指令
         */
        void onSendStopMotionOrder(String order);

        /**
         * 更新方向
         * @param direction 方向
         */
        void onControlDirectionUpdate(int direction);

        void onStartControl();

        void onStopControl();

    }

}
