/*
 * Turns a comma-separated infrared sensor reading into an obstacle message built from string
 * resources. A value counts as an obstacle only when it is "1". Positions 0, 2, 3 and 4 name
 * left-forward, right-forward, back and head obstacles; these are joined with "&" and followed by
 * the exist-obstacles text. Position 1 adds the bottom text after them.
 */
package cn.zenrerio.padbottelepresence.admin.utils;

import android.content.Context;

import cn.zenrerio.padbotlib.utils.LocalUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;

/**
 * 小车遥控相关工具类
 */
public class ControlUtil {

    /**
     * 解析红外传感器数值，生成障碍物提示字符串
     * @param infraStatus 红外传感器数值
     * @return 障碍物提示字符
     */
    public static String getInfraStatusTip(String infraStatus){

        Context context =TeleAdminApplication.getAppContext();

        String[] infraStatusArr = infraStatus.split(",");
        // Any count other than five returns null; five values with no "1" among them return an
        // empty string.
        if(infraStatusArr != null && infraStatusArr.length == 5){

            StringBuilder obstacleBuilder = new StringBuilder();
            if(infraStatusArr[0].equals("1")){
                obstacleBuilder.append(context.getString(R.string.video_obstacle_leftforward)+"&");
            }

            if(infraStatusArr[2].equals("1")){
                obstacleBuilder.append(context.getString(R.string.video_obstacle_rightforward)+"&");
            }

            if(infraStatusArr[3].equals("1")){
                obstacleBuilder.append(context.getString(R.string.video_obstacle_back)+"&");
            }

            if(infraStatusArr[4].equals("1")){
                obstacleBuilder.append(context.getString(R.string.video_obstacle_head)+"&");
            }

            if(StringUtil.isNotEmpty(obstacleBuilder.toString())){

                // 去除最后的"&"
                obstacleBuilder.deleteCharAt(obstacleBuilder.toString().length() - 1);

                // 如果当前语言模式为英文，在Obstacle后面添加空格
                if(!LocalUtil.isSystemLanguageChinese()){
                    obstacleBuilder.append(" ");
                }

                obstacleBuilder.append(context.getString(R.string.exist_obstacles));
            }

            // Trace for "1,1,0,0,0" in a non-Chinese locale: the left-forward text, a space, the
            // exist-obstacles text, another space, then "&" and the bottom text. With only
            // position 1 set, the result is the bottom text alone.
            if(infraStatusArr[1].equals("1")){

                boolean isObstacleEmpty = StringUtil.isEmpty(obstacleBuilder.toString());

                // 如果当前语言模式为英文，在Obstacle后面添加空格
                if(!isObstacleEmpty && !LocalUtil.isSystemLanguageChinese()){
                    obstacleBuilder.append(" ");
                }

                if(isObstacleEmpty){
                    obstacleBuilder.append(context.getString(R.string.video_obstacle_bottom));
                }else{
                    obstacleBuilder.append("&"+context.getString(R.string.video_obstacle_bottom));
                }
            }

            return obstacleBuilder.toString();
        }

        return null;
    }

}
