// Stand-in for the AVOS Cloud SDK (com.avos.avoscloud) and its server, in-process: not served, and its server cannot be had.
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AVOS Cloud SDK (com.avos.avoscloud), whose SDK is not served and whose server
 * can't be had. The classes of this package are a small working replacement of the SDK's members
 * the app calls, backed by an in-process server (CloudServer): objects are stored, queried, changed
 * and deleted, users sign up, log in and are found. Background calls do their work at once and
 * call back on the main thread, as the SDK does.
 */
public class AVOSCloud {

    static Context applicationContext;

    /**
     * The app id and key are not checked: the in-process server has one app. A new application
     * (a new process) starts with an empty server and nobody logged in.
     */
    public static void initialize(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        if (app != applicationContext) {
            applicationContext = app;
            CloudServer.reset();
            MessageHub.reset();
            AVUser.currentUser = null;
        }
    }

    static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void answer(final SaveCallback callback, final AVException e) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(e);
            }
        });
    }
}
