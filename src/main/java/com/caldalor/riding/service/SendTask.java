/*
 * Uploads a feed's media, then either sends it or marks it failed. On success a non-null upload
 * result replaces the stored content before the feed goes to the session and onReceived fires. On
 * failure the stored status becomes SendFailed and the exception goes to onFailure, with nothing
 * sent.
 */
package com.caldalor.riding.service;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageCallback;
import com.caldalor.riding.bean.SendStatus;
import com.caldalor.riding.db.MessageStore;
import com.caldalor.riding.util.BaseProgressTask;

import java.io.IOException;

class SendTask extends BaseProgressTask {
    final MessageCallback callback;
    final Feed feed;
    String result;
    final MessageSender sender;

    SendTask(MessageSender sender, Context context, boolean showProcess, Feed fm, MessageCallback callback) {
        super(context, showProcess);
        this.sender = sender;
        this.feed = fm;
        this.callback = callback;
    }


    @Override
    protected void doWork() throws AVException, IOException {
        result = com.caldalor.riding.bean.MessageBuilder.uploadMedia(feed);
    }

    @Override
    protected void onComplete(Exception e) {
        if (e != null) {
            e.printStackTrace();
            MessageStore.updateStatus(feed.getObjectId(), SendStatus.SendFailed);
            callback.onFailure(e);
        } else {
            // A null upload result leaves the stored content unchanged.
            if (result != null)
                MessageStore.updateContent(feed.getObjectId(), result);
            sender.sendMessage(feed);
            callback.onReceived(feed);
        }
    }
}
