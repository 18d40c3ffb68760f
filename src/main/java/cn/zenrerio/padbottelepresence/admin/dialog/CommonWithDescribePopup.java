/*
 * Bottom popup like the single-button one, with a description line added above the action button.
 * The constructor inflates, binds and dims the popup. show places it at the bottom of the window,
 * above any navigation bar. Any of the three click targets closes it, and only the action button
 * calls the Listener first.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbottelepresence.admin.R;

public class CommonWithDescribePopup extends PopupWindow {

    @BindView(R.id.tv_description)
    TextView mDescription;
    @BindView(R.id.btn_first)
    TextView mTvFirstText;

    private Unbinder mUnbinder;

    protected Activity mActivity;

    private final Listener listener;

    public CommonWithDescribePopup(Activity activity, String firstText, String description, Listener listener) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_common_with_describe, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mUnbinder = ButterKnife.bind(this, getContentView());
        mActivity = activity;
        this.listener = listener;
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x4c000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimBottom);
        // The fields are filled by the ButterKnife.bind call above, so setting their text must
        // come after it.
        mTvFirstText.setText(firstText);
        mDescription.setText(description);
    }


    public void show() {
        View parent = mActivity.getWindow().getDecorView();
        if (DisplayUtil.hasNavBar(mActivity)){
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.getNavigationBarHeight(mActivity));

        } else {
            // Without a navigation bar the popup keeps a fixed 5 pixel gap from the bottom edge.
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 5);
        }
    }

    @OnClick({R.id.btn_first, R.id.btn_cancel, R.id.layout_popup_common_with_describe})
    public void onClick(View view) {
        // The Listener runs before dismiss, so it acts while the popup's views are still bound.
        if (view.getId() == R.id.btn_first) {
            listener.onClickFirstButton();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            // Catching lets a repeated dismiss go ahead after unbind throws for bindings that are
            // already cleared.
            mUnbinder.unbind();
        } catch (Exception ignore){}
        super.dismiss();
    }

    public interface Listener {
        void onClickFirstButton();
    }
}
