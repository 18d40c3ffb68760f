/*
 * Builds the verification-code screen in code. It tells a Listener when six digits have been
 * typed, when back is tapped and when a new code is requested. Each text change redraws the six
 * boxes from the input field, hides any error, and reports a full code.
 * showVerificationCodeCountDown locks the retry text for 60 seconds. An
 * OnVerificationCodeErrorEvent that arrives while the view is attached clears the input and shows
 * the error. Attaching registers with EventManager; detaching unregisters and stops the countdown.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.event.OnVerificationCodeErrorEvent;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入验证码view：标题栏、6个验证码格子、错误提示和重新获取验证码的倒计时文字。
 * The digits are typed into a transparent EditText laid over the boxes, and each box shows one of
 * them. The title bar has the id title_bar, so the hosting activity binds it as its own. Texts and
 * boxes are white, for the screens' primary-colour background.
 */
public class FillVerificationCodeView extends LinearLayout {

    public interface Listener {
        /**
         * 6位验证码填满
         */
        void onFillComplete(String verificationCode);

        void onTitleBarLeftClick();

        /**
         * 点击重新获取验证码（倒计时中不可点）
         */
        void onRetryObtainVerificationCode();
    }

    /**
     * One box per digit. The field's length filter uses the same number, so the text never has
     * more characters than there are boxes.
     */
    private static final int CODE_LENGTH = 6;
    /**
     * 60 000 ms, ticked once a second by the timer in showVerificationCodeCountDown.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private final TextView[] mTvCodes = new TextView[CODE_LENGTH];
    private EditText mEtCode;
    private TextView mTvError;
    private TextView mTvRetry;
    /**
     * Not null while the countdown runs.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * The title bar, field and retry handlers call it with no null check, so it must be set before
     * the user interacts.
     */
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public FillVerificationCodeView(Context context) {
        this(context, null);
    }

    public FillVerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillVerificationCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        int margin = DisplayUtil.dp2px(getContext(), 16);

        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setId(R.id.title_bar);
        titleBar.setTitle(getResources().getString(R.string.login_fill_verifi_code));
        titleBar.setLeftIcon(R.mipmap.icon_back_white);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                mListener.onTitleBarLeftClick();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout llCodes = new LinearLayout(getContext());
        int boxSize = DisplayUtil.dp2px(getContext(), 44);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tvCode = new TextView(getContext());
            tvCode.setGravity(Gravity.CENTER);
            tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tvCode.setTextColor(Color.WHITE);
            GradientDrawable box = new GradientDrawable();
            // The stroke takes the box's own text colour, white, so the border matches the digit.
            box.setStroke(DisplayUtil.dp2px(getContext(), 1), tvCode.getCurrentTextColor());
            box.setCornerRadius(DisplayUtil.dp2px(getContext(), 4));
            tvCode.setBackground(box);
            LayoutParams lp = new LayoutParams(boxSize, boxSize);
            // margin / 4 is 4dp on each side, so neighbouring boxes sit 8dp apart.
            lp.setMargins(margin / 4, 0, margin / 4, 0);
            llCodes.addView(tvCode, lp);
            mTvCodes[i] = tvCode;
        }
        mEtCode = new EditText(getContext());
        // Number input asks for a numeric keyboard. The length filter cuts anything past six
        // characters, pasted text included.
        mEtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEtCode.setTextColor(Color.TRANSPARENT);
        mEtCode.setCursorVisible(false);
        // Without a background the field draws no underline across the boxes.
        mEtCode.setBackground(null);
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs for every edit, including the clear in onEvent, so the
                // boxes always mirror the field.
                onCodeChanged(s.toString());
            }
        });
        FrameLayout flCode = new FrameLayout(getContext());
        flCode.addView(llCodes);
        // Added second, the field sits on top of the box row and covers it, so taps on the boxes
        // go to the field.
        flCode.addView(mEtCode, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams codeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        codeLp.gravity = Gravity.CENTER_HORIZONTAL;
        codeLp.topMargin = margin;
        addView(flCode, codeLp);

        mTvError = new TextView(getContext());
        mTvError.setTextColor(Color.RED);
        // GONE takes no space, so the retry text sits directly under the boxes until an error is
        // shown.
        mTvError.setVisibility(GONE);
        LayoutParams errorLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        errorLp.gravity = Gravity.CENTER_HORIZONTAL;
        errorLp.topMargin = margin / 2;
        addView(mTvError, errorLp);

        mTvRetry = new TextView(getContext());
        mTvRetry.setText(R.string.login_get_verifi_code);
        mTvRetry.setTextColor(Color.WHITE);
        mTvRetry.setPadding(margin, margin / 2, margin, margin / 2);
        mTvRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null timer means no countdown is running, so taps during the 60 seconds do
                // nothing.
                if (mCountDownTimer == null) {
                    mListener.onRetryObtainVerificationCode();
                }
            }
        });
        LayoutParams retryLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryLp.gravity = Gravity.END;
        addView(mTvRetry, retryLp);
    }

    private void onCodeChanged(String code) {
        // Any edit hides the error, so a shown error lasts only until the user types again.
        mTvError.setVisibility(GONE);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // For example, code "42" puts "4" and "2" in boxes 0 and 1 and empties boxes 2 to 5.
            mTvCodes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // This fires on every edit that leaves exactly six digits, so retyping the last digit
        // reports the code again.
        if (code.length() == CODE_LENGTH) {
            mListener.onFillComplete(code);
        }
    }

    /**
     * 开始60秒倒计时，结束前不能重新获取验证码
     */
    public void showVerificationCodeCountDown() {
        // The running timer is cancelled first, so two timers never write to the retry text at
        // once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the text runs from 60s down to 1s.
                mTvRetry.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the reference here is what lets retry taps through again.
                mCountDownTimer = null;
                mTvRetry.setText(R.string.login_get_verifi_code);
            }
        }.start();
    }

    /**
     * 验证码错误：清空格子并显示错误
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnVerificationCodeErrorEvent event) {
        // The clear must come first: it runs onCodeChanged, which hides the error, so the error is
        // made visible only afterwards.
        mEtCode.setText("");
        mTvError.setText(cn.zenrerio.padbotlib.R.string.error_msg_verification_invalid);
        mTvError.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Error events reach onEvent only between attach and detach.
        EventManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventManager.unregister(this);
        // Cancelling stops ticks from changing a detached view's text. The null also means a later
        // reattach starts with retry enabled.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
