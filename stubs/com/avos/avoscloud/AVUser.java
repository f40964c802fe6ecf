package com.avos.avoscloud;

/**
 * A user of the backend, the server class "_User" (part of the AVOS Cloud stand-in, see
 * AVOSCloud). One user at a time is logged in.
 */
public class AVUser extends AVObject {

    static AVUser currentUser;

    public static AVUser getCurrentUser() {
        return currentUser;
    }

    /** The logged-in user as the given subclass, or null when nobody is logged in. */
    public static <T extends AVUser> T getCurrentUser(Class<T> type) {
        if (currentUser == null) {
            return null;
        }
        T user = currentUser.as(type);
        currentUser = user;
        return user;
    }

    public static void logOut() {
        currentUser = null;
    }
}
