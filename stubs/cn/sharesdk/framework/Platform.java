// Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform). Sign-in services are not
// rebuilt: showUser answers as the account named in the system property "sharesdk.account"
// ("userId:userName") and cancels when none is named; share reports the share as done. Results are
// posted on the main looper.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** System property naming the signed-in account as "userId:userName". */
    public static final String ACCOUNT_PROPERTY = "sharesdk.account";

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.putAccount(null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Chooses between the client app's sign-in and a web page; neither is shown here. */
    public void SSOSetting(boolean disable) {
    }

    /** The platform's client app is taken as installed. */
    public boolean isClientValid() {
        return true;
    }

    /**
     * Signs in and reads the user's profile. The result map carries the user id under "unionid"
     * and "email" and the user name under "nickname".
     */
    public void showUser(String account) {
        final String setting = System.getProperty(ACCOUNT_PROPERTY);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (setting == null || setting.isEmpty()) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    return;
                }
                int colon = setting.indexOf(':');
                String userId = colon < 0 ? setting : setting.substring(0, colon);
                String userName = colon < 0 ? setting : setting.substring(colon + 1);
                db.putAccount(userId, userName);
                HashMap<String, Object> res = new HashMap<>();
                res.put("unionid", userId);
                res.put("email", userId);
                res.put("nickname", userName);
                listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }

    public void share(final ShareParams params) {
        Log.i("ShareSDK", name + " share type=" + params.shareType + " title=" + params.title + " text=" + params.text + " url=" + params.url);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private Bitmap imageData;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
