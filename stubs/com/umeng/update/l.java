// Part of the Umeng update SDK stand-in (see c_2.java): the update listener (com.umeng.update.l, the app's ProGuard name).
package com.umeng.update;

/**
 * Told how an update check ended: the code (see c_2) and the version found, or null.
 */
public interface l {

    void a(int code, p update);
}
