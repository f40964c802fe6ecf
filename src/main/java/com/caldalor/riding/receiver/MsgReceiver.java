package com.caldalor.riding.receiver;

import android.content.Context;

import com.avos.avoscloud.AVMessage;
import com.avos.avoscloud.AVMessageReceiver;
import com.avos.avoscloud.Session;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.service.ChatHelper;
import com.caldalor.riding.service.MessageHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Hears the chat session's events and hands them to ChatHelper, with the open chat screens as
 * listeners. ChatHelper works for the current user, so a session left open by a user who has since
 * logged out is not listened to.
 */
public class MsgReceiver extends AVMessageReceiver {

  /**
   * The screens that can claim this user's messages. ChatActivity adds itself in onResume and
   * removes itself in onPause.
   */
  public static final Set<MessageHandler> listeners = new HashSet<MessageHandler>();
  private static boolean active;

  public static boolean isActive() {
    return active;
  }

  private static boolean isCurrent(Session session) {
    // Compares with equals, so a null current-user id matches no session and its events are
    // dropped.
    return session.getSelfPeerId().equals(RiderUser.getCurrentUserId());
  }

  @Override public void onSessionOpen(Context context, Session session) {
    if (isCurrent(session)) {
      // Set only when the current user's own session opens.
      active = true;
    }
  }

  @Override public void onMessage(Context context, Session session, AVMessage message) {
    if (isCurrent(session)) {
      ChatHelper.onMessageReceived(context, message, listeners);
    }
  }

  @Override public void onMessageSent(Context context, Session session, AVMessage message) {
    if (isCurrent(session)) {
      ChatHelper.onMessageSent(message, listeners);
    }
  }

  @Override public void onMessageDelivered(Context context, Session session, AVMessage message) {
    if (isCurrent(session)) {
      ChatHelper.onMessageDelivered(message, listeners);
    }
  }

  @Override public void onMessageFailure(Context context, Session session, AVMessage message) {
    if (isCurrent(session)) {
      ChatHelper.onMessageFailed(message, listeners);
    }
  }
}
