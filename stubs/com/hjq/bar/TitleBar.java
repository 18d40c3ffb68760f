// Stand-in for com.hjq.bar.TitleBar of the TitleBar library, which no registry serves.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zenrerio.padbottelepresence.admin.R;

/**
 * A bar with a left button, a centred title and a right button, each a TextView showing a text
 * and/or an icon. Layouts set them with app:leftTitle, app:title, app:rightTitle, app:leftIcon and
 * app:rightIcon. Clicks on the three parts go to the {@link OnTitleBarListener}.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLeftView = addPart(Gravity.START | Gravity.CENTER_VERTICAL);
        mTitleView = addPart(Gravity.CENTER);
        mTitleView.setTextSize(18);
        mRightView = addPart(Gravity.END | Gravity.CENTER_VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        mLeftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        mTitleView.setText(a.getText(R.styleable.TitleBar_title));
        mRightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        setLeftIcon(a.getResourceId(R.styleable.TitleBar_leftIcon, 0));
        setRightIcon(a.getResourceId(R.styleable.TitleBar_rightIcon, 0));
        a.recycle();
    }

    /**
     * Adds one of the three parts: a 48dp high TextView at the given place in the bar.
     */
    private TextView addPart(int gravity) {
        float density = getResources().getDisplayMetrics().density;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        view.setCompoundDrawablePadding((int) (4 * density));
        view.setOnClickListener(this::onPartClick);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * density), gravity));
        return view;
    }

    private void onPartClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else {
            mListener.onRightClick(v);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public TextView getRightView() {
        return mRightView;
    }

    /**
     * Shows the drawable before the left text; 0 removes the icon.
     */
    public void setLeftIcon(int id) {
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
    }

    /**
     * Shows the drawable after the right text; 0 removes the icon.
     */
    public void setRightIcon(int id) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0);
    }
}
