// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * A real-time message between sessions (part of the AVOS Cloud stand-in, see AVOSCloud): a text
 * body for the peers it is sent to. The server stamps the sender and the time; it travels to the
 * app's AVMessageReceiver as intent extras.
 */
public class AVMessage {

    private String message;
    private List<String> toPeerIds = new ArrayList<String>();
    String fromPeerId;
    long timestamp;
    boolean requestReceipt;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getToPeerIds() {
        return toPeerIds;
    }

    public void setToPeerIds(List<String> toPeerIds) {
        this.toPeerIds = new ArrayList<String>(toPeerIds);
    }

    public String getFromPeerId() {
        return fromPeerId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Asks the server to tell the sender once the message has reached its peer. */
    public void setRequestReceipt(boolean requestReceipt) {
        this.requestReceipt = requestReceipt;
    }

    void writeTo(Intent intent) {
        intent.putExtra("message", message);
        intent.putStringArrayListExtra("toPeerIds", new ArrayList<String>(toPeerIds));
        intent.putExtra("fromPeerId", fromPeerId);
        intent.putExtra("timestamp", timestamp);
        intent.putExtra("requestReceipt", requestReceipt);
    }

    static AVMessage readFrom(Intent intent) {
        AVMessage message = new AVMessage();
        message.message = intent.getStringExtra("message");
        message.toPeerIds = intent.getStringArrayListExtra("toPeerIds");
        message.fromPeerId = intent.getStringExtra("fromPeerId");
        message.timestamp = intent.getLongExtra("timestamp", 0);
        message.requestReceipt = intent.getBooleanExtra("requestReceipt", false);
        return message;
    }
}
