/*
 * Forwards a click on its view to the owning AboutActivity's checkUpdate.
 */
package com.caldalor.riding.ui;

import android.view.View;

/**
 * 检查更新点击事件
 */
class CheckUpdateClickListener implements View.OnClickListener {
  final AboutActivity activity;

  CheckUpdateClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.checkUpdate();
  }
}
