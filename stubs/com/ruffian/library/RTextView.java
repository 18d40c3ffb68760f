// Stand-in for com.ruffian.library.RTextView of the RTextView library, which no registry serves.
package com.ruffian.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView; the library's shape and state attributes are not offered, so layouts style it with
 * the plain TextView attributes.
 */
public class RTextView extends TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
