/*
 * Builds QR code bitmaps with ZXing and can stamp a logo in their centre. createQRCode encodes at
 * the highest error correction level with a one-module margin and copies the bit matrix into an
 * ARGB_8888 bitmap, black for set modules and white otherwise. drawLogo then paints into that same
 * mutable bitmap, relying on the high correction level to keep the code readable.
 */
package cn.zenrerio.padbotlib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成工具
 */
public class BarcodeUtil {

    /**
     * Side of the logo as a fraction of the QR code side. Error correction level H restores up to
     * 30% of the modules, so a centred logo of this size leaves the code readable.
     */
    private static final float LOGO_SCALE = 0.2f;

    /**
     * 生成size x size像素的二维码，返回可再绘制的Bitmap。内容为空或生成失败返回null。
     */
    public static Bitmap createQRCode(String content, int size) {
        if (StringUtil.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text, such as Chinese, be encoded correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The margin is counted in modules, so the quiet zone is one module wide instead of the
        // wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The matrix is already size x size, so each pixel maps to one cell; rows are
                    // laid out y * size + x, as setPixels expects with stride size.
                    pixels[y * size + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            LogUtil.e("BarcodeUtil", "createQRCode e=" + e.toString());
            return null;
        }
    }

    /**
     * 在二维码中心绘制logo，直接绘制在传入的二维码Bitmap上并返回它
     */
    public static Bitmap drawLogo(Bitmap qrcode, Bitmap logo) {
        if (qrcode == null || logo == null) {
            // Returns the code unchanged when either bitmap is missing, so a null logo just gives
            // a plain code.
            return qrcode;
        }
        // Example: a 500 px code gives a 100 px logo placed at (200, 200)-(300, 300).
        int logoSize = (int) (Math.min(qrcode.getWidth(), qrcode.getHeight()) * LOGO_SCALE);
        int left = (qrcode.getWidth() - logoSize) / 2;
        int top = (qrcode.getHeight() - logoSize) / 2;
        // Drawing through a Canvas needs qrcode to be mutable, which the bitmap made by
        // createQRCode is.
        Canvas canvas = new Canvas(qrcode);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return qrcode;
    }
}
