// Part of the ShareSDK stand-in (see cn/sharesdk/framework/ShareSDK.java).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Wechat: sharing needs the WeChat app, which this host does not have.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }

    public Wechat() {
        super(NAME);
    }

    @Override
    public void share(Platform.ShareParams params) {
        // Fails even with WeChat installed, unlike ShareSDK.
        report(ACTION_SHARE, new WechatClientNotExistException());
    }
}
