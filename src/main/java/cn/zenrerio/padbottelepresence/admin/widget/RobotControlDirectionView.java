/*
 * Image view that shows one of eight direction arrows, or hides itself, according to the integer
 * code passed to setDirection. Both constructors set FIT_CENTER scaling, and each arrow image is
 * loaded through the shared ImageLoader instance.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.zenrerio.padbotlib.service.image.ImageLoader;
import cn.zenrerio.padbottelepresence.admin.R;

public class RobotControlDirectionView extends AppCompatImageView {

    public RobotControlDirectionView(Context context) {
        super(context);
        init();
    }

    public RobotControlDirectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // FIT_CENTER scales the arrow to fit inside the view while keeping its aspect ratio.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    // 0 hides the arrow; 1..8 pick the arrow image for each direction
    public void setDirection(int direction){
        // Codes 1–4 are top, right, bottom and left; 5–8 are top-right, top-left, bottom-right and
        // bottom-left.
        switch (direction){
            case 0:
                // INVISIBLE keeps the view's space, so hiding the arrow does not shift the layout.
                setVisibility(View.INVISIBLE);
                break;
            case 1:
                // Each arrow case sets visibility first, so an arrow reappears after an earlier 0
                // hid it.
                setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(R.mipmap.icon_robot_control_direction_top).into(this);
                break;
            case 2:
                setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(R.mipmap.icon_robot_control_direction_right).into(this);
                break;
            case 3:
                setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(R.mipmap.icon_robot_control_direction_bottom).into(this);
                break;
            case 4:
                setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(R.mipmap.icon_robot_control_direction_left).into(this);
                break;
            case 5:
                setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(R.mipmap.icon_robot_control_direction_top_right).into(this);
                break;
            case 6:
                setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(R.mipmap.icon_robot_control_direction_top_left).into(this);
                break;
            case 7:
                setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(R.mipmap.icon_robot_control_direction_bottom_right).into(this);
                break;
            case 8:
                setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(R.mipmap.icon_robot_control_direction_bottom_left).into(this);
                break;
            // Any other code changes nothing: the view keeps the visibility and image from the
            // last valid call.
            default:
        }
    }
}
