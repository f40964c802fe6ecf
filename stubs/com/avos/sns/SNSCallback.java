// Part of the stand-in for the AVOS Cloud SNS module (see SNS.java).
package com.avos.sns;

/**
 * Told on the main thread when an authorisation ends; the error is null on success.
 */
public abstract class SNSCallback {
    public abstract void done(SNSBase snsBase, SNSException e);
}
