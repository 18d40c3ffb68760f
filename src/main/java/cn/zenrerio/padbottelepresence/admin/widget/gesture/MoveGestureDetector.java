package cn.zenrerio.padbottelepresence.admin.widget.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 拖动手势检测。Follows the focus point (the mean of all fingers down) and reports how far it moved
 * since the last onMove that returned true. A finger joining or leaving restarts the focus, so the
 * map does not jump.
 */
public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        /**
         * @return false to ignore the rest of this gesture
         */
        boolean onMoveBegin(MoveGestureDetector detector);

        /**
         * @return true once the delta is used up; false lets it build up into the next call
         */
        boolean onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener mListener;
    private final PointF mFocusDelta = new PointF();
    private PointF mPrevFocus;
    private boolean mInProgress;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPrevFocus = getFocus(event, -1);
                mFocusDelta.set(0, 0);
                mInProgress = mListener.onMoveBegin(this);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mPrevFocus = getFocus(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting finger is still in this event, so it is left out of the new focus.
                mPrevFocus = getFocus(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mInProgress) {
                    PointF focus = getFocus(event, -1);
                    mFocusDelta.set(focus.x - mPrevFocus.x, focus.y - mPrevFocus.y);
                    if (mListener.onMove(this)) {
                        mPrevFocus = focus;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mInProgress) {
                    mListener.onMoveEnd(this);
                    mInProgress = false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 本次移动的焦点位移（像素）
     */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    private PointF getFocus(MotionEvent event, int skipIndex) {
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skipIndex) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        return new PointF(sumX / count, sumY / count);
    }
}
