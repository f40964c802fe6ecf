/*
 * Enables ChatActivity's send button only while the input holds at least one character; whitespace
 * counts, and clearing the text disables it again.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.util.SimpleTextWatcher;

/**
 * 文字输入监听
 */
class ChatTextWatcher extends SimpleTextWatcher {
  final ChatActivity activity;

  ChatTextWatcher(ChatActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s.length() > 0) {
      activity.sendButton.setEnabled(true);
    } else {
      activity.sendButton.setEnabled(false);
    }
    super.onTextChanged(s, start, before, count);
  }
}
