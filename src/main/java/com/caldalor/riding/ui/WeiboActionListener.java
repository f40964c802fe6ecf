/*
 * Handles Weibo authorization results on the login screen. Each outcome posts a code to the
 * activity's handler for a toast, and on success the Weibo token is used to log into the backend.
 */
package com.caldalor.riding.ui;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.AVUser.AVThirdPartyUserAuth;

import java.util.HashMap;

// 微博操作回调，成功登录需绑定用户信息到AVUser中
class WeiboActionListener implements PlatformActionListener {
  final LoginActivity activity;

  WeiboActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  // 授权取消回调
  @Override
  public void onCancel(Platform platform, int i) {
    Message msg = new Message();
    msg.what = 1;
    activity.handler.sendMessage(msg);
  }

  // 授权成功回调
  @Override
  public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
    Message msg = new Message();
    // The success toast is queued before the backend login starts, so it means authorization
    // worked, not that login finished.
    msg.what = 2;
    activity.handler.sendMessage(msg);
    PlatformDb db = platform.getDb();
    // Builds auth data from the stored token, its expiry time as text, the platform name and the
    // Weibo user id.
    AVThirdPartyUserAuth auth = new AVThirdPartyUserAuth(db.getToken(), String.valueOf(db.getExpiresTime()), "weibo", db.getUserId());
    // The same auth object goes to the callback, so the token and user id are still available when
    // login completes.
    AVUser.loginWithAuthData(auth, new WeiboAuthLoginCallback(this, auth));
  }

  // 授权错误回调
  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    Message msg = new Message();
    msg.what = 3;
    // The throwable is attached to the message, although the handler's toast does not read it.
    msg.obj = throwable;
    activity.handler.sendMessage(msg);
  }
}
