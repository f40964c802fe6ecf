/*
 * Click listener that forwards each click to UserInfoActivity.onEditSaveClick without inspecting
 * the clicked view.
 */
package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第二个按钮事件监听器
 */
class UserInfoEditSaveClickListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoEditSaveClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onEditSaveClick();
  }
}
