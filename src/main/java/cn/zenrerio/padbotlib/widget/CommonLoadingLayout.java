/*
 * Full-size loading overlay that inflates its own content and pairs its visibility with the dot
 * animation of the LoaddingDotView inside it. Callers use show and hide instead of setting
 * visibility directly so the animation runs only while visible.
 */
package cn.zenrerio.padbotlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenrerio.padbotlib.R;

public class CommonLoadingLayout extends ConstraintLayout {

    private LoaddingDotView loaddingDotView;

    public CommonLoadingLayout(Context context) {
        this(context, null);
    }

    public CommonLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // attachToRoot true adds the inflated children straight into this layout. The layout must
        // contain a LoaddingDotView with id view_loadding, or the calls below throw.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_loadding, this, true);

        loaddingDotView = findViewById(R.id.view_loadding);
    }

    public void show() {
        setVisibility(VISIBLE);
        // startAnimation returns early while a set is already running, so calling show twice does
        // not stack animations.
        loaddingDotView.startAnimation();
    }

    public void hide() {
        // The animation is cancelled before the view disappears, so it does not keep running while
        // hidden.
        loaddingDotView.stopAnimation();
        setVisibility(GONE);
    }
}
