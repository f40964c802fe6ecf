/*
 * Click listener that asks ChatActivity to send its message whenever the send button is clicked.
 */
package com.caldalor.riding.ui;

import android.view.View;

/**
 * 发送按钮事件
 */
class ChatSendClickListener implements View.OnClickListener {
  final ChatActivity activity;

  ChatSendClickListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.sendMessage();
  }
}
