/*
 * Collects client identity fields through setters before the object is sent. There are no getters,
 * so the values can only be read by reflective JSON serialization.
 */
package cn.zenrerio.padbotlib.domain;

/**
 * WebSync绑定时上报的客户端信息，以JSON形式发送
 */

public class ClientVo {

    /**
     * Stays null unless setUsername is called.
     */
    private String username;
    private String loginUuid;
    // 注册来源，如 VIDEO_ROBOT
    private String registerApp;
    // app类型，如 p
    private String appType;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLoginUuid(String loginUuid) {
        this.loginUuid = loginUuid;
    }

    public void setRegisterApp(String registerApp) {
        this.registerApp = registerApp;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
