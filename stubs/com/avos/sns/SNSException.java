// Part of the stand-in for the AVOS Cloud SNS module (see SNS.java).
package com.avos.sns;

/**
 * An authorisation error.
 */
public class SNSException extends Exception {
}
