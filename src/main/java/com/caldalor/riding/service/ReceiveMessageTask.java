/*
 * Finishes handling an incoming chat message. doWork downloads a missing audio file and makes sure
 * the sender is in UserCache; when it succeeds, onComplete stores the message and offers the
 * sender id to the listeners. If none returns true and a user is logged in, a system notification
 * is shown. A failure in doWork leaves the message unstored and shows a toast instead.
 */
package com.caldalor.riding.service;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageType;
import com.caldalor.riding.db.MessageStore;
import com.caldalor.riding.util.AppUtils;
import com.caldalor.riding.util.BaseProgressTask;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

final class ReceiveMessageTask extends BaseProgressTask {
  final Feed message;
  final Context notifyContext;
  final Set listeners;

  ReceiveMessageTask(Context context, boolean showProgress, Feed message, Context notifyContext, Set listeners) {
    super(context, showProgress);
    this.message = message;
    this.notifyContext = notifyContext;
    this.listeners = listeners;
  }

  @Override
  protected void doWork() throws AVException, IOException {
    // Only audio messages need a local file; the message content is the download source and
    // getAudioPath the destination.
    if (this.message.getType() == MessageType.Audio) {
      File file = new File(this.message.getAudioPath());
      AppUtils.downloadIfMissing(this.message.getContent(), file);
    }

    UserFetcher.ensureCached(this.message.getFromPeerId());
  }

  @Override
  protected void onComplete(Exception e) {
    if (e == null) {
      MessageStore.insertMessage(this.message);
      boolean handled = false;
      String conversationId = ChatHelper.checkId(this.message.getFromPeerId());
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
        MessageHandler listener = (MessageHandler)iterator.next();
        if(listener.handle(conversationId)) {
          handled = true;
          break;
        }
      }

      if(!handled && AVUser.getCurrentUser() != null) {
        ChatHelper.showNotification(this.notifyContext, this.message);
      }
    } else  {
      AppUtils.showToast(notifyContext, R.string.failedToGetData);
    }

  }
}
