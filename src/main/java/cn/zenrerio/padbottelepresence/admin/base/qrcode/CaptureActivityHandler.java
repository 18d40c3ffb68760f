package cn.zenrerio.padbottelepresence.admin.base.qrcode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.zenrerio.padbotlib.service.qrcode.camera.CameraManager;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * 扫码页的主线程Handler。Starts the camera preview and a decode thread, hands preview frames to that
 * thread one at a time and keeps the camera focusing, until a code is found or the page pauses.
 */
public final class CaptureActivityHandler extends Handler {

    static final int AUTO_FOCUS = 1;
    static final int DECODE = 2;
    static final int DECODE_SUCCEEDED = 3;
    static final int DECODE_FAILED = 4;
    static final int QUIT = 5;

    /**
     * Bundle key of the greyscale thumbnail sent with DECODE_SUCCEEDED.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final ScanQrCodeActivity activity;
    private final DecodeThread decodeThread;
    /**
     * True while frames are being decoded; false after a code was found or after quitSynchronously.
     */
    private boolean decoding;

    public CaptureActivityHandler(ScanQrCodeActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet);
        decodeThread.start();

        decoding = true;
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        activity.drawViewfinder();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // One focus round ended; another one starts while scanning goes on.
                if (decoding) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                decoding = false;
                Bitmap barcode = message.getData().getParcelable(BARCODE_BITMAP);
                activity.handleDecode((Result) message.obj, barcode);
                break;
            case DECODE_FAILED:
                // Nothing found in that frame, so the next one is decoded.
                if (decoding) {
                    CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and waits for the decode thread to end, so no result arrives after this
     * returns.
     */
    public void quitSynchronously() {
        decoding = false;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
