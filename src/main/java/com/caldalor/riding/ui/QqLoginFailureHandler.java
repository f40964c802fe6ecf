package com.caldalor.riding.ui;

import com.a.a.ab;
import com.a.a.v;

class QqLoginFailureHandler implements v {
  final LoginActivity activity;

  QqLoginFailureHandler(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Only the loading indicator is hidden; no message is shown to the user.
   */
  @Override
  public void a(ab error) {
    activity.hideLoading();
  }
}
