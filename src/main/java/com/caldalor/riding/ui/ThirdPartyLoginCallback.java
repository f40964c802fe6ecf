/*
 * Completes a login with third-party auth data. On success it passes the user with the token and
 * user id to the login activity's Weibo login step.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.AVUser.AVThirdPartyUserAuth;
import com.avos.avoscloud.LogInCallback;

class ThirdPartyLoginCallback extends LogInCallback<AVUser> {
  final LoginActivity activity;
  final AVThirdPartyUserAuth auth;

  ThirdPartyLoginCallback(LoginActivity activity, AVThirdPartyUserAuth auth) {
    super();
    this.activity = activity;
    this.auth = auth;
  }

  /**
   * On failure the error is printed and the failed-login toast is shown.
   */
  @Override
  public void done(AVUser avUser, AVException e) {
    if (e == null) {
      // The token and user id come from the auth object given at construction, not from the
      // returned user.
      activity.onWeiboLogin(avUser, auth.getAccessToken(), auth.getUserId());
    } else {
      e.printStackTrace();
      activity.handler.sendEmptyMessage(3);
    }
  }
}
