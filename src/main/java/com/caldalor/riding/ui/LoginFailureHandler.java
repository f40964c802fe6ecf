package com.caldalor.riding.ui;

import com.a.a.ab;
import com.a.a.v;

class LoginFailureHandler implements v {
  final LoginActivity activity;

  LoginFailureHandler(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Only the loading indicator is hidden; no message is shown to the user.
   */
  @Override
  public void a(ab abError) {
    activity.hideLoading();
  }
}
