/*
 * Pairs a robot's battery percentage with the easemobUsername that tells which robot it belongs
 * to.
 */
package cn.zenrerio.padbotlib.domain;

/**
 * @description：机器人电量信息类
 */

public class RobotElectricityVo {

    /**
     * Stored exactly as given; nothing here limits it to the 0–100 range.
     */
    private int percent;

    // 机器人对应的环信账号
    private String easemobUsername;

    public RobotElectricityVo(int percent, String easemobUsername) {
        this.percent = percent;
        this.easemobUsername = easemobUsername;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getEasemobUsername() {
        return easemobUsername;
    }

    public void setEasemobUsername(String easemobUsername) {
        this.easemobUsername = easemobUsername;
    }
}
