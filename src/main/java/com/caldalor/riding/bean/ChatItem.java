/*
 * Plain mutable holder that pairs a Feed message with its RiderUser and an unread count; setters
 * only assign the given reference or value and do no checks.
 */
package com.caldalor.riding.bean;

/**
 * Holds a message together with its user and position.
 */
public class ChatItem {
    private Feed message;
    private RiderUser user;
    private int position;
    /**
     * Stored as given with no range check, so a negative count is kept.
     */
    private int unreadCount;

    public Feed getMessage() {
        return message;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMessage(Feed message) {
        this.message = message;
    }

    public void setUser(RiderUser user) {
        this.user = user;
    }

    public RiderUser getUser() {
        return user;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

}
