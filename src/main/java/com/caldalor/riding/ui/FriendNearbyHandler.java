/*
 * Handler on the constructing thread's looper that holds the nearby-friends activity.
 */
package com.caldalor.riding.ui;

import android.os.Handler;

class FriendNearbyHandler extends Handler{

    final FriendNearbyActivity activity;

    FriendNearbyHandler(FriendNearbyActivity activity) {
        this.activity = activity;
    }
}
