package com.caldalor.riding.ui;

import com.caldalor.riding.bean.ChatMessage;
import com.caldalor.riding.service.MessageBuilder;

/**
 * 发送消息
 */
class ChatMessageCallback implements MessageBuilder {
  final ChatActivity activity;
  final String userId;

  ChatMessageCallback(ChatActivity activity, String userId) {
    this.activity = activity;
    this.userId = userId;
  }

  @Override public void populate(ChatMessage message) {
    message.buildTextMessage(userId);
  }
}
