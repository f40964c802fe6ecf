// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import android.util.Log;

/**
 * The SDK's debug log (part of the AVOS Cloud stand-in, see AVOSCloud).
 */
public class LogUtil {

    public static class avlog {
        public static void d(String message) {
            Log.d("avoscloud", message);
        }
    }
}
