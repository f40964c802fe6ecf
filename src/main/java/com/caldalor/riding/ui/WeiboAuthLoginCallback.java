/*
 * Completes the backend login made with Weibo auth data, reaching the login activity through the
 * listener that started the login.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.AVUser.AVThirdPartyUserAuth;
import com.avos.avoscloud.LogInCallback;

class WeiboAuthLoginCallback extends LogInCallback<AVUser> {
  final WeiboActionListener callback;
  final AVThirdPartyUserAuth auth;

  WeiboAuthLoginCallback(WeiboActionListener callback, AVThirdPartyUserAuth auth) {
    super();
    this.callback = callback;
    this.auth = auth;
  }

  /**
   * On failure the error is printed and the failed-login toast is shown.
   */
  @Override
  public void done(AVUser avUser, AVException e) {
    if (e == null) {
      // The token and user id come from the auth object built when authorization succeeded.
      callback.activity.onWeiboLogin(avUser, auth.getAccessToken(), auth.getUserId());
    } else {
      e.printStackTrace();
      callback.activity.handler.sendEmptyMessage(3);
    }
  }
}
