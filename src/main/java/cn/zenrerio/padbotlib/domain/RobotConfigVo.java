/*
 * Mutable holder for three robot settings: charge mode, speed and low-battery level, each a plain
 * int.
 */
package cn.zenrerio.padbotlib.domain;

/**
 * @description：机器人配置类
 */

public class RobotConfigVo {

    private int chargeMode;     //充电模式
    private int speed;          //机器人速度
    private int electricity;    //低电量设置

    /**
     * Leaves all three settings at 0 until setters fill them.
     */
    public RobotConfigVo() {
    }

    /**
     * Arguments go in field order. All are ints, so the compiler cannot catch a swapped pair.
     */
    public RobotConfigVo(int chargeMode, int speed, int electricity) {
        this.chargeMode = chargeMode;
        this.speed = speed;
        this.electricity = electricity;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }
}
