package com.caldalor.riding.adapter;

import com.caldalor.riding.bean.ChatItem;

/**
 * an interface which provides click actions
 */
public interface OnConversationClickListener {
  /**
   * on conversation click listener
   * @param conversation: the conversation
   */
  void onConversationClick(ChatItem conversation);
}
