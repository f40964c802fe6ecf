/*
 * Forwards the text received in onTextSaved to UserInfoActivity.saveUserInfo unchanged.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.ui.fragment.OnTextSavedListener;

/**
 * 文本保存监听
 */
class UserInfoTextSavedListener implements OnTextSavedListener {
  final UserInfoActivity activity;

  UserInfoTextSavedListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextSaved(String text) {
    activity.saveUserInfo(text);
  }
}
