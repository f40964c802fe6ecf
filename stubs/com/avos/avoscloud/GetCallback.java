// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

/**
 * Told on the main thread with one object, or the error (part of the AVOS Cloud stand-in, see
 * AVOSCloud).
 */
public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
