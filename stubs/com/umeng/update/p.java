// Part of the Umeng update SDK stand-in (see c_2.java): an update found (com.umeng.update.p, the app's ProGuard name).
package com.umeng.update;

/**
 * A version the update server offers.
 */
public class p {

    final int versionCode;
    final String versionName;
    final String updateLog;

    p(int versionCode, String versionName, String updateLog) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateLog = updateLog;
    }
}
