/*
 * Passes a click on its view to loginWithWeibo of the LoginActivity it was built with.
 */
package com.caldalor.riding.ui;

import android.view.View;

class WeiboLoginClickListener implements View.OnClickListener {
  final LoginActivity activity;

  WeiboLoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loginWithWeibo();
  }
}
