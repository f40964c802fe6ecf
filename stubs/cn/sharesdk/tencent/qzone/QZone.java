// Part of the ShareSDK stand-in (see cn/sharesdk/framework/ShareSDK.java).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/**
 * QZone.
 */
public class QZone extends Platform {

    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }

    public QZone() {
        super(NAME);
    }
}
