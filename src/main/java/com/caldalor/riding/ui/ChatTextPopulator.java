/*
 * Hands the text captured at construction to the message builder as a plain text message when
 * MessageSender asks for content.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.bean.MessageBuilder;
import com.caldalor.riding.service.MessagePopulator;

/**
 * 发送消息
 */
class ChatTextPopulator implements MessagePopulator {
  final ChatActivity activity;
  final String text;

  ChatTextPopulator(ChatActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override public void populate(MessageBuilder message) {
    message.buildTextMessage(text);
  }
}
