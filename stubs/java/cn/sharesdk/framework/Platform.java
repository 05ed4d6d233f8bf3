package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for Platform of ShareSDK, which no registry serves. There is no WeChat here: the client
 * counts as installed, and showUser signs in a fixed local user at once, keeps it in getDb() and
 * gives it to the listener's onComplete (action 8, ACTION_USER_INFOR), as WeChat's answer would.
 */
public class Platform {

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
    }

    /**
     * false = sign in through the client app; that is the only way here.
     */
    public void SSOSetting(boolean disable) {
    }

    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void showUser(String account) {
        db.userId = "wx_local_openid";
        db.userName = "微信用户";
        db.userIcon = "";
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", db.userId);
        res.put("nickname", db.userName);
        res.put("headimgurl", db.userIcon);
        if (listener != null) {
            listener.onComplete(this, 8, res);
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
