/*
 * Hands a click on the QQ button to LoginActivity.loginWithQq.
 */
package com.caldalor.riding.ui;

import android.view.View;

class QqLoginClickListener implements View.OnClickListener {
  final LoginActivity activity;

  QqLoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loginWithQq();
  }
}
