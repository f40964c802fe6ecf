/*
 * Click listener that forwards each click to UserInfoActivity.onFollowClick without inspecting the
 * clicked view.
 */
package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第一个按钮事件监听器
 */
class UserInfoFollowClickListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoFollowClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onFollowClick();
  }
}
