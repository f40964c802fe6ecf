/*
 * Runnable that moves ChatActivity.queryStart forward by 20, for example from 0 to 20, then starts
 * a new ChatLoadTask.
 */
package com.caldalor.riding.ui;

/**
 * 加载更多信息
 */
class ChatLoadMoreRunnable implements Runnable {
  final ChatActivity activity;

  ChatLoadMoreRunnable(ChatActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.queryStart += 20;
    new ChatLoadTask(activity, activity, false, false).execute();
  }
}
