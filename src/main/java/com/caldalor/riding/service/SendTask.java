package com.caldalor.riding.service;

import android.content.Context;

import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageCallback;
import com.caldalor.riding.bean.SendStatus;
import com.caldalor.riding.db.MessageStore;
import com.caldalor.riding.util.BaseProgressTask;

/**
 * Uploads media, then sends; on failure the stored message is marked SendFailed.
 */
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
    protected void doWork() {
        result = com.caldalor.riding.bean.MessageBuilder.uploadMedia(feed);
    }

    @Override
    protected void onError(Exception e) {
        if (e != null) {
            e.printStackTrace();
            MessageStore.updateStatus(feed.getMsgId(), SendStatus.SendFailed);
            callback.onFailure(e);
        } else {
            // A non-null upload result replaces the stored content.
            if (result != null)
                MessageStore.updateContent(feed.getMsgId(), result);
            sender.sendMessage(feed);
            callback.onReceived(feed);
        }
    }
}
