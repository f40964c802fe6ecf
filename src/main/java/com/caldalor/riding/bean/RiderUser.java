/*
 * AVUser subclass adding nickname, profile URL, distance, time and location fields, plus
 * null-tolerant static helpers for the signed-in user's id and any user's profile URL.
 */
package com.caldalor.riding.bean;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;

/**
 * The model of RiderUser;
 */
public class RiderUser extends AVUser {
    /**
     * Returns null when no user is signed in, instead of failing.
     */
    public static String getCurrentUserId() {
        AVUser user = AVUser.getCurrentUser();
        if (user != null) {
            return user.getObjectId();
        } else {
            return null;
        }
    }

    /**
     * Reads the same profileUrl key that setProfileUrl writes, so it also works on a plain AVUser;
     * a null user gives null.
     */
    public static String getProfileUrlOf(AVUser user) {
        if (user != null) {
            return user.getString("profileUrl");
        } else {
            return null;
        }
    }

    public void setDistance(double distance) {
        put("distance", distance);
    }

    public void setTime(long time) {
        put("time", time);
    }

    public void setLocation(AVGeoPoint location) {
        put("location", location);
    }

    public void setNickname(String nickname) {
        put("nickname", nickname);
    }

    public String getNickname() {
        return getString("nickname");
    }

    public void setProfileUrl(String profileUrl) {
        put("profileUrl", profileUrl);
    }

    public String getProfileUrl() {
        return getString("profileUrl");
    }

    public long getTime() {
        return getLong("time");
    }

    public double getDistance() {
        return getDouble("distance");
    }
}
