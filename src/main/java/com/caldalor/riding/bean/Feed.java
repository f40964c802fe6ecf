package com.caldalor.riding.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVMessage;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.service.UserCache;
import com.caldalor.riding.util.PathUtil;

import java.util.Collections;

/**
 * A chat message: its id (objectId), the two peers, the conversation id, the content (the text,
 * or a media URL), type, send and read status and time. Over the session it travels as an
 * AVMessage whose body carries the id, content and type.
 */
public class Feed {
    private String objectId;
    private String fromPeerId;
    private String toPeerId;
    private String convid;
    private String content;
    private MessageType type;
    private SendStatus sendStatus;
    private ReadStatus readStatus;
    private long timestamp;
    private boolean requestReceipt;

    /**
     * The body must be JSON carrying objectId, content and type. A missing type reads as code 0.
     * convid and the send and read status stay unset.
     */
    public static Feed fromAVMessage(AVMessage message) {
        JSONObject body = JSON.parseObject(message.getMessage());
        Feed feed = new Feed();
        feed.objectId = body.getString("objectId");
        feed.content = body.getString("content");
        feed.type = MessageType.fromCode(body.getIntValue("type"));
        feed.fromPeerId = message.getFromPeerId();
        // Only the first recipient is kept; an empty list leaves toPeerId null.
        if (!message.getToPeerIds().isEmpty()) {
            feed.toPeerId = message.getToPeerIds().get(0);
        }
        feed.timestamp = message.getTimestamp();
        return feed;
    }

    /**
     * The body carries the same three keys fromAVMessage reads. type must be set, and the message
     * goes to toPeerId alone.
     */
    public AVMessage toAVMessage() {
        JSONObject body = new JSONObject();
        body.put("objectId", objectId);
        body.put("content", content);
        body.put("type", type.getCode());
        AVMessage message = new AVMessage();
        message.setMessage(body.toJSONString());
        message.setToPeerIds(Collections.singletonList(toPeerId));
        message.setRequestReceipt(requestReceipt);
        return message;
    }

    /** The peer on the other side of the conversation from the current user. */
    public String getOtherId() {
        // fromPeerId must be set. A message sent by the current user yields its recipient.
        return fromPeerId.equals(RiderUser.getCurrentUserId()) ? toPeerId : fromPeerId;
    }

    /** Where received audio is kept: the chat media file named by the message id. */
    public String getAudioPath() {
        return PathUtil.getFilePath(objectId);
    }

    public String getNotificationTitle() {
        // Null when the sender is not in UserCache.
        RiderUser user = UserCache.getUser(fromPeerId);
        return user != null ? user.getNickname() : null;
    }

    /** The text of a text message; a word for the other types, whose content is a URL. */
    public CharSequence getNotificationContent() {
        // type must be set, since switching on a null enum throws.
        switch (type) {
            case Image:
                return RidingApplication.appContext.getString(R.string.image);
            case Audio:
                return RidingApplication.appContext.getString(R.string.audio);
            case Location:
                return RidingApplication.appContext.getString(R.string.position);
            default:
                return content;
        }
    }

    /** Chat messages are never pinned. */
    public boolean isPinned() {
        return false;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getFromPeerId() {
        return fromPeerId;
    }

    public void setFromPeerId(String fromPeerId) {
        this.fromPeerId = fromPeerId;
    }

    public String getToPeerId() {
        return toPeerId;
    }

    public void setToPeerId(String toPeerId) {
        this.toPeerId = toPeerId;
    }

    public String getConvid() {
        return convid;
    }

    public void setConvid(String convid) {
        this.convid = convid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public SendStatus getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(SendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    public ReadStatus getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(ReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRequestReceipt(boolean requestReceipt) {
        this.requestReceipt = requestReceipt;
    }
}
