/*
 * Handles messages on the decode thread's looper. Each DECODE message runs one zxing pass over the
 * framing area of a preview frame and sends the activity's handler a DECODE_SUCCEEDED message with
 * the result and a thumbnail, or a DECODE_FAILED message. Because the activity side asks for the
 * next frame only after a reply, one frame is decoded at a time. QUIT stops the looper, which ends
 * the thread.
 */
package cn.zenrerio.padbottelepresence.admin.base.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.zenrerio.padbotlib.service.qrcode.camera.CameraManager;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Runs on DecodeThread. Decodes one preview frame per DECODE message (obj = YUV data, arg1 =
 * width, arg2 = height) and answers the activity's handler with DECODE_SUCCEEDED or DECODE_FAILED.
 */
final class DecodeHandler extends Handler {

    private final ScanQrCodeActivity activity;
    /**
     * A single reader is reused for every frame on this one thread, and it is reset after each
     * attempt.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    DecodeHandler(ScanQrCodeActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        // The hints come from DecodeThread: the formats to look for, an optional character set and
        // the finder-point callback.
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case CaptureActivityHandler.DECODE:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case CaptureActivityHandler.QUIT:
                // Quitting the looper lets DecodeThread.run return, which is what the join in
                // quitSynchronously waits for.
                Looper.myLooper().quit();
                break;
            default:
                break;
        }
    }

    private void decode(byte[] data, int width, int height) {
        // Only the framing rectangle of the frame is decoded.
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, width, height);
        Result rawResult = null;
        try {
            // decodeWithState keeps the hints set once in the constructor instead of passing them
            // on every call.
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            // Placed in finally so the reader is reset both after a success and after a
            // ReaderException.
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            Message message = Message.obtain(activity.getHandler(), CaptureActivityHandler.DECODE_SUCCEEDED, rawResult);
            Bundle bundle = new Bundle();
            // The thumbnail is rendered from the same cropped source that was decoded, so it shows
            // the framing area only.
            bundle.putParcelable(CaptureActivityHandler.BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
                    source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            // Answering every failed frame matters: without this reply the activity handler would
            // never request the next frame and scanning would stall.
            Message.obtain(activity.getHandler(), CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
