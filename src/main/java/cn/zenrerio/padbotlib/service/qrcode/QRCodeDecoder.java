/*
 * Singleton that reads QR codes from Android bitmaps with ZXing. The constructor fixes the decode
 * hints: QR only, try harder, and UTF-8 text. decodeQRcode copies the bitmap's ARGB pixels into an
 * int array, converts them to luminance and binarizes them with HybridBinarizer. It then runs a
 * fresh MultiFormatReader with those hints. It returns the decoded text, or null for a null bitmap
 * or any decode failure.
 */
package cn.zenrerio.padbotlib.service.qrcode;

import android.graphics.Bitmap;

import cn.zenrerio.padbotlib.utils.LogUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 从图片中识别二维码（ZXing）
 */
public class QRCodeDecoder {

    private static volatile QRCodeDecoder sInstance;

    /**
     * Filled once in the constructor and only read afterwards, so concurrent decode calls share it
     * without writing to it.
     */
    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

    private QRCodeDecoder() {
        mHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    public static QRCodeDecoder getInstance() {
        if (sInstance == null) {
            synchronized (QRCodeDecoder.class) {
                if (sInstance == null) {
                    sInstance = new QRCodeDecoder();
                }
            }
        }
        return sInstance;
    }

    /**
     * 识别图片中的二维码，返回其文本。图片为空或未识别到返回null。
     */
    public String decodeQRcode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel; a 640x480 bitmap needs 307200 ints, about 1.2 MB, on every
        // call.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // A new reader is created per call, so the singleton keeps no decoding state between
            // calls.
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), mHints);
            return result.getText();
        } catch (Exception e) {
            // Logged at debug level because no QR code in the image is an ordinary result; the
            // caller only sees null.
            LogUtil.d("QRCodeDecoder", "decodeQRcode e=" + e.toString());
            return null;
        }
    }
}
