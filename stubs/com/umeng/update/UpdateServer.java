// Part of the Umeng update SDK stand-in (see UmengUpdateAgent.java): the update server, in-process.
package com.umeng.update;

/**
 * The update server behind the update agent stand-in: it offers the latest version published on
 * it, and none until one is published. Only a test publishes (package-private; nothing in the app
 * does).
 */
final class UpdateServer {

    private static UpdateResponse latest;

    private UpdateServer() {
    }

    static synchronized void publish(int versionCode, String versionName, String updateLog) {
        latest = new UpdateResponse(versionCode, versionName, updateLog);
    }

    static synchronized void withdraw() {
        latest = null;
    }

    /** The latest version if it is newer than the given version code, else null. */
    static synchronized UpdateResponse newerThan(int versionCode) {
        return latest != null && latest.versionCode > versionCode ? latest : null;
    }
}
