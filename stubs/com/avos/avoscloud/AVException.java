// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

/**
 * An error answered by the server (part of the AVOS Cloud stand-in, see AVOSCloud).
 */
public class AVException extends Exception {

    public static final int OBJECT_NOT_FOUND = 101;
    public static final int USERNAME_MISSING = 200;
    public static final int PASSWORD_MISSING = 201;
    public static final int USERNAME_TAKEN = 202;
    public static final int EMAIL_NOT_FOUND = 205;
    public static final int USERNAME_PASSWORD_MISMATCH = 210;
    public static final int DUPLICATE_VALUE = 137;
    public static final int SESSION_MISSING = 206;
    public static final int INVALID_FILE = 122;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
