// Stand-in for the Hyphenate (Easemob) SDK's start-up options (com.hyphenate.chat.EMOptions).
package com.hyphenate.chat;

public class EMOptions {

    private boolean autoLogin = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
