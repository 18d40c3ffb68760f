// Stand-in for cn.qqtheme.framework.picker.DateTimePicker of the AndroidPicker (WheelPicker) library, which no registry serves.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A dialog at the bottom of the screen with five wheels: year, month, day, hour and minute, each
 * followed by its label. The wheels keep within the date and time ranges (a month or day wheel
 * narrows at the first and last year and month, the day wheel to the month's length). Below an
 * optional header view and a top line come the wheels, then an optional footer view; the caller's
 * header and footer take the place of a title/cancel/submit bar, and the caller dismisses it.
 */
public class DateTimePicker extends Dialog {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;

    private final LinearLayout mRoot;
    private final View mTopLine;
    private final LinearLayout mWheelRow;
    private final NumberPicker[] mWheels = new NumberPicker[5];
    private final TextView[] mLabels = new TextView[5];
    /** Range start and end: year, month, day, hour, minute. */
    private final int[] mStart = {0, 1, 1, 0, 0};
    private final int[] mEnd = {0, 12, 31, 23, 59};
    private OnWheelListener mOnWheelListener;

    /**
     * The mode is not used: the picker always shows date and 24-hour time, as its caller wants.
     */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoot = new LinearLayout(activity);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mTopLine = new View(activity);
        mRoot.addView(mTopLine, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mWheelRow = new LinearLayout(activity);
        mWheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < mWheels.length; i++) {
            final int wheel = i;
            mWheels[i] = new NumberPicker(activity);
            mWheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (i != YEAR) {
                mWheels[i].setFormatter(value -> String.format(Locale.US, "%02d", value));
            }
            mWheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheeled(wheel));
            mWheelRow.addView(mWheels[i]);
            mLabels[i] = new TextView(activity);
            mWheelRow.addView(mLabels[i]);
        }
        mRoot.addView(mWheelRow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set now, so the window's layout is made here and a width the caller puts in
        // getWindow().getAttributes() before show() is kept.
        setContentView(mRoot);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setDateRangeStart(int year, int month, int day) {
        mStart[YEAR] = year;
        mStart[MONTH] = month;
        mStart[DAY] = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        mEnd[YEAR] = year;
        mEnd[MONTH] = month;
        mEnd[DAY] = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        mStart[HOUR] = hour;
        mStart[MINUTE] = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        mEnd[HOUR] = hour;
        mEnd[MINUTE] = minute;
    }

    /**
     * Turns the wheels to the given date and time, each kept within its range. Call it after the
     * ranges are set.
     */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        int[] values = {year, month, day, hour, minute};
        for (int i = 0; i < mWheels.length; i++) {
            updateRange(i);
            mWheels[i].setValue(values[i]);
        }
    }

    public String getSelectedYear() {
        return item(YEAR);
    }

    public String getSelectedMonth() {
        return item(MONTH);
    }

    public String getSelectedDay() {
        return item(DAY);
    }

    public String getSelectedHour() {
        return item(HOUR);
    }

    public String getSelectedMinute() {
        return item(MINUTE);
    }

    public void setOnWheelListener(OnWheelListener listener) {
        mOnWheelListener = listener;
    }

    public void setHeaderView(View view) {
        mRoot.addView(view, 0);
    }

    public void setFooterView(View view) {
        mRoot.addView(view);
    }

    /**
     * Height of the wheels, in pixels.
     */
    public void setHeight(int height) {
        mWheelRow.getLayoutParams().height = height;
        mWheelRow.requestLayout();
    }

    /**
     * Text size of the wheels and labels, in sp.
     */
    public void setTextSize(int textSize) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getContext().getResources().getDisplayMetrics());
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i].setTextSize(px);
            mLabels[i].setTextSize(textSize);
        }
    }

    public void setTextColor(int color) {
        for (NumberPicker wheel : mWheels) {
            wheel.setTextColor(color);
        }
    }

    public void setLabelTextColor(int color) {
        for (TextView label : mLabels) {
            label.setTextColor(color);
        }
    }

    /**
     * Colour of the line between the header and the wheels.
     */
    public void setTopLineColor(int color) {
        mTopLine.setBackgroundColor(color);
    }

    /**
     * The texts after the year, month, day, hour and minute wheels.
     */
    public void setLabel(String year, String month, String day, String hour, String minute) {
        String[] labels = {year, month, day, hour, minute};
        for (int i = 0; i < mLabels.length; i++) {
            mLabels[i].setText(labels[i]);
        }
    }

    /**
     * False lets each wheel run round from its last value to its first.
     */
    public void setCycleDisable(boolean cycleDisable) {
        for (NumberPicker wheel : mWheels) {
            wheel.setWrapSelectorWheel(!cycleDisable);
        }
    }

    // The styles below are for parts this picker does not draw: the wheels' selection divider has
    // no public colour setter, and the title/cancel/submit bar is replaced by the caller's header
    // and footer views.

    public void setDividerColor(int color) {
    }

    public void setTitleTextSize(int textSize) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setCancelTextSize(int textSize) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setSubmitTextSize(int textSize) {
    }

    public void setSubmitTextColor(int color) {
    }

    /**
     * The wheel's value as the listener and getters give it: four digits for the year, two for
     * the others.
     */
    private String item(int wheel) {
        int value = mWheels[wheel].getValue();
        return wheel == YEAR ? String.valueOf(value) : String.format(Locale.US, "%02d", value);
    }

    /**
     * Sets the range of a wheel from the values of the wheels before it.
     */
    private void updateRange(int wheel) {
        int year = mWheels[YEAR].getValue();
        int month = mWheels[MONTH].getValue();
        boolean firstYear = year == mStart[YEAR];
        boolean lastYear = year == mEnd[YEAR];
        boolean firstMonth = firstYear && month == mStart[MONTH];
        boolean lastMonth = lastYear && month == mEnd[MONTH];
        int daysInMonth = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int hour = mWheels[HOUR].getValue();
        int[] min = {mStart[YEAR], firstYear ? mStart[MONTH] : 1, firstMonth ? mStart[DAY] : 1,
                mStart[HOUR], hour == mStart[HOUR] ? mStart[MINUTE] : 0};
        int[] max = {mEnd[YEAR], lastYear ? mEnd[MONTH] : 12, lastMonth ? Math.min(mEnd[DAY], daysInMonth) : daysInMonth,
                mEnd[HOUR], hour == mEnd[HOUR] ? mEnd[MINUTE] : 59};
        mWheels[wheel].setMinValue(min[wheel]);
        mWheels[wheel].setMaxValue(max[wheel]);
    }

    /**
     * After a wheel turns, the wheels after it get their new ranges. The listener hears of every
     * wheel whose value changed, the last wheel first, so a calendar set field by field never
     * rolls over (a day of 31 is lowered before the month becomes a shorter one).
     */
    private void onWheeled(int wheel) {
        int[] before = new int[mWheels.length];
        for (int i = wheel + 1; i < mWheels.length; i++) {
            before[i] = mWheels[i].getValue();
            updateRange(i);
        }
        if (mOnWheelListener == null) {
            return;
        }
        for (int i = mWheels.length - 1; i >= wheel; i--) {
            if (i == wheel || mWheels[i].getValue() != before[i]) {
                notifyWheeled(i);
            }
        }
    }

    private void notifyWheeled(int wheel) {
        int index = mWheels[wheel].getValue() - mWheels[wheel].getMinValue();
        String item = item(wheel);
        switch (wheel) {
            case YEAR:
                mOnWheelListener.onYearWheeled(index, item);
                break;
            case MONTH:
                mOnWheelListener.onMonthWheeled(index, item);
                break;
            case DAY:
                mOnWheelListener.onDayWheeled(index, item);
                break;
            case HOUR:
                mOnWheelListener.onHourWheeled(index, item);
                break;
            default:
                mOnWheelListener.onMinuteWheeled(index, item);
                break;
        }
    }

    public interface OnWheelListener {

        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);

        void onHourWheeled(int index, String hour);

        void onMinuteWheeled(int index, String minute);
    }
}
