/*
 * Sign-up result handler for RegisterActivity: it always hides the progress dialog first, then on
 * success hands the username and password back to the caller as RESULT_OK extras and closes the
 * screen; on failure it only toasts the error message.
 */
package com.caldalor.riding.ui;

import android.app.Activity;
import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SignUpCallback;
import com.caldalor.riding.util.AppUtils;

/**
 * 注册回调
 */
class RegisterSignUpCallback extends SignUpCallback {
  final RegisterActivity activity;
  final String username;
  final String password;

  RegisterSignUpCallback(RegisterActivity activity, String username, String password) {
    this.activity = activity;
    this.username = username;
    this.password = password;
  }

  @Override public void done(AVException e) {
    activity.dismissProgress();
    if (e == null) {
      AppUtils.showToast(activity, "注册成功");
      Intent intent = new Intent();
      intent.putExtra("username", username);
      intent.putExtra("password", password);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    } else {
      AppUtils.showToast(activity, e.getMessage());
    }
  }
}
