/*
 * Full-screen bottom sheet offering take photo, choose local photo or cancel, reporting the choice
 * through Listener. Views are bound at construction. Any click, including one on the backdrop
 * layout, dismisses the popup, and dismiss also releases the bindings.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbottelepresence.admin.R;

public class ModifyHeadPortraitPopup extends PopupWindow{

	private final Listener listener;
	private Unbinder mUnbinder;
	protected Activity mActivity;

	public ModifyHeadPortraitPopup(Activity activity, Listener listener){
		// The content covers the whole screen, so taps on the backdrop layout reach onClick.
		super(activity.getLayoutInflater().inflate(R.layout.popup_modify_head_portrait, null), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		this.mUnbinder = ButterKnife.bind(this, getContentView());
		mActivity = activity;
		this.listener = listener;
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x4c000000));
		setAnimationStyle(R.style.AnimBottom);
	}

	public void show(){
		View root_view = mActivity.getWindow().getDecorView();
		// Lifts the sheet above the navigation bar when there is one; otherwise it sits 5px above
		// the bottom edge.
		if (DisplayUtil.hasNavBar(mActivity)) {
			showAtLocation(root_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.getNavigationBarHeight(mActivity));
		} else {
			showAtLocation(root_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 5);
		}
	}

	@OnClick({R.id.tv_take_phone, R.id.tv_local_phone, R.id.btn_cancel, R.id.layout_modify_head_portrait})
	public void onClick(View v){
		// Only the two photo choices call the listener; cancel and the backdrop fall through to
		// dismiss alone.
		switch (v.getId()){
			case R.id.tv_take_phone:
				listener.onTakePhoto();
				break;
			case R.id.tv_local_phone:
				listener.onLocalPhoto();
				break;
		}
		dismiss();
	}

	@Override
	public void dismiss(){
		// On a second dismiss, unbind throws because the bindings are already cleared; the catch
		// ignores that so super.dismiss still runs.
		try {
			mUnbinder.unbind();
		}catch (Exception e){
		}
		super.dismiss();
	}

	public interface Listener{

		void onTakePhoto();

		void onLocalPhoto();
	}
}
