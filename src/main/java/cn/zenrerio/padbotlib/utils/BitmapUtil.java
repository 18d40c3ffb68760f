/*
 * Bitmap conversions: scaling to exact sizes with a Matrix, turning any Drawable into a Bitmap,
 * wrapping a Bitmap in a BitmapDrawable, and rendering a View into a new Bitmap. For a
 * BitmapDrawable, drawableToBitmap hands back the Drawable's own bitmap, so changes to it show in
 * the Drawable.
 */
package cn.zenrerio.padbotlib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Bitmap相关工具
 */
public class BitmapUtil {

    /**
     * 缩放图片到指定宽高（像素），不保持宽高比
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // Separate x and y factors, e.g. 200x100 to 100x100 gives 0.5 and 1.0, so the image is
        // squeezed horizontally; filter true smooths the result.
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Drawable转Bitmap，非BitmapDrawable按其固有宽高绘制
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so at least 1 px is used to keep
        // createBitmap from failing.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable bitmap2Drawable(Resources resources, Bitmap bitmap) {
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * 截取View左上角width x height像素的内容
     */
    public static Bitmap getViewCacheBitmap(View view, int width, int height) {
        // The view draws at its own size from the top-left; anything beyond width x height is cut
        // off, and a smaller view leaves the rest transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
