/*
 * Backs the chat ListView with the list that ChatActivity fills. It picks one of two row layouts
 * by sender, and for the user's own rows it adds a status text looked up by send-status code.
 */
package com.caldalor.riding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldalor.riding.R;
import com.caldalor.riding.bean.Feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a chat, oldest first: the other rider's messages, and mine with their send status.
 */
class ChatAdapter extends BaseAdapter {
  // By SendStatus code: SendStart, SendSucceed, SendReceived, SendFailed, HaveRead.
  private static final int[] STATUS_TEXTS =
      {R.string.sending, R.string.sent, R.string.received, R.string.failed, R.string.haveRead};

  /**
   * Filled and reordered directly by ChatActivity.showMessages, which calls notifyDataSetChanged
   * after each change.
   */
  final List<Feed> messages = new ArrayList<Feed>();
  private final LayoutInflater inflater;
  private final String selfId;

  ChatAdapter(Context context, String selfId) {
    this.inflater = LayoutInflater.from(context);
    this.selfId = selfId;
  }

  @Override public int getCount() {
    return messages.size();
  }

  @Override public Object getItem(int position) {
    return messages.get(position);
  }

  @Override public long getItemId(int position) {
    // Ids are just positions, so they shift when older messages are prepended.
    return position;
  }

  /**
   * Two types let the ListView recycle a row only into another row of the same sender, so a layout
   * inflated for one side is never reused for the other.
   */
  @Override public int getViewTypeCount() {
    return 2;
  }

  // 1 for my own messages, 0 for the other rider's.
  @Override public int getItemViewType(int position) {
    return messages.get(position).getFromPeerId().equals(selfId) ? 1 : 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    Feed msg = messages.get(position);
    boolean mine = getItemViewType(position) == 1;
    if (convertView == null) {
      convertView = inflater.inflate(mine ? R.layout.activity_message_detail_item_me
          : R.layout.activity_message_detail_item_friend, parent, false);
    }
    ((TextView) convertView.findViewById(R.id.message)).setText(msg.getNotificationContent());
    if (mine) {
      ((TextView) convertView.findViewById(R.id.status))
          .setText(STATUS_TEXTS[msg.getSendStatus().getCode()]);
    }
    return convertView;
  }
}
