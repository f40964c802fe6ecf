/*
 * Reads the email and password fields on tap and calls login only when both are non-empty.
 */
package com.caldalor.riding.ui;

import android.text.TextUtils;
import android.view.View;

import com.caldalor.riding.util.AppUtils;

// 登录合法性校验
class LoginClickListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String email = activity.emailEdit.getText().toString();
    String password = activity.passwordEdit.getText().toString();
    // Email is checked before password, so with both empty only the email prompt appears;
    // whitespace-only input counts as non-empty.
    if (TextUtils.isEmpty(email)) {
      AppUtils.showToast(activity, "请输入邮箱");
    } else if (TextUtils.isEmpty(password)) {
      AppUtils.showToast(activity, "请输入密码");
    } else {
      activity.login(email, password);
    }
  }
}
