/*
 * Inflates four third-party login icons into this ConstraintLayout and wires their clicks. The
 * Facebook and WeChat icons look up the matching ShareSDK Platform by name and pass it to the
 * Listener, while the Twitter and Instagram handlers have empty bodies. setListener must be called
 * before either of the first two icons is tapped, because their handlers call the listener without
 * a null check.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 第三方登录，如微信，facebook等
 */
public class ThirdPlatformLoginView extends ConstraintLayout {
    private static final String TAG = ThirdPlatformLoginView.class.getSimpleName();

    private ImageView mIvWechat;
    private ImageView mIvTwitter;
    private ImageView mIvFacebook;
    private ImageView mIvInstagram;
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public ThirdPlatformLoginView(Context context) {
        this(context, null);
    }

    public ThirdPlatformLoginView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThirdPlatformLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LogUtil.d(TAG, "initView()");

        // Passing true attaches the inflated views as children of this layout, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_third_platform_login, this, true);

        mIvTwitter = findViewById(R.id.iv_third_login_twitter);
        mIvFacebook = findViewById(R.id.iv_third_login_facebook);
        mIvInstagram = findViewById(R.id.iv_third_login_instagram);
        mIvWechat = findViewById(R.id.iv_third_login_wechat);

        mIvTwitter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        mIvFacebook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The only work done here is handing the Facebook Platform from ShareSDK to the
                // listener; what happens next depends on the Listener implementation.
                mListener.onClick(ShareSDK.getPlatform(Facebook.NAME));
            }
        });
        mIvInstagram.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mIvWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(ShareSDK.getPlatform(Wechat.NAME));
            }
        });
    }

    /**
     * One callback serves every wired icon; the Platform argument tells the implementer which one
     * was tapped.
     */
    public interface Listener {
        void onClick(Platform platform);
    }
}
