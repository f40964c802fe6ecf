// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The real-time messaging side of the in-process server (part of the AVOS Cloud stand-in, see
 * AVOSCloud): the sessions by peer id, which of them are open, and the messages kept for peers
 * whose session is closed. Each event goes to the app's AVMessageReceiver as a broadcast.
 */
final class MessageHub {

    private static final Map<String, Session> sessions = new HashMap<String, Session>();
    private static final Set<String> open = new HashSet<String>();
    private static final Map<String, List<AVMessage>> waiting = new HashMap<String, List<AVMessage>>();

    private MessageHub() {
    }

    static synchronized void reset() {
        sessions.clear();
        open.clear();
        waiting.clear();
    }

    static synchronized Session session(String peerId) {
        Session session = sessions.get(peerId);
        if (session == null) {
            session = new Session(peerId);
            sessions.put(peerId, session);
        }
        return session;
    }

    static synchronized void open(Session session) {
        String peerId = session.getSelfPeerId();
        open.add(peerId);
        tell(peerId, AVMessageReceiver.OPEN, null);
        List<AVMessage> kept = waiting.remove(peerId);
        if (kept != null) {
            for (AVMessage message : kept) {
                deliver(peerId, message);
            }
        }
    }

    static synchronized void send(Session session, AVMessage message) {
        String from = session.getSelfPeerId();
        if (!open.contains(from)) {
            tell(from, AVMessageReceiver.FAILURE, message);
            return;
        }
        message.fromPeerId = from;
        message.timestamp = System.currentTimeMillis();
        tell(from, AVMessageReceiver.SENT, message);
        for (String to : message.getToPeerIds()) {
            if (open.contains(to)) {
                deliver(to, message);
            } else {
                List<AVMessage> kept = waiting.get(to);
                if (kept == null) {
                    kept = new ArrayList<AVMessage>();
                    waiting.put(to, kept);
                }
                kept.add(message);
            }
        }
    }

    private static void deliver(String to, AVMessage message) {
        tell(to, AVMessageReceiver.MESSAGE, message);
        if (message.requestReceipt && open.contains(message.fromPeerId)) {
            tell(message.fromPeerId, AVMessageReceiver.DELIVERED, message);
        }
    }

    private static void tell(String peerId, String event, AVMessage message) {
        Context context = AVOSCloud.applicationContext;
        Intent intent = new Intent(AVMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("selfPeerId", peerId);
        intent.putExtra("event", event);
        if (message != null) {
            message.writeTo(intent);
        }
        context.sendBroadcast(intent);
    }
}
