/*
 * Holds the robot's grid x, y and heading. The values are filled only by deserialization.
 */
package cn.zenrerio.padbotlib.domain;

/**
 * 机器人导航实时位置：栅格地图坐标与朝向角度
 */

public class NavigationLocationVo {

    private int x;
    private int y;
    // 朝向角度，单位度
    private int angle;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getAngle() {
        return angle;
    }
}
