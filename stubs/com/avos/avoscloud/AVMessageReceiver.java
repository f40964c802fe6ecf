// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's listener for its sessions (part of the AVOS Cloud stand-in, see AVOSCloud). The app
 * registers a subclass in its manifest for the action ACTION; MessageHub broadcasts each session
 * event to it, so it is told on the main thread.
 */
public abstract class AVMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.avos.avoscloud.session.action";

    static final String OPEN = "open";
    static final String MESSAGE = "message";
    static final String SENT = "sent";
    static final String DELIVERED = "delivered";
    static final String FAILURE = "failure";

    @Override
    public void onReceive(Context context, Intent intent) {
        Session session = SessionManager.getInstance(intent.getStringExtra("selfPeerId"));
        String event = intent.getStringExtra("event");
        if (OPEN.equals(event)) {
            onSessionOpen(context, session);
            return;
        }
        AVMessage message = AVMessage.readFrom(intent);
        if (MESSAGE.equals(event)) {
            onMessage(context, session, message);
        } else if (SENT.equals(event)) {
            onMessageSent(context, session, message);
        } else if (DELIVERED.equals(event)) {
            onMessageDelivered(context, session, message);
        } else if (FAILURE.equals(event)) {
            onMessageFailure(context, session, message);
        }
    }

    public abstract void onSessionOpen(Context context, Session session);

    /** A message from another peer has arrived. */
    public abstract void onMessage(Context context, Session session, AVMessage message);

    /** The server has taken the message and stamped its time. */
    public abstract void onMessageSent(Context context, Session session, AVMessage message);

    /** The message has reached its peer (only when a receipt was requested). */
    public abstract void onMessageDelivered(Context context, Session session, AVMessage message);

    public abstract void onMessageFailure(Context context, Session session, AVMessage message);
}
