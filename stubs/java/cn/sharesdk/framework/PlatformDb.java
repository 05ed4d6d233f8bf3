package cn.sharesdk.framework;

/**
 * Stand-in for PlatformDb of ShareSDK, which no registry serves: the signed-in user of a platform.
 */
public class PlatformDb {

    String userId;
    String userName;
    String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
