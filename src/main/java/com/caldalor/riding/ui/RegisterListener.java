/*
 * Click handler that opens the registration screen on the login activity.
 */
package com.caldalor.riding.ui;

import android.view.View;

class RegisterListener implements View.OnClickListener {
  final LoginActivity activity;

  RegisterListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showRegister();
  }
}
