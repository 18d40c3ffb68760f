/*
 * Shows the signed-in user's profile and lets the user edit it, change the head portrait, open the
 * about page or log out. The profile shows the nickname, the phone number and whether a password
 * is set. These values are read from the shared GrobalDataContainer.remoteLoginResult in onResume,
 * so edits made on other screens appear when the user comes back. A new head portrait first passes
 * a permission check using request codes 21 and 22, and the answers come back through the
 * permission proxy. It then goes through the camera or the album and then cropping, and each
 * step's result arrives in onActivityResult. After a successful crop, the presenter takes over,
 * and showUploadImageDialog and hideUploadImageDialog report the upload.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.LoadingDialog;
import cn.zenrerio.padbotlib.event.OnLogoutEvent;
import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.utils.PermissionUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.PersonalCenterConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.CommonPopup;
import cn.zenrerio.padbottelepresence.admin.presenter.PersonalCenterPresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.CameraAndPhotoUtil;
import cn.zenrerio.padbottelepresence.admin.widget.HeadPortraitEditView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 个人中心
 */
public class PersonalCenterActivity extends BaseLoadActivity<PersonalCenterPresenter> implements PersonalCenterConstract.View {

    @Override
    protected int getNormalLayoutId() {
        // Returns a view id from R.id, while getXmlLayoutId returns a layout resource from
        // R.layout; the two kinds of id are not interchangeable.
        return R.id.layout_personal_center;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_personal_center;
    }

    @BindView(R.id.tv_personal_nickname_value)
    TextView tvPersonalNicknameValue;
    @BindView(R.id.tv_personal_phone_number_value)
    TextView tvPersonalPhoneNumberValue;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_personal_password)
    TextView mTvPersonalPassword;
    @BindView(R.id.v_head_portrait_edit)
    HeadPortraitEditView mHeadPortraitEditView;

    private LoadingDialog mLoadingDialog;
    /**
     * Both flags are written by the photo listener and by the camera denial handler.
     * requestPhotoAlbumPermissionSetFailed reads mIsSdcardGranted without checking again, so it
     * sees the value from the latest of those writes.
     */
    private boolean mIsCameraGranted;
    private boolean mIsSdcardGranted;
    /**
     * Each logout click builds a new popup and replaces this reference.
     */
    private CommonPopup mLoginOutPopup;

    @Override
    protected void initView() {
        super.initView();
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

        // Taking a photo needs both storage and camera permission and uses request code 21.
        // Picking from the album needs only storage and uses code 22. When a permission is
        // missing, the flow continues in the @PermissionGrant or @PermissionDenied method with the
        // same code.
        mHeadPortraitEditView.setListener(new HeadPortraitEditView.Listener() {
            @Override
            public void onTakePhoto() {
                mIsSdcardGranted = PermissionUtil.checkPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                mIsCameraGranted = PermissionUtil.checkPermission(getApplicationContext(), "android.permission.CAMERA");
                if (mIsSdcardGranted && mIsCameraGranted) {
                    CameraAndPhotoUtil.openCamera(PersonalCenterActivity.this);
                } else {
                    MPermissions.requestPermissions(PersonalCenterActivity.this, 21, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                }
            }

            @Override
            public void onLocalPhoto() {
                mIsSdcardGranted = PermissionUtil.checkPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                if (mIsSdcardGranted) {
                    CameraAndPhotoUtil.goSystemAlbumActivity(PersonalCenterActivity.this);
                } else {
                    MPermissions.requestPermissions(PersonalCenterActivity.this, 22, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        String nickName = GrobalDataContainer.remoteLoginResult.getNickname();
        String phoneNumber = GrobalDataContainer.remoteLoginResult.getPhoneNumber();
        boolean hasPassword = GrobalDataContainer.remoteLoginResult.isHasPassword();

        // An empty nickname shows the not-set placeholder. Otherwise the nickname goes through
        // subStringTooLongWithEllipsis with a limit of 26, so a long name is shortened with an
        // ellipsis.
        nickName = StringUtil.isEmpty(nickName) ? getString(R.string.myself_notseup_nickname) : StringUtil.subStringTooLongWithEllipsis(nickName, 26);
        phoneNumber = StringUtil.isEmpty(phoneNumber) ? getString(R.string.myself_notseup_phonenumber) : phoneNumber;

        tvPersonalNicknameValue.setText(nickName);
        tvPersonalPhoneNumberValue.setText(phoneNumber);
        // The password row reads "change" when hasPassword is true and "set up" otherwise. Both
        // cases open the same verification-code flow.
        mTvPersonalPassword.setText(getString(hasPassword ? R.string.myself_change_password : R.string.myself_setup_password));
    }

    @Override
    public void initImmersionStatusBar() {
        // Makes the status bar immersive over mTitleBar, using the translate colour resource.
        ImmersionBar.with(this).titleBar(mTitleBar, false).statusBarColor(R.color.translate).init();
    }

    @Override
    public void showUploadImageDialog() {
        // A new dialog is made for every upload and replaces the field. hideUploadImageDialog acts
        // only on the latest one, and it does nothing if no upload has started.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setMessage(getString(R.string.myself_iconUploading));
        mLoadingDialog.show();
    }

    @Override
    public void hideUploadImageDialog(boolean isSuccess, String message) {
        if (mLoadingDialog != null) {
            if (isSuccess) {
                mLoadingDialog.dismissSuccessed(message);
            } else {
                mLoadingDialog.dismissFailed(message);
            }
        }
    }

    /**
     * The view binding class attaches this method to five clickable views. Every bound id has its
     * own case, so the default branch is never reached through that binding.
     */
    @OnClick({R.id.layout_personal_center_nickname, R.id.layout_personal_center_phone_number, R.id.layout_personal_center_password, R.id.layout_personal_center_about, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_personal_center_nickname:
                startActivity(ModifyNicknameActivity.class);
                break;
            case R.id.layout_personal_center_phone_number:
                startActivity(ModifyPhoneNumberActivity.class);
                break;
            case R.id.layout_personal_center_password:
                goFillVerifiCodeForPasswordActivity();
                break;
            case R.id.layout_personal_center_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.tv_logout:
                showLogoutConfirmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The album result delivers its image through data.getData(), while the camera case
            // below uses the shared CameraAndPhotoUtil.tempCameraOutputUri. Both lead to cropping,
            // and a successful crop starts the presenter's upload. Any result other than
            // RESULT_OK, such as a cancel, ends the chain at that step.
            case 62004:
                if (resultCode == RESULT_OK) {
                    //从系统相册派发回来的事件
                    CameraAndPhotoUtil.goCropPage(data.getData(), this);
                }
                break;
            case 62002:
                if (resultCode == RESULT_OK) {
                    //从相机直接拍照派发回来的事件
                    CameraAndPhotoUtil.goCropPage(CameraAndPhotoUtil.tempCameraOutputUri, this);
                }
                break;
            case 62003:
                if (resultCode == RESULT_OK) {
                    //从裁剪图片派发回来的事件
                    mPresenter.uploadAndSaveHeadPortrait();
                }
                break;
            default:
                break;
        }
    }

    @PermissionGrant(21)
    public void requestCameraPermissionSetSuccess() {
        CameraAndPhotoUtil.openCamera(PersonalCenterActivity.this);
    }


    @PermissionDenied(21)
    public void requestCameraPermissionSetFailed() {
        // Checks both permissions again after a denial, and a missing camera permission takes
        // precedence. With both denied, permissionType is 2. With only storage denied, it is 1. If
        // both turn out to be granted, it stays 0 and no dialog is shown.
        int permissionType = 0;
        mIsSdcardGranted = PermissionUtil.checkPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        mIsCameraGranted = PermissionUtil.checkPermission(getApplicationContext(), "android.permission.CAMERA");
        if (!mIsCameraGranted) {
            permissionType = 2;
        } else if (!mIsSdcardGranted) {
            permissionType = 1;
        }
        //没有通过权限校验才需要弹窗二次请求权限提示
        if (permissionType != 0) {
            showPermissionDialog(permissionType);
        }
    }

    @PermissionGrant(22)
    public void requestPhotoAlbumPermissionSetSuccess() {
        CameraAndPhotoUtil.goSystemAlbumActivity(PersonalCenterActivity.this);
    }

    @PermissionDenied(22)
    public void requestPhotoAlbumPermissionSetFailed() {
        int permissionType = 0;
        // Uses the stored mIsSdcardGranted without checking it again. If that flag is true,
        // permissionType stays 0 and no dialog appears.
        if (!mIsSdcardGranted) {
            permissionType = 1;
        }
        //没有通过权限校验才需要弹窗二次请求权限提示
        if (permissionType != 0) {
            showPermissionDialog(permissionType);
        }
    }

    /**
     * 展示退出确认弹窗
     */
    private void showLogoutConfirmDialog() {
        // The popup's first button posts an OnLogoutEvent on the default EventBus, and subscribers
        // of that event handle the logout.
        mLoginOutPopup = new CommonPopup(this, getString(R.string.myself_outOfAccount), new CommonPopup.Listener() {
            @Override
            public void onClickFirstButton() {
                //发送退出事件
                EventBus.getDefault().post(new OnLogoutEvent());
            }
        });
        mLoginOutPopup.show();

    }

    /**
     * 去填写短信验证码界面
     **/
    private void goFillVerifiCodeForPasswordActivity() {
        String countryArea = GrobalDataContainer.remoteLoginResult.getCountryAreaCode();
        String phoneNumber = GrobalDataContainer.remoteLoginResult.getPhoneNumber();
        // Without a phone number the flow stops with a toast. Otherwise the country code and phone
        // number are passed to FillVerifiCodeForPasswordActivity under the keys countryCode and
        // phoneNumber.
        if (StringUtil.isEmpty(phoneNumber)) {
            showToast(R.string.myself_bind_phonenumber_tip);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryArea);
        bundle.putString("phoneNumber", phoneNumber);
        startActivity(FillVerifiCodeForPasswordActivity.class, bundle);
    }

}
