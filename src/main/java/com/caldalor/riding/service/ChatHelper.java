/*
 * Bridges chat session events to the local message store and the app's listeners. Incoming
 * messages are tagged received and unread, keyed by a conversation id signed from both peer ids,
 * and passed to ReceiveMessageTask. Sent, failed and delivered events update the stored send
 * status, then offer the recipient id to each MessageHandler until one returns true. Sessions are
 * looked up by the current user's id, so getSession, setWatched and openSession need a logged-in
 * user. loadConversations builds the conversation list from the latest stored message of each
 * conversation.
 */
package com.caldalor.riding.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMessage;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.Session;
import com.avos.avoscloud.SessionManager;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.bean.ChatItem;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.ReadStatus;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.bean.SendStatus;
import com.caldalor.riding.db.DatabaseHelper;
import com.caldalor.riding.db.MessageStore;
import com.caldalor.riding.receiver.MsgReceiver;
import com.caldalor.riding.ui.ChatActivity;
import com.caldalor.riding.util.AppUtils;
import com.caldalor.riding.util.SignUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ChatHelper {

  /**
   * getUserId dereferences the current user, so calling this with nobody logged in throws.
   */
  public static String getCurrentUserId() {
    return getUserId(AVUser.getCurrentUser());
  }
  
  public static <T extends AVUser> String getUserId(T user) {
    return user.getObjectId();
  }

  /**
   * Only the system notification is dismissed; no stored read status changes here.
   */
  public static void clearUnread(Context context) {
      AppUtils.cancelNotification(context, 2);
  }

  /**
   * Stores an incoming message as received and unread, then hands it to the listeners.
   */
  public static void onMessageReceived(Context context, AVMessage message,
      Set<MessageHandler> listeners) {
    Feed fm = Feed.fromAVMessage(message);
    String currentId = getCurrentUserId();
    // An incoming message is addressed to the current user, whatever recipient the SDK object
    // carried.
    fm.setToPeerId(currentId);
    // The conversation id is derived from both peer ids through SignUtil.sign, with the current
    // user's id passed first.
    String conversationId = SignUtil.sign(currentId, fm.getFromPeerId());

    fm.setSendStatus(SendStatus.SendReceived);
    fm.setReadStatus(ReadStatus.Unread);
    fm.setConvid(conversationId);
    // The message goes through ReceiveMessageTask, which stores it and notifies listeners only after
    // the sender is cached.
    receiveMessageAsync(context, fm, listeners);
  }
  
  /**
   * Time in milliseconds of the last posted chat notification, shared by all calls; starting at 0
   * lets the first message through.
   */
  static long lastNotifyTime = 0;
  
  public static void showNotification(Context context, Feed msg) {
    // A message arriving within 1000 ms of the previous notification gets none, e.g. messages at
    // t=5000 and t=5600 give one notification; the caller has already stored the message.
    if (System.currentTimeMillis() - lastNotifyTime < 1000) {
      return;
    }
    lastNotifyTime = System.currentTimeMillis();
    int appIconResourceID = context.getApplicationInfo().icon;
    Intent intent = ChatActivity.newIntent(context, msg.getFromPeerId());
    PendingIntent pendingIntent =
        PendingIntent
            .getActivity(context, new Random().nextInt(), intent, 0);
    Notification.Builder builder = new Notification.Builder(context);
    CharSequence message = msg.getNotificationContent();
    String title = msg.getNotificationTitle();
    builder.setContentIntent(pendingIntent).setSmallIcon(appIconResourceID)
        .setWhen(System.currentTimeMillis()).setTicker(title + "\n" + message)
        .setContentTitle(title).setContentText(message).setAutoCancel(true);
    NotificationManager notificationManager =
        (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = builder.getNotification();
    // 默认响铃、震动
    notification.defaults |= Notification.DEFAULT_SOUND;
    notification.defaults |= Notification.DEFAULT_VIBRATE;
    // Id 2 matches clearUnread, which cancels this notification; the ride notification has id 1.
    notificationManager.notify(2, notification);
  }

  /**
   * Runs the task without a progress display and uses the same context for the task and for the
   * notification.
   */
  public static void receiveMessageAsync(final Context context, final Feed fm,
      Set<MessageHandler> listeners) {
    new ReceiveMessageTask(context, false, fm, context, listeners).execute();
  }

  /**
   * Marks the stored message SendSucceed with the server timestamp, then offers the recipient id
   * to the listeners; iteration stops at the first handler returning true, so later handlers never
   * see the event.
   */
  public static void onMessageSent(AVMessage message, Set<MessageHandler> listeners) {
    Feed fm = Feed.fromAVMessage(message);
    MessageStore.updateStatus(fm.getObjectId(), SendStatus.SendSucceed, fm.getTimestamp());
    String conversationId = checkId(fm.getToPeerId());
    for (MessageHandler listener : listeners) {
      if (listener.handle(conversationId)) {
        break;
      }
    }
  }

  /**
   * A null user is ignored; otherwise the single user is watched or unwatched through setWatched.
   */
  public static <T extends AVUser> void watchUser(T user, boolean watch) {
    if (user != null) {
      List<T> watchedUserList = new ArrayList<T>();
      watchedUserList.add(user);
      setWatched(watchedUserList, watch);
    }
  }
  
  /**
   * Both peer ids of every message go into a set, so each user is requested once; for any number
   * of messages between A and B only A and B are looked up, and UserCache fetches just the
   * uncached ones.
   */
  public static void prefetchUsers(List<Feed> messageList) throws AVException {
    Set<String> idSet = new HashSet<String>();
    for (Feed fm : messageList) {
      idSet.add(fm.getToPeerId());
      idSet.add(fm.getFromPeerId());
    }
    UserCache.loadUsers(new ArrayList<String>(idSet));
  }

  /**
   * Converts the users to ids and calls watchPeers or unwatchPeers on the current user's session.
   */
  public static <T extends AVUser> void setWatched(List<T> userList, boolean watch) {
    List<String> idList = new ArrayList<String>();
    for (T user : userList) {
      idList.add(getUserId(user));
    }
    Session session =
        SessionManager.getInstance(getUserId(AVUser.getCurrentUser()));
    if (watch) {
      session.watchPeers(idList);
    } else {
      session.unwatchPeers(idList);
    }
  }

  public static Session getSession() {
    return SessionManager.getInstance(getUserId(AVUser
        .getCurrentUser()));
  }


  /**
   * Returns the id unchanged; the null check runs only when Java assertions are enabled.
   */
  static String checkId(String conversationId) {
    assert (conversationId != null);
    return conversationId;
  }

  public static void onMessageFailed(AVMessage message, Set<MessageHandler> listeners) {
    Feed fm = Feed.fromAVMessage(message);
    MessageStore.updateStatus(fm.getObjectId(), SendStatus.SendFailed);
    String conversationId = checkId(fm.getToPeerId());
    for (MessageHandler listener : listeners) {
      if (listener.handle(conversationId)) {
        break;
      }
    }
  }

  /**
   * Opens the current user's session with an empty peer list; the null check covers the session,
   * but getSession itself needs a current user.
   */
  public static void openSession() {
    Session session = getSession();
    if (session != null) {
      session.open(new LinkedList<String>());
    }
  }

  /**
   * 收到该消息时，将刚发出去的消息标记为已送达
   */
  public static void onMessageDelivered(AVMessage message, Set<MessageHandler> listeners) {
    // Unlike the sent and failed handlers, the recipient id goes to the listeners without checkId.
    Feed fm = Feed.fromAVMessage(message);
    MessageStore.updateStatus(fm.getObjectId(), SendStatus.SendReceived);
    String conversationId = fm.getToPeerId();
    for (MessageHandler listener : listeners) {
      if (listener.handle(conversationId)) {
        break;
      }
    }
  }

  /**
   * Builds one ChatItem per conversation from its latest stored message. prefetchUsers runs first
   * so getUser finds the other peer in the cache; an AVException from it propagates before the
   * database is opened. Unread counts all use one readable handle on chat.db3, version 4, closed
   * after the loop.
   */
  public static List<ChatItem> loadConversations() throws AVException {
    List<Feed> latestMsgList =
        MessageStore.getLatestMessages(RiderUser.getCurrentUserId());
    prefetchUsers(latestMsgList);
    List<ChatItem> pairList =
        new ArrayList<ChatItem>();
    DatabaseHelper helper = new DatabaseHelper(RidingApplication.appContext, "chat.db3", 4);
    SQLiteDatabase db = helper.getReadableDatabase();

    for (Feed msg : latestMsgList) {
      final ChatItem pair = new ChatItem();
      pair.setUser(
              UserCache.getUser(msg.getOtherId()));
      int unreadCount = MessageStore.getUnreadCount(db, msg.getConvid());
      pair.setMessage(msg);
      pair.setUnreadCount(unreadCount);
      pairList.add(pair);
    }
    db.close();
    return pairList;
  }

  public static boolean isReceiverActive() {
    return MsgReceiver.isActive();
  }
}
