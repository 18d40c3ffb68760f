/*
 * Scans a QR code either from the live camera or from an image picked in the system album, and
 * hands the result to the presenter. The preview starts only once the activity is resumed and the
 * surface exists. onResume opens the camera if the surface is already there; otherwise it
 * registers for surface callbacks so that surfaceCreated opens it later. onPause stops the decode
 * handler and closes the camera. The handler calls back handleDecode, which beeps, vibrates and
 * passes the decoded text on. The presenter then drives navigation through the View methods.
 * Camera permission is requested at start; storage permission only when the album button is
 * tapped.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.service.qrcode.camera.CameraManager;
import cn.zenrerio.padbotlib.service.qrcode.decoding.InactivityTimer;
import cn.zenrerio.padbotlib.service.qrcode.view.ViewfinderView;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.PermissionUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.base.qrcode.CaptureActivityHandler;
import cn.zenrerio.padbottelepresence.admin.constract.ScanQrCodeConstract;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.presenter.ScanQrCodePresenter;
import cn.zenrerio.padbottelepresence.admin.utils.CameraAndPhotoUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.IOException;
import java.util.Vector;

public class ScanQrCodeActivity extends BaseLoadActivity<ScanQrCodePresenter> implements SurfaceHolder.Callback, ScanQrCodeConstract.View {

    @BindView(R.id.scanner_view)
    ViewfinderView viewfinderView;

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * True from surfaceCreated until surfaceDestroyed. onResume uses it to decide whether it can
     * open the camera at once or must wait for the surface.
     */
    private boolean hasSurface;
    /**
     * This field and characterSet are only ever set to null in this class, and are passed
     * unchanged to CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    /**
     * Created lazily by initBeepSound. It stays null when the beep is off or the sound fails to
     * load, and is released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    /**
     * Used for both left and right volume, on MediaPlayer's 0 to 1 scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Non-null only while the camera is open and a decode handler exists. getHandler can therefore
     * return null.
     */
    private CaptureActivityHandler handler;
    /**
     * Result of the check in initView. requestCameraFailed uses it so the dialog appears only if
     * the permission was missing at start.
     */
    private boolean mIsCameraGranted;
    private boolean mIsSdcardGranted;

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        super.initView();

        // Request code 2 returns through the permission proxy to requestCameraSuccess or
        // requestCameraFailed. Camera setup below goes ahead whether or not the permission is
        // granted yet.
        mIsCameraGranted = PermissionUtil.checkPermission(this.getApplicationContext(), Manifest.permission.CAMERA);
        if (!mIsCameraGranted) {
            MPermissions.requestPermissions(this, 2, Manifest.permission.CAMERA);
        }

        this.hasSurface = false;
        // Must run before any CameraManager.get() call, such as those in onResume and onPause.
        CameraManager.init(this);
        this.inactivityTimer = new InactivityTimer(this);

        setStatusBarFontAndIconDark(false);

        //标题
        mTitleBar.getRightView().setTextColor(getResources().getColorStateList(R.color.title_bar_text_white));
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
                // The storage permission is rechecked on every tap, so a grant made since the last
                // tap is picked up. Request code 1 leads to requestSdcardSuccess, which opens the
                // album.
                mIsSdcardGranted = PermissionUtil.checkPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (mIsSdcardGranted) {
                    CameraAndPhotoUtil.goSystemAlbumActivity(ScanQrCodeActivity.this);
                } else {
                    MPermissions.requestPermissions(ScanQrCodeActivity.this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .statusBarColor(R.color.translate)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG_LOG, "requestCode：" + requestCode);
        // Only this request code with RESULT_OK and non-null data is handled. Any other result is
        // only logged.
        if (requestCode == 62004 && resultCode == Activity.RESULT_OK && data != null) {
            String iconPath;//图片路径
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            //好像是android多媒体数据库的封装接口
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                //从数据视图中获取到图片的路径
                if (!cursor.moveToFirst() || cursor.getColumnIndex(proj[0]) < 0) {
                    cursor.close();
                    ToastUtil.show("图片路径为空");
                    return;
                }
                int colummIndex = cursor.getColumnIndex(proj[0]);
                iconPath = cursor.getString(colummIndex);
                cursor.close();

                // The file is decoded at full size on the main thread. The bitmap then goes to the
                // presenter, which recognises the code from it instead of the camera path.
                Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
                LogUtil.d(TAG_LOG, "图片路径：" + iconPath);
                mPresenter.recogniseQrcode(bitmap);
            } else {
                ToastUtil.show("图片路径为空");
            }
        }
    }

    /**
     * Nothing to do here: the camera is opened by the resume and surface path, not on grant.
     */
    @PermissionGrant(2)
    public void requestCameraSuccess() {

    }

    @PermissionDenied(2)
    public void requestCameraFailed() {
        if(!mIsCameraGranted){
            showPermissionDialog(2);
        }
    }

    @PermissionGrant(1)
    public void requestSdcardSuccess() {
        // Finishes the album tap that triggered the request by opening the album straight away.
        CameraAndPhotoUtil.goSystemAlbumActivity(ScanQrCodeActivity.this);
    }

    @PermissionDenied(1)
    public void requestSdcardFailed() {
        if(!mIsSdcardGranted){
            showPermissionDialog(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Covers both orders. If the surface already exists, open now. Otherwise surfaceCreated
        // will call initCamera once the surface appears.
        if (this.hasSurface) {
            initCamera(this.surfaceView.getHolder());
        } else {
            SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            // Needed for camera preview on older Android versions; newer versions ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        this.decodeFormats = null;
        this.characterSet = null;
        this.playBeep = true;

        //判断是否将音量调为0
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is allowed only in normal ringer mode; silent or vibrate mode turns it off.
        // Vibration stays on either way.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            this.playBeep = false;
        }
        // The player is created only once. If it exists from an earlier resume it is kept even
        // when playBeep is now false, and playBeepSoundAndVibrate's playBeep check then keeps it
        // quiet.
        initBeepSound();
        this.vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped and dropped before the camera driver closes. The null lets
        // initCamera build a fresh handler on the next resume.
        if (this.handler != null) {
            this.handler.quitSynchronously();
            this.handler = null;
        }

        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The timer and the player live across pause and resume, so they are released only here.
        this.inactivityTimer.shutdown();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Called back with a decode result. It resets the inactivity timer, gives sound and vibration
     * feedback, and passes only the decoded text to the presenter.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        this.inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        mPresenter.handleDecode(result.getText());
    }

    @OnClick(R.id.tv_to_fill_invitation_code)
    public void onClickEvent(View view) {
        startActivity(FillVideoCodeActivity.class);
    }


    /**
     * If opening the camera throws an IOException or RuntimeException, it returns without a
     * handler, and no decoding happens until the next resume or surface creation.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException e) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Creates a handler only if none exists, so the camera does not get two decode handlers.
        if (this.handler == null) {
            this.handler = new CaptureActivityHandler(this, this.decodeFormats, this.characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Runs initCamera only on the first creation. surfaceDestroyed resets the flag, which
        // allows it again.
        if (!this.hasSurface) {
            this.hasSurface = true;
            initCamera(surfaceHolder);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera is not closed here; onPause does that.
        this.hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return this.viewfinderView;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public void drawViewfinder() {
        this.viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        // Builds the player only when a beep is wanted and none exists yet.
        if (this.playBeep && this.mediaPlayer == null) {
            // Makes the volume keys control the music stream, the same stream the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setOnCompletionListener(this.beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                this.mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor is closed once setDataSource has taken it, before prepare.
                file.close();
                this.mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                this.mediaPlayer.prepare();
            } catch (IOException e) {
                // On a load failure the player is left null, so there is no beep, but vibration
                // still works.
                this.mediaPlayer = null;
            }
        }
    }


    private void playBeepSoundAndVibrate() {
        if (this.playBeep && this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
        if (this.vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    public ScanQrCodeActivity getActivity() {
        return this;
    }

    /**
     * Rewinds the sound after each play so the next start() plays it from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void finishSelf() {
        finishActivity();
    }

    @Override
    public void goInvitationAcceptDetailActivity(VideoInviteAcceptVo videoInviteAcceptVo) {
        Bundle bundle = new Bundle();
        // The key is VideoInviteAcceptVo's simple class name, so the receiving activity must read
        // it with that same key.
        bundle.putParcelable(VideoInviteAcceptVo.class.getSimpleName(), videoInviteAcceptVo);
        startActivity(InvitationAcceptDetailActivity.class, bundle);
    }

    @Override
    public void goMainActivity() {
        startActivity(MainActivity.class);
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.id.layout_scan_qrcode;
    }
}
