/*
 * Shows one conversation and sends text into it. onCreate resolves the peer, wires the list, input
 * and send button, and starts the first load. While resumed, the activity sits in MsgReceiver's
 * static listener set, so handle() reloads on events for this peer. A pull runs a load-more, and
 * results come back through showMessages, which either replaces the list or prepends an older
 * page.
 */
package com.caldalor.riding.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.receiver.MsgReceiver;
import com.caldalor.riding.service.ChatHelper;
import com.caldalor.riding.service.MessageHandler;
import com.caldalor.riding.service.MessageSender;
import com.caldalor.riding.service.UserCache;
import com.caldalor.riding.util.AppUtils;
import com.caldalor.riding.view.PullRefreshLayout;

import java.util.List;

/**
 * 聊天页面: the chat with the rider whose id is the "chatUserId" extra. The newest page of
 * messages is shown first; each pull loads the next older page. While shown, the page reloads on
 * each message event of this conversation.
 */
public class ChatActivity extends BaseActivity implements MessageHandler, SwipeRefreshLayout.OnRefreshListener {

  RiderUser currentUser;
  RiderUser chatUser;
  // Messages skipped from the newest, and the page size
  int queryStart = 0;
  int queryLimit = 20;
  PullRefreshLayout refreshListView;
  View sendButton;
  EditText inputEdit;
  private ListView listView;
  private ChatAdapter adapter;

  public static Intent newIntent(Context context, String peerId) {
    Intent intent = new Intent(context, ChatActivity.class);
    intent.putExtra("chatUserId", peerId);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_detail);
    setupToolbar();
    String chatUserId = getIntent().getStringExtra("chatUserId");
    currentUser = AVUser.getCurrentUser(RiderUser.class);
    // A cached user supplies a nickname for the title; otherwise only a reference by id is made
    // and the title is left as it is.
    chatUser = UserCache.getUser(chatUserId);
    if (chatUser != null) {
      setTitle(chatUser.getNickname());
    } else {
      try {
        chatUser = AVObject.createWithoutData(RiderUser.class, chatUserId);
      } catch (AVException e) {
        // Returning right after finish keeps the view fields below from being set up for a screen
        // that is closing.
        finish();
        return;
      }
    }
    refreshListView = (PullRefreshLayout) findViewById(R.id.chat);
    refreshListView.setOnRefreshListener(this);
    listView = (ListView) findViewById(R.id.listview);
    adapter = new ChatAdapter(this, RiderUser.getCurrentUserId());
    listView.setAdapter(adapter);
    inputEdit = (EditText) findViewById(R.id.input);
    inputEdit.addTextChangedListener(new ChatTextWatcher(this));
    sendButton = findViewById(R.id.send);
    sendButton.setOnClickListener(new ChatSendClickListener(this));
    new ChatLoadTask(this, this, true, true).execute();
  }

  @Override protected void onResume() {
    super.onResume();
    // Registering here and removing in onPause means only a visible chat reloads on message
    // events, and the static set never holds a paused screen.
    MsgReceiver.listeners.add(this);
    ChatHelper.clearUnread(this);
  }

  @Override protected void onPause() {
    MsgReceiver.listeners.remove(this);
    super.onPause();
  }

  // 本会话有消息事件时从第一页重新加载
  @Override public boolean handle(String peerId) {
    // Events for other peers are declined by returning false.
    if (!peerId.equals(chatUser.getObjectId())) {
      return false;
    }
    queryStart = 0;
    new ChatLoadTask(this, this, false, true).execute();
    return true;
  }

  @Override public void onRefresh() {
    // Posting runs the load on the UI thread after the current pull callback returns.
    refreshListView.post(new ChatLoadMoreRunnable(this));
  }

  void showMessages(List<Feed> msgs, boolean reload) {
    // On reload the list is replaced; otherwise msgs is an older page, and an empty page means
    // nothing older is left, which gets a toast.
    if (reload) {
      adapter.messages.clear();
    } else if (msgs.isEmpty()) {
      AppUtils.showToast(this, R.string.loadMessagesFinish);
    }
    // Inserting at index 0 keeps the adapter oldest first: 20 older messages added before 20 shown
    // ones give 40 rows, with the new ones at positions 0 to 19.
    adapter.messages.addAll(0, msgs);
    adapter.notifyDataSetChanged();
    if (reload) {
      // After a reload, the last and newest row is scrolled into view.
      listView.setSelection(adapter.getCount() - 1);
    }
  }

  void showProgress(boolean show) {
    if (show) {
      showProgressDialog(R.string.sending);
    } else {
      dismissProgress();
    }
  }

  void sendMessage() {
    // The dialog goes up before sending, and the populator captures the input text as it is at
    // this moment.
    showProgress(true);
    new MessageSender(chatUser.getObjectId()).createAndSend(
        new ChatTextPopulator(this, inputEdit.getText().toString()), new ClearInputCallback(this));
  }
}
