/*
 * Login prompt listener that sends any BaseActivity to LoginActivity through startLoginActivity
 * when the dialog reports a login is required.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.ui.fragment.LoginPromptListener;

/**
 * 登录对话框处理
 */
class LoginDialogListener implements LoginPromptListener {
  final BaseActivity activity;

  LoginDialogListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoginRequired() {
    activity.startLoginActivity();
  }
}
