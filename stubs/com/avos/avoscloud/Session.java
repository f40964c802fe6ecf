// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A user's real-time messaging session, one per peer id (part of the AVOS Cloud stand-in, see
 * AVOSCloud; get it from SessionManager). Once open, it sends messages through the in-process
 * MessageHub and receives the messages sent to its peer id; the app's AVMessageReceiver is told of
 * each event.
 */
public class Session {

    private final String selfPeerId;
    final Set<String> watchedPeerIds = new HashSet<String>();

    Session(String selfPeerId) {
        this.selfPeerId = selfPeerId;
    }

    public String getSelfPeerId() {
        return selfPeerId;
    }

    /** Opens the session watching the given peers; messages kept for it while closed arrive now. */
    public void open(List<String> peerIds) {
        watchPeers(peerIds);
        MessageHub.open(this);
    }

    public void watchPeers(List<String> peerIds) {
        watchedPeerIds.addAll(peerIds);
    }

    public void unwatchPeers(List<String> peerIds) {
        watchedPeerIds.removeAll(peerIds);
    }

    /** Sending on a session that is not open fails; the receiver hears of it either way. */
    public void sendMessage(AVMessage message) {
        MessageHub.send(this, message);
    }
}
