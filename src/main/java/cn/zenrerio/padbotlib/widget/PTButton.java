/*
 * Button that keeps its text in the case it was written and, when clickable at construction,
 * shrinks slightly and fades while pressed. The touch listener only changes scale and alpha and
 * never consumes the event, so ordinary click listeners still fire.
 */
package cn.zenrerio.padbotlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class PTButton extends AppCompatButton {

    public PTButton(Context context) {
        this(context, null);
    }

    public PTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // Turns off the all-caps transform that button styles commonly apply, so labels appear
        // exactly as given.
        setAllCaps(false);

        // Checked once in the constructor. Changing clickability later neither adds nor removes
        // the press effect.
        if (isClickable()) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        // On press, width scales to 97%, height to 95% and opacity to 0.9, around
                        // the view's pivot, its center by default.
                        case MotionEvent.ACTION_DOWN:
                            //按下
                            PTButton.this.setScaleX(0.97f);
                            PTButton.this.setScaleY(0.95f);
                            PTButton.this.setAlpha(0.9f);
                            break;
                        // ACTION_UP has no break and falls into the cancel branch, so a release
                        // and an aborted gesture both restore full size and opacity.
                        case MotionEvent.ACTION_UP:
                            //抬起
                        case MotionEvent.ACTION_CANCEL:
                            PTButton.this.setScaleX(1f);
                            PTButton.this.setScaleY(1f);
                            PTButton.this.setAlpha(1f);
                            break;
                    }
                    // Returning false leaves the event for the button's own handling, so clicks
                    // still register.
                    return false;
                }
            });
        }
    }
}
