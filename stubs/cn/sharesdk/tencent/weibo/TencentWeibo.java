// Part of the ShareSDK stand-in (see cn/sharesdk/framework/ShareSDK.java).
package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.Platform;

/**
 * TencentWeibo.
 */
public class TencentWeibo extends Platform {

    public static final String NAME = "TencentWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }

    public TencentWeibo() {
        super(NAME);
    }
}
