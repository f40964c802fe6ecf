// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

/**
 * Told on the main thread when a password reset request ends; the error is null on success (part of the AVOS Cloud
 * stand-in, see AVOSCloud).
 */
public abstract class RequestPasswordResetCallback {
    public abstract void done(AVException e);
}
