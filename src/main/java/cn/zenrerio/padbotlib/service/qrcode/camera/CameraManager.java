/*
 * Owns one process-wide android.hardware.Camera for QR scanning. init creates the singleton, and
 * openDriver opens the default camera and binds the SurfaceHolder; on its first call it also
 * measures the screen and picks a preview size. startPreview and stopPreview toggle the preview.
 * Frame and focus requests are one-shot: each stores a Handler and message code that the matching
 * camera callback uses once and then clears, so the caller must ask again for another frame or
 * focus cycle. getFramingRect and getFramingRectInPreview cache the scan square in screen and
 * preview coordinates, and buildLuminanceSource uses the preview one to crop a frame for ZXing.
 */
package cn.zenrerio.padbotlib.service.qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import cn.zenrerio.padbotlib.utils.LogUtil;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫码摄像头管理：打开/关闭后置摄像头、预览、自动对焦，按扫描框截取预览帧。
 * 竖屏时预览画面旋转90度显示，识别时预览帧也旋转90度。
 */
public final class CameraManager {

    private static final String TAG = "CameraManager";

    /**
     * Delay before the auto-focus message is sent back, so focusing repeats at this interval.
     */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    /**
     * Set by the first init call only; get returns null until then.
     */
    private static CameraManager sCameraManager;

    private final Context mContext;
    private Camera mCamera;
    /**
     * Stays true after closeDriver, so screen and preview sizes are measured only on the first
     * openDriver and reused afterwards.
     */
    private boolean mInitialized;
    /**
     * Lets startPreview, stopPreview and the request methods act only when the camera is open and
     * in the matching preview state.
     */
    private boolean mPreviewing;
    /**
     * 屏幕分辨率（像素）
     */
    private Point mScreenResolution;
    /**
     * 预览分辨率，摄像头坐标系（横向），如 1280x720
     */
    private Point mCameraResolution;
    /**
     * Both rects are computed lazily on first use and never reset, so they keep the sizes found at
     * the first openDriver.
     */
    private Rect mFramingRect;
    private Rect mFramingRectInPreview;

    /**
     * Non-null only between a request and its callback; the callback clears it so each request
     * delivers exactly one message.
     */
    private Handler mPreviewHandler;
    private int mPreviewMessage;
    private Handler mAutoFocusHandler;
    private int mAutoFocusMessage;

    /**
     * 预览帧回调：把帧数据及其宽高（摄像头坐标系）发给请求者，每次请求只发一帧
     */
    private final Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (mPreviewHandler != null) {
                // The sizes sent are the stored preview resolution in camera (landscape)
                // coordinates, e.g. 1280 and 720, not the screen orientation; buildLuminanceSource
                // expects them in this form.
                mPreviewHandler.obtainMessage(mPreviewMessage, mCameraResolution.x, mCameraResolution.y, data).sendToTarget();
                mPreviewHandler = null;
            }
        }
    };

    /**
     * 对焦回调：间隔AUTO_FOCUS_INTERVAL_MS后通知请求者，由其再次请求对焦
     */
    private final Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (mAutoFocusHandler != null) {
                // The message carries success as a Boolean object and arrives 1.5 s later; the
                // receiver is expected to call requestAutoFocus again to keep focusing.
                mAutoFocusHandler.sendMessageDelayed(mAutoFocusHandler.obtainMessage(mAutoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
                mAutoFocusHandler = null;
            }
        }
    };

    private CameraManager(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 初始化，须在get()之前调用
     */
    public static void init(Context context) {
        // Later calls are ignored, even with a different context.
        if (sCameraManager == null) {
            sCameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return sCameraManager;
    }

    /**
     * 打开后置摄像头并设置预览Surface，已打开时不做处理
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (mCamera != null) {
            return;
        }
        // Camera.open() with no argument opens the first back-facing camera and returns null when
        // there is none.
        mCamera = Camera.open();
        if (mCamera == null) {
            throw new IOException("No back-facing camera");
        }
        mCamera.setPreviewDisplay(holder);
        if (!mInitialized) {
            mInitialized = true;
            initResolution();
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // Applied on every open, since the chosen size lives in mCameraResolution and each newly
        // opened Camera gets its parameters only here.
        parameters.setPreviewSize(mCameraResolution.x, mCameraResolution.y);
        // Auto focus is set only when listed as supported; otherwise the default mode stays and
        // requestAutoFocus catches the failure.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        mCamera.setParameters(parameters);
        if (isPortrait()) {
            // Rotates only what the surface shows; frames passed to the preview callback stay
            // landscape, which is why buildLuminanceSource rotates them itself.
            mCamera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
            // Reset so that after reopening, startPreview is not skipped as if the preview were
            // still running.
            mPreviewing = false;
        }
    }

    public void startPreview() {
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public void stopPreview() {
        if (mCamera != null && mPreviewing) {
            // Cancels a pending one-shot frame request before stopping, and both handlers are
            // dropped so a request made before the stop sends no message.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mPreviewHandler = null;
            mAutoFocusHandler = null;
            mPreviewing = false;
        }
    }

    /**
     * 请求一帧预览数据，到达后发送 handler.obtainMessage(message, width, height, byte[] data)，
     * 宽高为摄像头坐标系（横向）
     */
    public void requestPreviewFrame(Handler handler, int message) {
        // Ignored while the camera is closed or not previewing, in which case no message is ever
        // sent.
        if (mCamera != null && mPreviewing) {
            mPreviewHandler = handler;
            mPreviewMessage = message;
            // One-shot: the camera delivers a single frame to mPreviewCallback and then removes
            // the callback.
            mCamera.setOneShotPreviewCallback(mPreviewCallback);
        }
    }

    /**
     * 请求一次自动对焦，完成后延时发送 handler.obtainMessage(message, Boolean success)
     */
    public void requestAutoFocus(Handler handler, int message) {
        // Same guard as requestPreviewFrame; outside preview no focus message is sent.
        if (mCamera != null && mPreviewing) {
            mAutoFocusHandler = handler;
            mAutoFocusMessage = message;
            try {
                mCamera.autoFocus(mAutoFocusCallback);
            } catch (RuntimeException e) {
                // Fixed-focus cameras reject autoFocus. Scanning goes on without it.
                LogUtil.w("autoFocus failed e=" + e.toString());
            }
        }
    }

    /**
     * 扫描框，屏幕坐标，居中的正方形，边长为屏幕短边的5/8。未打开过摄像头时为null。
     */
    public Rect getFramingRect() {
        // mScreenResolution is only set by initResolution, so this stays null until the first
        // openDriver.
        if (mFramingRect == null && mScreenResolution != null) {
            // Example: a 1080x1920 portrait screen gives side 1080*5/8 = 675, left (1080-675)/2 =
            // 202, top (1920-675)/2 = 622, so the rect is (202, 622, 877, 1297).
            int side = Math.min(mScreenResolution.x, mScreenResolution.y) * 5 / 8;
            int left = (mScreenResolution.x - side) / 2;
            int top = (mScreenResolution.y - side) / 2;
            mFramingRect = new Rect(left, top, left + side, top + side);
        }
        return mFramingRect;
    }

    /**
     * 扫描框在预览帧中的位置，按屏幕方向的预览帧计算（竖屏时预览帧宽高互换）
     */
    public Rect getFramingRectInPreview() {
        if (mFramingRectInPreview == null && getFramingRect() != null) {
            Rect rect = new Rect(getFramingRect());
            // In portrait the frame is rotated before cropping, so its width is the camera height.
            // Example: screen 1080x1920, preview 1280x720 gives 720x1280; left 202 maps to
            // 202*720/1080 = 134 and top 622 to 622*1280/1920 = 414.
            int previewWidth = isPortrait() ? mCameraResolution.y : mCameraResolution.x;
            int previewHeight = isPortrait() ? mCameraResolution.x : mCameraResolution.y;
            // Multiplying before dividing keeps integer precision; each edge is truncated on its
            // own, so the width can differ by one pixel from a directly scaled width.
            rect.left = rect.left * previewWidth / mScreenResolution.x;
            rect.right = rect.right * previewWidth / mScreenResolution.x;
            rect.top = rect.top * previewHeight / mScreenResolution.y;
            rect.bottom = rect.bottom * previewHeight / mScreenResolution.y;
            mFramingRectInPreview = rect;
        }
        return mFramingRectInPreview;
    }

    /**
     * 截取预览帧中扫描框部分用于识别。width、height为requestPreviewFrame发来的帧宽高（摄像头坐标系）；
     * 竖屏时先把帧顺时针旋转90度，与屏幕方向一致。
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // width > height ensures a frame is rotated only while it is still landscape, as the sizes
        // sent by requestPreviewFrame are.
        if (isPortrait() && width > height) {
            // Only the Y plane (the first width * height bytes) carries luminance, so only it is
            // rotated.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Source pixel (x, y) goes to row x, column height-1-y of a height-wide image,
                    // a clockwise quarter turn. Example with width 4, height 2: pixel (0,0) lands
                    // at index 1 and pixel (3,1) at 3*2+0 = 6.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            int tmp = width;
            width = height;
            height = tmp;
        }
        Rect rect = getFramingRectInPreview();
        // The crop rect is in the same orientation as the possibly rotated data; the final false
        // means the image is not mirrored horizontally.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    private boolean isPortrait() {
        // Depends on mScreenResolution from initResolution, so it is only valid after the first
        // openDriver.
        return mScreenResolution.x < mScreenResolution.y;
    }

    /**
     * 屏幕分辨率，及与屏幕（横向计）最接近的预览分辨率
     */
    private void initResolution() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mScreenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        // The screen is compared in landscape terms because camera preview sizes are listed
        // landscape.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);

        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size previewSize = parameters.getPreviewSize();
        // Starts from the camera's current preview size, which is kept if the supported list is
        // null.
        mCameraResolution = new Point(previewSize.width, previewSize.height);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            int minDiff = Integer.MAX_VALUE;
            for (Camera.Size size : sizes) {
                // Sum of absolute differences per dimension. Example for a 1920x1080 screen:
                // 1920x1080 scores 0, 1280x720 scores 640+360 = 1000. On equal scores the earlier
                // size wins, since only a smaller diff replaces it.
                int diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
                if (diff < minDiff) {
                    minDiff = diff;
                    mCameraResolution = new Point(size.width, size.height);
                }
            }
        }
        LogUtil.d(TAG, "screen=" + mScreenResolution + ",camera=" + mCameraResolution);
    }
}
