// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK): hands out one Platform per
// supported name (Wechat, Facebook).
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class ShareSDK {

    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();

    /** Returns the platform of that name, or null for a platform this build does not carry. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (Facebook.NAME.equals(name)) {
                platform = new Facebook();
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** The activity a sign-in page would be shown over; the stand-in shows no page. */
    public static void setActivity(Activity activity) {
    }
}
