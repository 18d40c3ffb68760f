// Stand-in for the Hyphenate (Easemob) SDK's call view (com.hyphenate.media.EMCallSurfaceView): a
// VideoView that the call layouts hold for the local and the opposite picture.
package com.hyphenate.media;

import android.content.Context;
import android.util.AttributeSet;

import com.superrtc.sdk.VideoView;

public class EMCallSurfaceView extends VideoView {

    public EMCallSurfaceView(Context context) {
        super(context);
    }

    public EMCallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
