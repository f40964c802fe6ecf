/*
 * Finishes a QQ login with the cloud backend. On success it hands the user and the QQ token, user
 * id and app key to the login activity; on failure it shows the error message.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.caldalor.riding.util.AppUtils;

class QqAuthLoginCallback extends LogInCallback<AVUser> {
  final QqLoginCallback callback;
  final String accessToken;
  final String userId;
  final String appKey;

  QqAuthLoginCallback(QqLoginCallback callback, String accessToken, String userId, String appKey) {
    super();
    this.callback = callback;
    this.accessToken = accessToken;
    this.userId = userId;
    this.appKey = appKey;
  }

  @Override
  public void done(AVUser avUser, AVException e) {
    if (e == null) {
      callback.activity.onQqLogin(avUser, accessToken, userId, appKey);
    } else {
      // Prefixing with an empty string turns a null message into the text null instead of
      // throwing.
      AppUtils.showToast(callback.activity, "" + e.getMessage());
    }
  }
}
