package com.caldalor.riding.ui;

import com.caldalor.riding.bean.MessageBuilder;
import com.caldalor.riding.service.MessagePopulator;

/**
 * 发送消息
 */
class ChatTextPopulator implements MessagePopulator {
  final ChatActivity activity;
  final String userId;

  ChatTextPopulator(ChatActivity activity, String userId) {
    this.activity = activity;
    this.userId = userId;
  }

  @Override public void populate(MessageBuilder message) {
    message.buildTextMessage(userId);
  }
}
