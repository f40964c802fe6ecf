// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

/**
 * Text helper of the SDK (part of the AVOS Cloud stand-in, see AVOSCloud).
 */
public class AVUtils {

    public static boolean isBlankString(String text) {
        return text == null || text.trim().length() == 0;
    }
}
