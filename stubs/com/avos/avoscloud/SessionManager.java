// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

/**
 * Hands out the one Session of each peer id (part of the AVOS Cloud stand-in, see AVOSCloud).
 */
public class SessionManager {

    public static Session getInstance(String selfPeerId) {
        return MessageHub.session(selfPeerId);
    }
}
