// Part of the ShareSDK stand-in (see cn/sharesdk/framework/ShareSDK.java).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * WechatMoments: sharing needs the WeChat app, which this host does not have.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public static class ShareParams extends Platform.ShareParams {
    }

    public WechatMoments() {
        super(NAME);
    }

    @Override
    public void share(Platform.ShareParams params) {
        // Fails even with WeChat installed, unlike ShareSDK.
        report(ACTION_SHARE, new WechatClientNotExistException());
    }
}
