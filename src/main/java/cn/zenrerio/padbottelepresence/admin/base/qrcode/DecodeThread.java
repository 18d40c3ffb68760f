/*
 * Runs a background thread with its own Looper and a DecodeHandler that decodes preview frames.
 * The constructor collects the decode hints. run() prepares the looper, builds the handler and
 * releases a latch, so getHandler can be called from the main thread right after start() and
 * blocks until the handler exists.
 */
package cn.zenrerio.padbottelepresence.admin.base.qrcode;

import android.os.Handler;
import android.os.Looper;

import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：带Looper的后台线程，其DecodeHandler逐帧解码预览数据。
 */
final class DecodeThread extends Thread {

    private final ScanQrCodeActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Counts down once, when run() has assigned handler, and links the start of the thread to
     * getHandler callers.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(final ScanQrCodeActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        // With no formats given, only QR codes are looked for.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Finder points seen while decoding are drawn on the viewfinder.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                activity.getViewfinderView().addPossibleResultPoint(point);
            }
        });
    }

    /**
     * Waits until run() has built the handler.
     */
    Handler getHandler() {
        try {
            // Blocks the caller until run() has built the handler. If the wait is interrupted, the
            // interrupt flag is set again and handler may still be null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler must be created after Looper.prepare, because it binds to this thread's
        // looper.
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        // loop() blocks until the QUIT message quits the looper.
        Looper.loop();
    }
}
