/*
 * Runs after the friendship record is saved, and then has the current user follow the requesting
 * user. FollowResultCallback removes the request at the stored position from the list. A save
 * error is shown as a toast, and no follow is attempted.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.caldalor.riding.bean.FriendShip;
import com.caldalor.riding.util.AppUtils;

class FollowSaveCallback extends SaveCallback {

    final FriendNewActivity activity;
    final FriendShip friend;
    /**
     * Row index captured when the request was bound, used later to remove that row.
     */
    final int position;

    FollowSaveCallback(FriendNewActivity activity, FriendShip friendShip, int position) {
        this.activity = activity;
        this.friend = friendShip;
        this.position = position;
    }

    @Override
    public void done(AVException e) {
        if(e == null){

            AVUser.getCurrentUser().followInBackground(friend.getRequestUser().getObjectId(), new FollowResultCallback(this));

        } else {
            AppUtils.showToast(activity, e.getMessage());
        }
    }
}
