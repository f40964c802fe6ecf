// Stand-in for ShareSDK (cn.sharesdk), a sign-in and social-sharing service that is not rebuilt and not served.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * Plain stand-in for ShareSDK: hands out the platforms by name. There are no platform apps or
 * servers here; each platform authorises one local stand-in identity.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        }
        throw new IllegalArgumentException("No platform " + name);
    }
}
