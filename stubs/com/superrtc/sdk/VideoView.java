// Stand-in for the call SDK's video view (com.superrtc.sdk.VideoView). No video is decoded: the view
// shows a plain picture, a grey frame that fills the view (aspect fill) or a 3:4 frame centred on
// black (aspect fit).
package com.superrtc.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback {

    public enum EMCallViewScaleMode { EMCallViewScaleModeAspectFit, EMCallViewScaleModeAspectFill }

    /** Picture width over height. */
    private static final float PICTURE_ASPECT = 3f / 4f;
    private static final int PICTURE_COLOR = Color.DKGRAY;

    private EMCallViewScaleMode scaleMode = EMCallViewScaleMode.EMCallViewScaleModeAspectFill;
    private final Renderer renderer = new Renderer();

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setScaleMode(EMCallViewScaleMode scaleMode) {
        this.scaleMode = scaleMode;
        drawPicture();
    }

    public Renderer getRenderer() {
        return renderer;
    }

    private void drawPicture() {
        // Once the renderer is disposed, no later surface or scale-mode change draws anything.
        if (renderer.disposed || getHolder().getSurface() == null || !getHolder().getSurface().isValid()) {
            return;
        }
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (scaleMode == EMCallViewScaleMode.EMCallViewScaleModeAspectFill) {
            canvas.drawColor(PICTURE_COLOR);
        } else {
            canvas.drawColor(Color.BLACK);
            // For aspect fit, a 1080×1920 canvas gives a 1080×1440 frame (width is min(1080,
            // 1440)), clipped to rows 240 to 1680 with black above and below.
            float pictureWidth = Math.min(width, height * PICTURE_ASPECT);
            float pictureHeight = pictureWidth / PICTURE_ASPECT;
            canvas.save();
            canvas.clipRect((width - pictureWidth) / 2, (height - pictureHeight) / 2,
                    (width + pictureWidth) / 2, (height + pictureHeight) / 2);
            canvas.drawColor(PICTURE_COLOR);
            canvas.restore();
        }
        getHolder().unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawPicture();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        drawPicture();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** Draws the picture into the view until disposed. */
    public static class Renderer {
        private boolean disposed;

        public void dispose() {
            disposed = true;
        }
    }
}
