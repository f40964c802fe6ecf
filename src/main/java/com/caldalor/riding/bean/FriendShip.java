/*
 * Cloud-stored record of a friend request between two users, kept in the FriendShip class; each
 * accessor reads or writes one named field, so a getter sees a value only under the same key its
 * setter used.
 */
package com.caldalor.riding.bean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

/**
 * The FriendShip relationship of RiderUser.
 */
@AVClassName("FriendShip")
public class FriendShip extends AVObject {
    public RiderUser getRequestUser() {
        return getAVUser("requestUser", RiderUser.class);
    }

    public void setConnected(int connected) {
        put("connected", connected);
    }

    public void setRequestUser(AVUser user) {
        put("requestUser", user);
    }

    public void setMessage(String message) {
        put("message", message);
    }

    public int getConnected() {
        return getInt("connected");
    }

    public void setTargetUser(AVUser user) {
        put("targetUser", user);
    }

    public String getMessage() {
        return getString("message");
    }

}
