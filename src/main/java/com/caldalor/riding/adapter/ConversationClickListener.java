package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.ChatItem;

/**
 * Forwards a click on a conversation to the owning adapter's listener, reading the listener at click
 * time so a later change is honoured.
 */
class ConversationClickListener implements View.OnClickListener {

  /**
   * The adapter, not its listener, is held so a later listener change reaches old rows.
   */
  final ConversationAdapter owner;
  final ChatItem conversation;

  ConversationClickListener(ConversationAdapter owner, ChatItem conversation) {
    this.owner = owner;
    this.conversation = conversation;
  }

  @Override
  public void onClick(View v) {
    // A null listener makes the click a no-op.
    if (owner.listener != null) {
      owner.listener.onConversationClick(conversation);
    }
  }
}
