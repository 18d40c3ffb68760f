/*
 * Computes screen coordinates for showing a popup next to an anchor view. The content view is
 * measured without constraints. The popup goes below the anchor when the space under it fits the
 * popup height, and directly above it otherwise; in both cases its right edge is aligned with the
 * screen's right edge.
 */
package cn.zenrerio.padbottelepresence.admin.utils;

import android.view.View;

import cn.zenrerio.padbotlib.utils.DisplayUtil;

/**
 * PopuWindow工具类
 */
public class PopupWindowUtil {

    /**
     * 重新计算popupWindow的显示位置
     *
     * @param anchorView 锚点View
     * @param contentView popupWindow的内容View
     * @return 返回int[x,y]
     */
    public static int[] calculatePopWindowPos(View anchorView,View contentView) {

        int [] positions =new int[2];

        // 获取锚点View在屏幕上的左上角坐标位置
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();


        // 获取屏幕信息
        int screenHeight = DisplayUtil.getScreenHeight(anchorView.getContext());
        int screenWidth = DisplayUtil.getScreenWidth(anchorView.getContext());

        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int ppwViewHeight = contentView.getMeasuredHeight();
        int ppwViewWidth = contentView.getMeasuredWidth();


        // 判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] -anchorHeight < ppwViewHeight);

        if(isNeedShowUp){

            //显示在上方
            positions[0] = screenWidth - ppwViewWidth;
            positions[1] = anchorLoc[1]- ppwViewHeight;
        }else{

            //显示在下方
            positions[0] =screenWidth - ppwViewWidth;
            positions[1] = anchorLoc[1] + anchorHeight;
        }

        return positions;
    }
}
