// Part of the Umeng update SDK stand-in (see UmengUpdateAgent.java): an update found.
package com.umeng.update;

/**
 * A version the update server offers.
 */
public class UpdateResponse {

    final int versionCode;
    final String versionName;
    final String updateLog;

    UpdateResponse(int versionCode, String versionName, String updateLog) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateLog = updateLog;
    }
}
