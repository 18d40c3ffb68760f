/*
 * Resizes a Bitmap by nearest-neighbour sampling. The width-and-height overload turns the wanted
 * size into scale factors. The float overload then copies pixels from the source array into a new
 * ARGB_8888 bitmap.
 */
package cn.zenrerio.padbotlib.service.qrcode;

import android.graphics.Bitmap;
import android.util.Log;

public class BitmapFlex {
    public static Bitmap flex(Bitmap scr, int wantWidth, int wantHeight) {
        float scaleX = (float)wantWidth / (float)scr.getWidth();
        float scaleY = (float)wantHeight / (float)scr.getHeight();
        return flex(scr, scaleX, scaleY);
    }

    public static Bitmap flex(Bitmap scr, float scaleX, float scaleY) {
        // A zero or negative scale, for example a wanted width of 0, yields null instead of a
        // bitmap.
        if (scaleX <= 0 || scaleY <= 0) {
            return null;
        }
        float invScaleX = 1 / scaleX;
        float invScaleY = 1 / scaleY;


        int srcWidth = scr.getWidth();
        int srcHeight = scr.getHeight();

        // Sizes are truncated, so a 101-pixel width at scale 0.5 gives 50.
        int dstWidth = (int)(srcWidth * scaleX);
        int dstHeight = (int)(srcHeight * scaleY);


        int[] srcPixels = new int[srcWidth * srcHeight];
        int src_index;

        scr.getPixels(srcPixels, 0, srcWidth,
                0, 0, srcWidth, srcHeight);

        int[] dstPixels = new int[dstWidth * dstHeight];
        int dst_index;

        // nearest-neighbour sampling
        int srcRow, srcCol;
        int dstRow, dstCol;
        for (dstRow = 0; dstRow < dstHeight; dstRow++) {
            for (dstCol = 0; dstCol < dstWidth; dstCol++) {
                // Each destination pixel takes the source pixel at its own coordinates divided by
                // the scale; at scale 0.5, destination column 10 reads source column 20.
                srcRow = (int) (invScaleY * ((float)dstRow));
                srcCol = (int) (invScaleX * ((float)dstCol));

                src_index = srcRow * srcWidth + srcCol;
                dst_index = dstRow * dstWidth + dstCol;

                dstPixels[dst_index] = srcPixels[src_index];

            }
        }
        System.out.println((int) (invScaleX * ((float)(dstWidth - 1))));

        Log.d(">>>", "dstPixels:" + dstWidth + " x " + dstHeight);
        Bitmap result = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        result.setPixels(dstPixels,  0, dstWidth, 0,
                         0, dstWidth, dstHeight);
        return result;

    }
}
