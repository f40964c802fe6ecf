// Part of the Umeng update SDK stand-in (see UmengUpdateAgent.java): the update listener.
package com.umeng.update;

/**
 * Told how an update check ended: the code (see UmengUpdateAgent) and the version found, or null.
 */
public interface UmengUpdateListener {

    void onUpdateReturned(int code, UpdateResponse update);
}
