// Stand-in for ShareSDK's per-platform account store (cn.sharesdk.framework.PlatformDb): the account
// the last sign-in answered with.
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String userName;

    void putAccount(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
