// Part of the ShareSDK stand-in (see ShareSDK.java).
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how a platform action ended.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
