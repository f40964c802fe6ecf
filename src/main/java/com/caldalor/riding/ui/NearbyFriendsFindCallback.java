/*
 * Receives the nearby riders, stores them on the activity and starts MarkerLoadTask, which
 * dismisses progress once the markers are drawn. On error it only dismisses the progress dialog.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FindCallback;
import com.caldalor.riding.bean.RiderUser;

import java.util.List;

class NearbyFriendsFindCallback extends FindCallback<RiderUser> {

    final FriendNearbyActivity activity;

    NearbyFriendsFindCallback(FriendNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<RiderUser> list, AVException e) {
        if(e == null) {
            activity.friends = list;

            new MarkerLoadTask(activity, list).execute();

        }else {
            activity.dismissProgress();
        }
    }
}
