/*
 * First step of following a user: after the preceding save succeeds, the current user follows
 * activity.userId and FollowUserCallback finishes the flow; a save error is only toasted.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.caldalor.riding.util.AppUtils;

/**
 * 关注按钮监听器回调
 */
class UserInfoFollowCallback extends SaveCallback {
  final UserInfoActivity activity;

  UserInfoFollowCallback(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void done(AVException e) {
    if (e == null) {
      AVUser.getCurrentUser().followInBackground(activity.userId, new FollowUserCallback(this));
    } else {
      AppUtils.showToast(activity, e.getMessage());
    }
  }
}
