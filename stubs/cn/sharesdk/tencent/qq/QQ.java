// Part of the ShareSDK stand-in (see cn/sharesdk/framework/ShareSDK.java).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * QQ.
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }

    public QQ() {
        super(NAME);
    }
}
