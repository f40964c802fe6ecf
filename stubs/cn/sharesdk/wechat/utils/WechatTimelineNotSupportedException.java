// Part of the ShareSDK stand-in (see cn/sharesdk/framework/ShareSDK.java).
package cn.sharesdk.wechat.utils;

/**
 * The installed WeChat app cannot post to Moments.
 */
public class WechatTimelineNotSupportedException extends Throwable {
}
