/*
 * Lets a newly signed-in user set a nickname, password and head portrait, or skip to the main
 * page. initView shows the phone number from the static GrobalDataContainer.remoteLoginResult and
 * wires the title bar and HeadPortraitEditView. Choosing a picture checks permissions and, if any
 * are missing, requests them through MPermissions under code 21 or 22; otherwise it opens the
 * camera or the album. onActivityResult sends returned pictures to the crop page and, on 62003,
 * asks the presenter to upload. The presenter drives the upload dialog methods.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.LoadingDialog;
import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.framework.filter.EditViewLengthInputFilter;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.PermissionUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.FirstSetPersonalInfoConstract;
import cn.zenrerio.padbottelepresence.admin.presenter.FirstSetPersonalInfoPresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.CameraAndPhotoUtil;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;
import cn.zenrerio.padbottelepresence.admin.widget.HeadPortraitEditView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class FirstSetPersonalInfoActivity extends BaseLoadActivity<FirstSetPersonalInfoPresenter> implements FirstSetPersonalInfoConstract.View {

    @BindView(R.id.v_head_portrait_edit)
    HeadPortraitEditView mHeadPortraitEditView;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_phone_number_value)
    TextView mTvPhoneNumberValue;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    //是否已授权照相功能
    private boolean mIsCameraGranted;
    //是否已授权读取内存的权限
    private boolean mIsSdcardGranted;
    /**
     * Holds the dialog from the latest showUploadImageDialog call. It stays null until the first
     * upload starts, which is why hideUploadImageDialog checks it.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getNormalLayoutId() {
        return R.id.layout_set_personal_info_on_login;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_first_set_personal_info;
    }

    @Override
    protected void initView() {
        super.initView();
        //昵称输入框EditText设置字符长度限制
        etNickname.setFilters(new InputFilter[]{new EditViewLengthInputFilter(24)});
        // GrobalDataContainer.remoteLoginResult must already hold the login result when this
        // screen is built; a null there would throw here.
        String countryAreaCode = GrobalDataContainer.remoteLoginResult.getCountryAreaCode();
        String phoneNumber = GrobalDataContainer.remoteLoginResult.getPhoneNumber();
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        // With a number, the text is "+", the area code, a space and the number; for example, "86"
        // and "5550100" give "+86 5550100". An empty number shows the not-set-up string instead,
        // whatever the area code is.
        if ( StringUtil.isNotEmpty( phoneNumber ) ) {
            mTvPhoneNumberValue.setText( ("+" + countryAreaCode + " " + phoneNumber) );
        } else {
            mTvPhoneNumberValue.setText( getString(R.string.myself_notseup_phonenumber) );
        }
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(View v) {
                // userName is the value captured from remoteLoginResult when initView ran, not one
                // read again at click time.
                LoginUtil.saveSkipMyInfoSet(userName);
                goMainPage();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        mHeadPortraitEditView.setListener(new HeadPortraitEditView.Listener() {
            @Override
            public void onTakePhoto() {
                //判断是否已授权读写SD卡, 拍照时需要
                mIsSdcardGranted = PermissionUtil.checkPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //判断是否已授权照相功能
                mIsCameraGranted = PermissionUtil.checkPermission(getApplicationContext(), Manifest.permission.CAMERA);
                // The camera opens only when both storage and camera are granted. If either is
                // missing, both are requested together under code 21, and its grant handler opens
                // the camera.
                if (mIsSdcardGranted && mIsCameraGranted) {
                    CameraAndPhotoUtil.openCamera(FirstSetPersonalInfoActivity.this);
                } else {
                    // The flags keep the state checked just before this request. The denied
                    // handler checks again to choose the dialog.
                    MPermissions.requestPermissions(FirstSetPersonalInfoActivity.this, 21, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }
            }

            @Override
            public void onLocalPhoto() {
                //判断是否已授权读写SD卡
                mIsSdcardGranted = PermissionUtil.checkPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The album needs only storage, which is requested alone under code 22.
                // requestPhotoAlbumPermissionSetSuccess opens the album once it is granted.
                if (mIsSdcardGranted) {
                    CameraAndPhotoUtil.goSystemAlbumActivity(FirstSetPersonalInfoActivity.this);
                } else {
                    MPermissions.requestPermissions(FirstSetPersonalInfoActivity.this, 22, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void goMainPage() {
        startActivity( MainActivity.class );
    }

    @OnClick(R.id.btn_save_personal_info)
    public void onViewClicked() {
        // The nickname and both password entries go to the presenter as raw text, with no check in
        // this activity.
        mPresenter.saveRemoteUserBaseInfo(etNickname.getText().toString(), etPassword.getText().toString(), etAgainPassword.getText().toString());
    }

    @Override
    public void showUploadImageDialog() {
        // Each call builds a new LoadingDialog and replaces the reference, so only the newest one
        // can be dismissed by hideUploadImageDialog.
        mLoadingDialog = new LoadingDialog(FirstSetPersonalInfoActivity.this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setMessage(getString(R.string.myself_iconUploading));
        mLoadingDialog.show();
    }

    @Override
    public void hideUploadImageDialog(boolean isSuccess, String message) {
        // If no upload dialog was shown, this does nothing. Otherwise isSuccess picks the success
        // or the failure dismissal, and each receives message.
        if (mLoadingDialog != null) {
            if (isSuccess) {
                mLoadingDialog.dismissSuccessed(message);
            } else {
                mLoadingDialog.dismissFailed(message);
            }
        }
    }

    /**
     * 选择图片或照相的结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtil.d(TAG_LOG, "onActivityResult()");
        // The base class sees every result first. The switch below acts only on 62002, 62003 and
        // 62004 with RESULT_OK; other codes and results are ignored.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 62002:
                if (resultCode == RESULT_OK) {
                    // The crop source is the static CameraAndPhotoUtil.tempCameraOutputUri; the
                    // returned intent is not read for this code.
                    CameraAndPhotoUtil.goCropPage(CameraAndPhotoUtil.tempCameraOutputUri, FirstSetPersonalInfoActivity.this);
                }
                break;
            case 62003:
                if (resultCode == RESULT_OK) {
                    // The returned intent is not read here; uploadAndSaveHeadPortrait is called
                    // with no arguments.
                    mPresenter.uploadAndSaveHeadPortrait();
                }
                break;
            case 62004:
                if (resultCode == RESULT_OK) {
                    // Unlike 62002, the crop source here is the Uri carried by the returned
                    // intent.
                    Uri uri = intent.getData();
                    CameraAndPhotoUtil.goCropPage(uri, FirstSetPersonalInfoActivity.this);
                }
                break;
            default:
                break;
        }
    }

    @PermissionDenied(21)
    public void requestCameraPermissionSetFailed() {
        LogUtil.d(TAG_LOG, "requestCameraPermissionSetFailed()");
        // Both flags are checked again, since the user may have granted one of the two. A missing
        // camera gives type 2 even if storage is also missing; only storage missing gives 1; both
        // granted leaves 0 and shows no dialog. For example, camera granted and storage denied
        // gives 1.
        int permissionKeyType = 0;
        mIsSdcardGranted = PermissionUtil.checkPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mIsCameraGranted = PermissionUtil.checkPermission(getApplicationContext(), Manifest.permission.CAMERA);
        if (!mIsCameraGranted) {
            permissionKeyType = 2;
        } else if (!mIsSdcardGranted) {
            permissionKeyType = 1;
        }
        if (permissionKeyType != 0) {
            showPermissionDialog(permissionKeyType);
        }
    }

    @PermissionGrant(21)
    public void requestCameraPermissionSetSuccess() {
        LogUtil.d(TAG_LOG, "requestCameraPermissionSetSuccess()");
        // Called through the permission proxy when code 21 is granted. The camera then opens with
        // no further check.
        CameraAndPhotoUtil.openCamera(FirstSetPersonalInfoActivity.this);
    }

    @PermissionDenied(22)
    public void requestPhotoAlbumPermissionSetFailed() {
        LogUtil.d(TAG_LOG, "requestPhotoAlbumPermissionSetFailed()");
        // Reads the stored mIsSdcardGranted rather than querying again. onLocalPhoto set it to
        // false right before requesting code 22, so dialog type 1 is shown.
        if (!mIsSdcardGranted) {
            showPermissionDialog(1);
        }
    }

    @PermissionGrant(22)
    public void requestPhotoAlbumPermissionSetSuccess() {
        LogUtil.d(TAG_LOG, "requestPhotoAlbumPermissionSetSuccess()");
        CameraAndPhotoUtil.goSystemAlbumActivity(FirstSetPersonalInfoActivity.this);
    }
}
