/*
 * Shows the signed-in user's head portrait and lets the user change it. On construction it
 * inflates its layout and loads the photo URL from the global login result, falling back to a
 * default user icon. Tapping the image opens a popup, and the popup's take-photo and local-photo
 * choices are passed on to the listener set by the host. While the view is attached it is
 * registered on the event bus, and an upload-complete event reloads the image from the event's
 * URL.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.service.image.ImageLoader;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.dialog.ModifyHeadPortraitPopup;
import cn.zenrerio.padbottelepresence.admin.event.OnUploadHeadPortraitCompleteEvent;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 头像编辑view
 *
 */
public class HeadPortraitEditView extends ConstraintLayout {

    /**
     * The host implements these callbacks to capture or pick the new image; the view itself only
     * forwards the choices made in the popup.
     */
    public interface Listener {
        /**
         * 拍照
         */
        void onTakePhoto();

        /**
         * 从本地图库获取
         */
        void onLocalPhoto();
    }

    private final static String TAG_LOG = HeadPortraitEditView.class.getSimpleName();
    private ImageView mIvHeadPortrait;
    private ModifyHeadPortraitPopup mModifyHeadPortraitPopup;
    /**
     * May stay null; both popup callbacks check it when they fire, so it can be set even after the
     * popup has been shown.
     */
    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public HeadPortraitEditView(Context context) {
        this(context, null);
    }

    public HeadPortraitEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HeadPortraitEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so upload events reach this view
        // only while it is in a window.
        EventManager.register(this);
    }

    private void initView() {
        LogUtil.d(TAG_LOG, "initView()");
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.widget_head_portrait_edit, this, true);

        mIvHeadPortrait = findViewById(R.id.iv_head_portrait);
        mIvHeadPortrait.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showModifyPhonePopup();
            }
        });
        // GrobalDataContainer.remoteLoginResult is dereferenced here, so it must be non-null
        // whenever this view is constructed, including from XML inflation.
        ImageLoader.getInstance()
                .load(GrobalDataContainer.remoteLoginResult.getPhotoUrl())
                .ring(true, DisplayUtil.dp2px(getContext(), 0), getResources()
                        .getColor(R.color.head_portrait_ring))
                .error(R.mipmap.icon_default_user)
                .placeholder(R.mipmap.icon_default_user)
                .into(mIvHeadPortrait);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventManager.unregister(this);
        super.onDetachedFromWindow();

    }

    /**
     * 显示修改头像
     */
    private void showModifyPhonePopup() {
        LogUtil.d(TAG_LOG, "showModifyPhonePopup()");
        // getContext() is cast to Activity, so the view must be created with an Activity context.
        // Each tap builds a new popup and replaces the previous reference.
        mModifyHeadPortraitPopup = new ModifyHeadPortraitPopup(((Activity) getContext()), new
                ModifyHeadPortraitPopup.Listener() {
                    @Override
                    public void onTakePhoto() {
                        if (listener != null) {
                            listener.onTakePhoto();
                        }
                    }

                    @Override
                    public void onLocalPhoto() {
                        if (listener != null) {
                            listener.onLocalPhoto();
                        }
                    }
                });
        mModifyHeadPortraitPopup.show();
    }

    /**
     * 更新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnUploadHeadPortraitCompleteEvent event) {
        // Delivered on the main thread because it updates the ImageView. Unlike the initial load,
        // this one sets no error or placeholder image.
        LogUtil.d(TAG_LOG, "onEvent(OnUploadHeadPortraitCompleteEvent event)");
        ImageLoader.getInstance()
                .load(event.getUrl())
                .ring(true, DisplayUtil.dp2px(getContext(), 0), getResources()
                        .getColor(R.color.head_portrait_ring))
                .into(mIvHeadPortrait);
    }
}
