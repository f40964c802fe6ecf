// Part of the stand-in for the AVOS Cloud SNS module (see SNS.java).
package com.avos.sns;

/**
 * The platforms SNS signs in with.
 */
public enum SNSType {
    AVOSCloudSNSQQ
}
