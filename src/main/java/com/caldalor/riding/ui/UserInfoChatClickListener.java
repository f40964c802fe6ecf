/*
 * Opens ChatActivity for the user shown in UserInfoActivity, passing activity.userId as read at
 * click time under the extra key chatUserId.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.view.View;

/**
 * 聊天按钮点击事件
 */
class UserInfoChatClickListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoChatClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(activity, ChatActivity.class);
    intent.putExtra("chatUserId", activity.userId);
    activity.startActivity(intent);
  }
}
