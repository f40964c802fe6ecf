// Part of the ShareSDK stand-in (see cn/sharesdk/framework/ShareSDK.java).
package cn.sharesdk.wechat.utils;

/**
 * The WeChat app is not installed.
 */
public class WechatClientNotExistException extends Throwable {
}
