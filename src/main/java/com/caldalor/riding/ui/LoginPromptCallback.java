/*
 * Bridges the login prompt dialog to a record activity by opening the login screen when a login is
 * required.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.ui.fragment.LoginPromptListener;

// 打开登录页面
class LoginPromptCallback implements LoginPromptListener {
  final BaseRecordActivity activity;

  LoginPromptCallback(BaseRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoginRequired() {
    activity.openLogin();
  }
}
