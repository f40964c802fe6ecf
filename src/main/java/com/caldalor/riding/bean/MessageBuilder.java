/*
 * Assembles a Feed message step by step: a build method sets the content or the addressing, then
 * createMessage stamps the send status, time, sender and an id. The builder holds one Feed, so
 * every createMessage call returns that same object.
 */
package com.caldalor.riding.bean;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.caldalor.riding.service.ChatHelper;
import com.caldalor.riding.util.AppUtils;
import com.caldalor.riding.util.PathUtil;
import com.caldalor.riding.util.SignUtil;

import java.io.IOException;

public class MessageBuilder {
    private Feed message;

    public MessageBuilder() {
        message = new Feed();
    }

    /**
     * Runs a blocking upload: the message's objectId serves both as the AVFile name and as the key
     * to its local path. After the save, the message content becomes the file URL, which is also
     * returned; other types return null and stay unchanged.
     */
    public static String uploadMedia(Feed message) throws AVException, IOException {
        //音频或图片由AVFile支持
        if (message.getType() != MessageType.Audio
                && message.getType() != MessageType.Image) {
            return null;
        } else {
            String objectId = message.getObjectId();
            if (objectId == null) {
                throw new NullPointerException("objectId mustn't be null");
            }
            AVFile file = AVFile.withAbsoluteLocalPath(objectId,
                    PathUtil.getFilePath(objectId));
            file.save();

            String url = file.getUrl();
            message.setContent(url);
            return url;
        }
    }

    public Feed createMessage() {
        message.setSendStatus(SendStatus.SendStart);
        message.setTimestamp(System.currentTimeMillis());
        message.setFromPeerId(ChatHelper.getCurrentUserId());
        // Keeps an id that was set earlier, so an id chosen before building survives; otherwise a
        // random token fills it.
        if (message.getObjectId() == null) {
            message.setObjectId(AppUtils.randomToken());
        }
        return message;
    }

    /**
     * Addresses the message to the peer whose id is given, asks for a receipt, sets the
     * conversation id signed from the current user id and the peer's, and marks it read; the type
     * is not set here.
     */
    public void buildPeerMessage(String peerId) {
        message.setToPeerId(peerId);
        message.setRequestReceipt(true);
        message.setConvid(SignUtil.sign(
                ChatHelper.getCurrentUserId(), peerId));
        message.setReadStatus(ReadStatus.HaveRead);
    }

    public void buildTextMessage(String text) {
        message.setType(MessageType.Text);
        message.setContent(text);
    }
}
