/*
 * Full-screen popup with one action button whose text the caller sets, plus a cancel button. The
 * constructor inflates the layout, binds it with ButterKnife and dims the background. show anchors
 * it at the bottom of the activity window, lifted above the navigation bar when one exists.
 * Tapping the action button calls the Listener and then closes the popup; cancel or the outer
 * layout just close it, and every close unbinds the views.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.widget.PTButton;
import cn.zenrerio.padbottelepresence.admin.R;

public class CommonPopup extends PopupWindow {

    @BindView(R.id.btn_first)
    PTButton button;

    private Unbinder mUnbinder;

    protected Activity mActivity;

    private final Listener listener;

    public CommonPopup(Activity activity, String firstText,Listener listener) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_common, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mUnbinder = ButterKnife.bind(this, getContentView());
        mActivity = activity;
        this.listener = listener;
        setFocusable(true);
        // A translucent black fill over the full-screen window dims the activity behind the popup.
        ColorDrawable dw = new ColorDrawable(0x4c000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimBottom);
        button.setText(firstText);
    }

    public void show() {
        View parent = mActivity.getWindow().getDecorView();
        if (DisplayUtil.hasNavBar(mActivity)){
            // The y offset lifts the popup by the navigation bar height so the bar does not cover
            // it; without a bar the offset is 5 pixels.
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.getNavigationBarHeight(mActivity));

        } else {
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 5);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_first, R.id.layout_popup_common})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_first:
                listener.onClickFirstButton();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.layout_popup_common:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        try {
            // A second dismiss makes unbind throw; the catch swallows that so super.dismiss still
            // runs.
            mUnbinder.unbind();
        } catch (Exception ignore){}
        super.dismiss();
    }

    public interface Listener {
        void onClickFirstButton();
    }
}
