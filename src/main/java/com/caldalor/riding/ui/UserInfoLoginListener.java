/*
 * Login prompt listener that opens LoginActivity from UserInfoActivity when a login is required,
 * starting it directly rather than through BaseActivity.startLoginActivity.
 */
package com.caldalor.riding.ui;

import android.content.Intent;

import com.caldalor.riding.ui.fragment.LoginPromptListener;

/**
 * 未登录处理
 */
class UserInfoLoginListener implements LoginPromptListener {
  final UserInfoActivity activity;

  UserInfoLoginListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoginRequired() {
    activity.startActivity(new Intent(activity, LoginActivity.class));
  }
}
