/*
 * Glide transformation that crops the largest centred square of the source and paints it as a
 * circle. It can also draw a ring border of a given pixel width and color on top. The output is
 * always a square bitmap with the side of the source's shorter edge, whatever output size Glide
 * requests. getId encodes the border width and color so that Glide keeps differently styled
 * results apart in its cache.
 */
package cn.zenrerio.padbotlib.service.image.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide圆形裁剪：取图片中间的正方形区域裁成圆形，可选绘制圆环边框
 */
public class GlideCircleTransform extends BitmapTransformation {

    private int mBorderWidth;
    private int mBorderColor;

    public GlideCircleTransform(Context context) {
        // No border: width 0 skips the border drawing in transform.
        this(context, 0, 0);
    }

    /**
     * @param borderWidth 边框宽度（像素），0为无边框
     * @param borderColor 边框颜色
     */
    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        super(context);
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For example, a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 block
        // becomes the circle.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        // A pooled bitmap of the right size is reused when one is available; a new one is created
        // only if the pool returns null.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP only matters outside the source bounds, which the circle never reaches after the
        // translation below.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Moves the centred square of the source to the origin of the result.
        Matrix matrix = new Matrix();
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // With size 200 the circle is centred at (100, 100) with radius 100 and touches all four
        // edges.
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // For example, width 4 on a 200 px image strokes a circle of radius 98, covering radii 96
        // to 100, so the ring's outer edge meets the image edge and is not clipped.
        if (mBorderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(mBorderColor);
            borderPaint.setStrokeWidth(mBorderWidth);
            // The stroke is centred on the circle, so it is drawn half a width inside the edge.
            canvas.drawCircle(radius, radius, radius - mBorderWidth / 2f, borderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Includes width and color so that two rings differing in either are cached separately.
        return getClass().getName() + mBorderWidth + "_" + mBorderColor;
    }
}
