package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第二个按钮事件监听器
 */
class UserInfoSecondClickListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoSecondClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onSecondClick();
  }
}
