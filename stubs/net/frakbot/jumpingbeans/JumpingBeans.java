// Stand-in for net.frakbot.jumpingbeans.JumpingBeans of the JumpingBeans library, which no registry serves.
package net.frakbot.jumpingbeans;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Animates dots after a TextView's text: "", ".", "..", "..." and again, one step every 300 ms,
 * until {@link #stopJumping()}. If something else sets the view's text meanwhile, the dots stop
 * and leave that text alone.
 */
public final class JumpingBeans {

    private static final String[] DOTS = {"", ".", "..", "..."};

    private final TextView mTextView;
    private final CharSequence mText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The text last put in the view, or null once stopped. */
    private CharSequence mShown;
    private int mStep;

    private final Runnable mJump = new Runnable() {
        @Override
        public void run() {
            if (mShown != null && !TextUtils.equals(mTextView.getText(), mShown)) {
                mShown = null;
                return;
            }
            mShown = TextUtils.concat(mText, DOTS[mStep++ % DOTS.length]);
            mTextView.setText(mShown);
            mHandler.postDelayed(this, 300);
        }
    };

    private JumpingBeans(TextView textView) {
        mTextView = textView;
        mText = textView.getText();
        mJump.run();
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    /**
     * Stops the dots and puts back the text they were added to, unless the text was changed
     * meanwhile. Calling it again does nothing.
     */
    public void stopJumping() {
        mHandler.removeCallbacks(mJump);
        if (mShown != null && TextUtils.equals(mTextView.getText(), mShown)) {
            mTextView.setText(mText);
        }
        mShown = null;
    }

    public static class Builder {

        private final TextView mTextView;

        Builder(TextView textView) {
            mTextView = textView;
        }

        /**
         * Dots are what this stand-in animates, so there is nothing else to choose.
         */
        public Builder appendJumpingDots() {
            return this;
        }

        /**
         * Starts the dots on the view's current text.
         */
        public JumpingBeans build() {
            return new JumpingBeans(mTextView);
        }
    }
}
