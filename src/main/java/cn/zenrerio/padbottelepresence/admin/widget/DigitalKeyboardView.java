/*
 * Builds a phone-style digit pad in code and forwards each key press to a Listener. initView walks
 * the key array plus one extra index and starts a new 56dp-high row at every third cell. The
 * eleven entries plus the delete key therefore fill four rows of three equal-width cells. The keys
 * only report presses, and the listener decides what to do with the typed text.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbottelepresence.admin.R;

/**
 * 数字键盘：1-9、0和删除键，按3列4行排列。Keys never take focus, so the field being typed into keeps
 * it.
 */
public class DigitalKeyboardView extends LinearLayout {

    public interface Listener {
        /**
         * @param keyValue "0" to "9"
         */
        void onDigitKeyClick(String keyValue);

        void onDelKeyClick();

        void onDelKeyLongClick();
    }

    /**
     * Row by row; "" is a blank cell left of "0". The delete key follows as the twelfth key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0"};

    /**
     * Must be set before any key is pressed, because the key handlers call it with no null check.
     */
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public DigitalKeyboardView(Context context) {
        this(context, null);
    }

    public DigitalKeyboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LinearLayout row = null;
        // i runs one past the last index of KEYS, and that extra pass, i == 11, creates the delete
        // key.
        for (int i = 0; i <= KEYS.length; i++) {
            // For example, i = 9 opens the fourth row, which holds the blank cell, "0" and delete.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getContext(), 56)));
            }
            TextView tvKey = new TextView(getContext());
            tvKey.setGravity(Gravity.CENTER);
            tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // A width of 0 with weight 1 gives the three cells of a row equal shares of its width.
            row.addView(tvKey, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (i == KEYS.length) {
                tvKey.setText(R.string.delete);
                tvKey.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onDelKeyClick();
                    }
                });
                tvKey.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mListener.onDelKeyLongClick();
                        // Returning true consumes the long press, so the click listener does not
                        // also fire when the finger lifts.
                        return true;
                    }
                });
            } else if (!KEYS[i].isEmpty()) {
                final String keyValue = KEYS[i];
                tvKey.setText(keyValue);
                tvKey.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onDigitKeyClick(keyValue);
                    }
                });
            }
        }
    }
}
