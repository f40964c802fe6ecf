/*
 * Validates the registration form in the order email, nickname, password; the first failing check
 * shows a toast and stops, and only a form passing all three reaches RegisterActivity.register.
 */
package com.caldalor.riding.ui;

import android.text.TextUtils;
import android.view.View;

import com.caldalor.riding.util.EmailUtil;
import com.caldalor.riding.util.AppUtils;

/**
 * 提交注册按钮监听器, 注册用户
 */
class RegisterSubmitListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterSubmitListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    String email = activity.emailInput.getText().toString();
    String nickname = activity.nicknameInput.getText().toString();
    String password = activity.passwordInput.getText().toString();

    if (!EmailUtil.isValidEmail(email)) {
      AppUtils.showToast(activity, "请输入合法的邮箱地址");
      return;
    }
    // TextUtils.isEmpty rejects only null or zero length, so a nickname or password made of spaces
    // passes.
    if (TextUtils.isEmpty(nickname)) {
      AppUtils.showToast(activity, "请输入昵称");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      AppUtils.showToast(activity, "请输入密码");
      return;
    }
    activity.register(email, nickname, password);
  }
}
