/*
 * Shows a shareable video invitation with its QR code and offers three actions: save a screenshot
 * of the card, or share a web link to Facebook or WeChat through ShareSDK. initView fills the card
 * from the invitation in the Intent and asks the presenter for the QR code, passing along the
 * app's QR logo. The presenter answers through loadQrcodeImage, which also takes the screenshot
 * that the save action later hands back to the presenter. Saving first checks the write-storage
 * permission and, if it is missing, requests it with code 1. The result of that request arrives at
 * requestSdcardSuccess or requestSdcardFailed.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.utils.BitmapUtil;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.PermissionUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.InvitationShareConstract;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.presenter.InvitationSharePresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.DateLimitUtil;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class InvitationShareActivity
        extends BaseLoadActivity<InvitationSharePresenter>
        implements InvitationShareConstract.View {
    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.tv_share_invitation_name) TextView tvShareInvitationName;
    @BindView(R.id.tv_inviter_value) TextView mTvInviterValue;
    @BindView(R.id.tv_share_mark_value) TextView tvShareMarkValue;
    @BindView(R.id.tv_share_video_code_value) TextView tvShareVideoCodeValue;
    @BindView(R.id.tv_share_limit_date_value) TextView tvShareLimitDateValue;
    @BindView(R.id.layout_invitation_share) ConstraintLayout mRootLayout;
    @BindView(R.id.layout_invitation_info) ConstraintLayout mLayoutInvitationInfo;
    @BindView(R.id.iv_robot_head_portrait) ImageView ivRobotHeadPortrait;
    @BindView(R.id.tv_share_limit_date) TextView tvShareLimitDate;
    @BindView(R.id.img_share_qr_code) ImageView  imgShareQrCode;
    @BindView(R.id.tv_share_invitation_to) TextView tvShareInvitationTo;
    @BindView(R.id.layout_watermark) ConstraintLayout  mlayoutWatermark;

    /**
     * Snapshot of the invitation card, taken in loadQrcodeImage. It stays null until the first
     * capture, and the save action passes whatever it holds at the moment of the tap.
     */
    private Bitmap mScreenshotsBitmap;
    /**
     * Whether the write-storage permission was held at the last save tap; it is set only in
     * viewSaveToImage.
     */
    private boolean mIsSdcardGranted;
    /**
     * Invitation read from the Intent in initView and passed to both share actions.
     */
    VideoInviteVo videoInviteVo;

    @Override
    protected void initView() {
        super.initView();
        // The extra key is VideoInviteVo's simple name, so the launching code must use that same
        // key.
        videoInviteVo = getIntent().getParcelableExtra(VideoInviteVo.class.getSimpleName());
        tvShareInvitationName.setText(videoInviteVo.getInviteName());
        mTvInviterValue.setText(videoInviteVo.getInviterNickname());
        tvShareMarkValue.setText(videoInviteVo.getRemark());
        tvShareVideoCodeValue.setText(videoInviteVo.getVideoCode());
        String dateLimit = DateLimitUtil.getDateLimit(videoInviteVo.getStartTime(), videoInviteVo.getEndTime());
        tvShareLimitDateValue.setText(dateLimit);
        // Only the title is shortened, with 20 passed as the limit; the name view above shows the
        // full invite name.
        String message = StringUtil.subStringTooLongWithEllipsis(videoInviteVo.getInviteName(),
                20);
        String titleMsg=getResources().getString(R.string.invite_video_title)+" ("+message+")";
        mTitleBar.setTitle(titleMsg);
        // The QR logo drawable is turned into a Bitmap here and sent to the presenter with the
        // invitation; the rendered code comes back through loadQrcodeImage.
        mPresenter.loadQrcode(videoInviteVo, BitmapUtil.drawableToBitmap(
                getResources().getDrawable(R.mipmap.icon_qr_logo)));
        setStatusBarFontAndIconDark(false);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finishActivity();
            }
            @Override
            public void onTitleClick(View v) {
            }
            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar,false)
                .statusBarColor(R.color.translate).init();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * One handler serves three image buttons and tells them apart by view id; any other id matches
     * no case and does nothing.
     */
    @OnClick({R.id.iv_save_to_photo, R.id.iv_share_to_facebook, R.id.iv_share_to_webchat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_save_to_photo:
                viewSaveToImage();
                break;
            case R.id.iv_share_to_facebook:
                shareToFacebook(videoInviteVo);
                break;
            case R.id.iv_share_to_webchat:
                shareToWechat(videoInviteVo);
                break;
        }
    }

    /**
     * Called through the permission proxy when request code 1 is granted. It saves the same
     * screenshot as the direct path in viewSaveToImage.
     */
    @PermissionGrant(1)
    public void requestSdcardSuccess() {
        mPresenter.viewSaveToImage(mScreenshotsBitmap);
    }

    @PermissionDenied(1)
    public void requestSdcardFailed() {
        // viewSaveToImage sets this flag to false just before it makes the request, so a denial
        // that follows that path shows the permission dialog for code 1.
        if(!mIsSdcardGranted){
            showPermissionDialog(1);
        }
    }

    private void viewSaveToImage(){
        // The permission is checked on every tap, so once it has been granted the request is
        // skipped and the image is saved at once.
        mIsSdcardGranted = PermissionUtil.checkPermission(this.getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(mIsSdcardGranted) {
            mPresenter.viewSaveToImage(mScreenshotsBitmap);
        } else {
            // Request code 1 must match the @PermissionGrant(1) and @PermissionDenied(1)
            // annotations and the proxy's switch cases, or the result reaches neither handler.
            MPermissions.requestPermissions(this, 1,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Builds a webpage share. The title is the logged-in user's nickname (empty when null)
     * followed by a fixed string. The text is the invite name, plus a CRLF break, the remark label
     * and the remark when the remark is not empty. The link is the invitation's QR code value and
     * the image is the app logo. For example, name "Demo" with remark "x" gives "Demo", a line
     * break, the label and "x"; an empty or null remark leaves just "Demo".
     */
    public void shareToFacebook(VideoInviteVo videoInviteVo){
        GrobalDataContainer.remoteLoginResult.getUserName();
        String nickname = GrobalDataContainer.remoteLoginResult.getNickname();
        nickname = nickname==null? "" : nickname;
        String shareTitle = nickname + getString(R.string.share_to_third_platform_info);
        String shareMsg = videoInviteVo.getInviteName();
        if(StringUtil.isNotEmpty(videoInviteVo.getRemark())){
            shareMsg = shareMsg + "\r\n" + getString(R.string.main_remark) + videoInviteVo.getRemark();
        }
        Platform.ShareParams sharePar = new Platform.ShareParams();
        sharePar.setShareType(Platform.SHARE_WEBPAGE);
        sharePar.setTitle(shareTitle);
        sharePar.setText(shareMsg);
        sharePar.setImageData(BitmapUtil.drawableToBitmap(getResources().getDrawable(R.mipmap.icon_app_logo)));
        // The link is the string returned by getQrCode, not the QR bitmap shown on screen.
        sharePar.setUrl(videoInviteVo.getQrCode());
        Platform platform = ShareSDK.getPlatform(Facebook.NAME);
        platform.isClientValid();
        platform.share(sharePar);

    }


    /**
     * Builds the same parameters as shareToFacebook and sends them to the WeChat platform instead.
     */
    public void shareToWechat(VideoInviteVo videoInviteVo){
        GrobalDataContainer.remoteLoginResult.getUserName();
        String nickname = GrobalDataContainer.remoteLoginResult.getNickname();
        nickname = nickname==null? "" : nickname;
        String shareTitle = nickname + getString(R.string.share_to_third_platform_info);
        String shareMsg = videoInviteVo.getInviteName();
        if(StringUtil.isNotEmpty(videoInviteVo.getRemark())){
            shareMsg = shareMsg + "\r\n" + getString(R.string.main_remark) + videoInviteVo.getRemark();
        }
        Platform.ShareParams sharePar = new Platform.ShareParams();
        sharePar.setShareType(Platform.SHARE_WEBPAGE);
        sharePar.setTitle(shareTitle);
        sharePar.setText(shareMsg);
        sharePar.setImageData(BitmapUtil.drawableToBitmap(getResources().getDrawable(R.mipmap.icon_app_logo)));
        sharePar.setUrl(videoInviteVo.getQrCode());
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(sharePar);
    }

    @Override
    public void loadQrcodeImage(Bitmap qrcodeBitmap) {
        imgShareQrCode.setImageBitmap(qrcodeBitmap);
        // The capture runs only once. Later QR results replace the image on screen but keep the
        // first screenshot.
        if(mScreenshotsBitmap==null){
            // The height is the info block plus the title bar plus the watermark, and the width is
            // the full screen. A sum of 0 means nothing is measured yet, so the capture runs again
            // once the layout has been laid out.
            int mLayoutHeight = mLayoutInvitationInfo.getHeight()+mTitleBar.getHeight()+mlayoutWatermark.getHeight();
            if(mLayoutHeight!=0){
                // The root layout is captured at screen width and the summed height. For example,
                // info 900 plus title 150 plus watermark 60 on a 1080-pixel-wide screen gives a
                // 1080 by 1110 bitmap.
                mScreenshotsBitmap = BitmapUtil.getViewCacheBitmap(mRootLayout,
                        DisplayUtil.getScreenWidth(this),mLayoutHeight);
            } else {
                // The retry is posted to run after the pending layout pass. The return skips the
                // visibility changes below until a capture has happened.
                mRootLayout.post(() -> loadQrcodeImage(qrcodeBitmap));
                return;
            }
            // These changes come after the capture, so the screenshot keeps the layout as it was
            // before them, with the watermark still visible and the original left icon.
            mlayoutWatermark.setVisibility(View.GONE);
            tvShareInvitationTo.setVisibility(View.VISIBLE);
            mTitleBar.setLeftIcon(R.mipmap.icon_clear);
        }
    }

    @Override
    protected int getNormalLayoutId() {
        // Returns a view id from R.id, while getXmlLayoutId below returns a layout resource from
        // R.layout.
        return R.id.layout_invitation_share;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_invitation_share;
    }
}
