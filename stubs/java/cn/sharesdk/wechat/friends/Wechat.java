package cn.sharesdk.wechat.friends;

/**
 * Stand-in for the Wechat platform of ShareSDK, which no registry serves: its name.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
