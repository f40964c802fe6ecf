/*
 * Handles the server's reply to an email login by hiding the loading indicator, then either
 * finishing the login or showing an error toast.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.caldalor.riding.util.AppUtils;

// 邮箱登录服务器返回回掉
class EmailLoginCallback extends LogInCallback<AVUser> {
  final LoginActivity activity;

  EmailLoginCallback(LoginActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void done(AVUser avUser, AVException e) {
    // Hidden first so the indicator goes away on both success and failure.
    activity.hideLoading();
    if (avUser != null) {
      activity.onLoginSuccess();
    } else {
      AppUtils.showToast(activity, "登录失败,请检查邮箱和密码");
    }
  }
}
