/*
 * Handles the friendship lookup for UserInfoActivity: done casts the result to FriendShip, and
 * only when there is no error stores it on the activity and refreshes the follow state; an error
 * changes nothing.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.caldalor.riding.bean.FriendShip;

/**
 * 关注关系查询回调
 */
class UserInfoDetailCallback extends GetCallback {
  final UserInfoActivity activity;

  UserInfoDetailCallback(UserInfoActivity activity) {
    this.activity = activity;
  }

  public void onDetailLoaded(FriendShip friendShip, AVException e) {
    if (e == null) {
      activity.friendShip = friendShip;
      activity.updateFollowState();
    }
  }

  @Override public void done(AVObject avObject, AVException e) {
    onDetailLoaded((FriendShip) avObject, e);
  }
}
