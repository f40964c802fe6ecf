// Part of the ShareSDK stand-in (see cn/sharesdk/framework/ShareSDK.java).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * Sina Weibo.
 */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }

    public SinaWeibo() {
        super(NAME);
    }
}
