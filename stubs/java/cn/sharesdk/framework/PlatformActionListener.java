package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for PlatformActionListener of ShareSDK, which no registry serves: told how a platform
 * action (here, fetching the user) ended.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
