/*
 * Wraps an Android Toast whose view is inflated from layout_custom_toast, with the message placed
 * in its tv_msg text view and the toast centered on screen. The two constructors differ only in
 * taking a literal string or a string resource id. The setText methods change the message on the
 * same view afterwards, so one instance can be shown again and again with new text.
 */
package cn.zenrerio.padbotlib.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenrerio.padbotlib.R;

public class CustomToast {
    /**
     * Kept so the setText methods can change the message after construction without inflating
     * again.
     */
    private TextView mTextView;
    private Toast mToast;
    private Context mContext;

    public CustomToast(Context context, String msg, boolean isLong) {
        this.mContext = context;
        LayoutInflater inflate = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because a Toast hosts the view itself.
        View v = inflate.inflate(R.layout.layout_custom_toast, null);
        mTextView = v.findViewById(R.id.tv_msg);
        mTextView.setText(msg);
        if(mToast==null){
            mToast=new Toast(context);
        }
        // Gravity CENTER with zero offsets puts the toast in the middle of the screen, and the
        // duration is fixed to the short length.
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.setDuration( Toast.LENGTH_SHORT);
        mToast.setView(v);
    }

    public CustomToast(Context context, int resId, boolean isLong) {
        this.mContext = context;
        LayoutInflater inflate = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.layout_custom_toast, null);
        mTextView = v.findViewById(R.id.tv_msg);
        // The id is resolved once here through the stored context, and an unknown id makes
        // getString throw Resources.NotFoundException.
        mTextView.setText(mContext.getString(resId));
        if(mToast==null){
            mToast=new Toast(context);
        }
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.setDuration( Toast.LENGTH_SHORT);
        mToast.setView(v);
    }

    public void show() {
        mToast.show();
    }

    public void cancel() {
        mToast.cancel();
    }

    public void setText(String msg){
        mTextView.setText(msg);
    }

    /**
     * Behaves exactly like setText(String) and writes to the same text view.
     */
    public void setTextContent(String msg){
        mTextView.setText(msg);
    }

    public void setText(int resId){
        // Uses the context given at construction, the application context when created by
        // ToastUtil, to look up the string.
        mTextView.setText(mContext.getString(resId));
    }

}
