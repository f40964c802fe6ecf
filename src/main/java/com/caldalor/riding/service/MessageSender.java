/*
 * Sends chat messages to the one peer fixed at construction. createAndSend lets a populator fill a
 * builder for that peer, stores the result, and hands it to SendTask, which uploads media before
 * sendMessage gives it to the current user's session.
 */
package com.caldalor.riding.service;

import com.avos.avoscloud.AVMessage;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageCallback;
import com.caldalor.riding.db.MessageStore;

/**
 * Sends feeds to peerId, uploading media in the background first.
 */
public class MessageSender {

    String peerId;

    public MessageSender(String peerId) {
        this.peerId = peerId;
    }

    public Feed sendMessage(Feed fm) {
        AVMessage msg = fm.toAVMessage();
        ChatHelper.getSession().sendMessage(msg);
        return fm;
    }

    public void sendAsync(Feed fm, MessageCallback callback) {
        new SendTask(this, RidingApplication.appContext,false,fm,callback).execute();
    }

    public void createAndSend(MessagePopulator populator, MessageCallback callback) {
        com.caldalor.riding.bean.MessageBuilder fmb = new com.caldalor.riding.bean.MessageBuilder();
        fmb.buildPeerMessage(peerId);
        populator.populate(fmb);
        Feed fm = fmb.createMessage();
        // The callback's onSuccess fires after the local insert but before any upload or network
        // send.
        MessageStore.insertMessage(fm);
        callback.onSuccess(fm);
        sendAsync(fm, callback);
    }

}
