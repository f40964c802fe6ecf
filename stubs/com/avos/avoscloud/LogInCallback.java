// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

/**
 * Told on the main thread with the logged-in user, or the error (part of the AVOS Cloud stand-in,
 * see AVOSCloud).
 */
public abstract class LogInCallback<T extends AVUser> {
    public abstract void done(T user, AVException e);
}
