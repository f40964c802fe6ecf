// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import android.content.Context;

/**
 * Stand-in for the AVOS analytics calls (part of the AVOS Cloud stand-in, see AVOSCloud): there is
 * no analytics server, so events are dropped.
 */
public class AVAnalytics {

    public static void enableCrashReport(Context context, boolean enabled) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
