/*
 * Click handler that forwards a tap to the login activity's forgot-password screen.
 */
package com.caldalor.riding.ui;

import android.view.View;

class ForgotPasswordListener implements View.OnClickListener {
  final LoginActivity activity;

  ForgotPasswordListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showForgotPassword();
  }
}
