/*
 * Lets ClickableSpan links in a TextView respond to touch without the default highlight. A press
 * on a link selects its text range, a release on it fires its onClick, and a touch elsewhere
 * clears any selection and is left unhandled. getInstance hands out one shared instance.
 */
package cn.zenrerio.padbottelepresence.admin.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 去掉点击文本时的高亮
 */
public class ClickableMovementMethod extends BaseMovementMethod {

    private static ClickableMovementMethod sInstance;

    public static ClickableMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new ClickableMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Raw event coordinates are relative to the view; subtracting padding and adding
            // scroll turns them into layout coordinates. For example, a touch at y=50 with top
            // padding 10 and scrollY 100 maps to layout y=140.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns the spans that cover that character offset; only the
            // first one found is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                return true;
            } else {
                //不做选中状态
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        //去掉点击时的背景色
        Selection.removeSelection(text);
    }
}
