/*
 * Glide transformation that center-crops the source to the requested output size. It then paints
 * the cropped bitmap into a second bitmap through a shader, as a rounded rectangle with a pixel
 * radius. getId encodes the radius so that different radii are cached separately.
 */
package cn.zenrerio.padbotlib.service.image.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide圆角：先按目标尺寸居中裁剪，再切圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * In pixels; GlideLoader converts from dp before passing it.
     */
    private int mRadius;

    /**
     * @param radius 圆角半径（像素）
     */
    public GlideRoundTransform(Context context, int radius) {
        super(context);
        // The radius is stored as given; 0 draws square corners.
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The pooled bitmap, which may be null, is offered to centerCrop as the bitmap to draw
        // into. For example, a 400x300 source with a 100x100 target is scaled to fill 100x100 and
        // its sides are cut off.
        Bitmap cropped = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888), toTransform, outWidth, outHeight);
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader maps the cropped bitmap one-to-one onto the rectangle, and the corners
        // outside the rounded path stay transparent.
        canvas.drawRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Appends the radius, so radius 16 and radius 8 give different cache keys.
        return getClass().getName() + mRadius;
    }
}
