package cn.zenrerio.padbotlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a press effect: it shrinks slightly and dims while pressed.
 */
public class PTTextView extends AppCompatTextView {

    public PTTextView(Context context) {
        this(context, null);
    }

    public PTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // A TextView is not clickable by default, so this applies only when android:clickable is
        // set in XML. A later setOnClickListener makes the view clickable but does not add the
        // effect.
        if (isClickable()) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //按下
                            PTTextView.this.setScaleX(0.97f);
                            PTTextView.this.setScaleY(0.95f);
                            PTTextView.this.setAlpha(0.9f);
                            break;
                        // UP falls through to CANCEL so that both restore the view.
                        case MotionEvent.ACTION_UP:
                            //抬起
                        case MotionEvent.ACTION_CANCEL:
                            PTTextView.this.setScaleX(1f);
                            PTTextView.this.setScaleY(1f);
                            PTTextView.this.setAlpha(1f);
                            break;
                    }
                    // Returning false leaves the event to normal handling, so clicks still fire.
                    return false;
                }
            });
        }
    }
}
