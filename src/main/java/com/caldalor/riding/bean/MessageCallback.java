/*
 * Callback for a message's send success, send failure, or arrival.
 */
package com.caldalor.riding.bean;

public interface MessageCallback {
    void onSuccess(Feed message);

    void onFailure(Exception e);

    void onReceived(Feed message);
}
