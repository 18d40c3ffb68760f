/*
 * Shows a title and a confirm button from the dialog_common layout; the title text comes from the
 * constructor and is applied when the view is initialised.
 */
package cn.zenrerio.padbotlib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.widget.PTTextView;

public class CommonDialog extends BaseDialog {
    private TextView tvTitle;
    private PTTextView tvConfirm;
    private String mTitle;
    private Listener mListener;

    public CommonDialog(Context context, String title, Listener listener) {
        super(context);
        mTitle = title;
        mListener = listener;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        tvConfirm = view.findViewById(R.id.dialog_tv_confirm);
        // Confirm notifies the listener first and then closes the dialog, so the listener runs
        // while the dialog is still showing.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    public interface Listener {
        void onConfirm();
    }
}
