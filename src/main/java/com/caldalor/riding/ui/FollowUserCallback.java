/*
 * Final step of the follow flow started by UserInfoFollowCallback: it dismisses the progress
 * dialog, then swaps the follow button for the followed label on success or error 137; any other
 * error leaves both views unchanged.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FollowCallback;

/**
 * 请求关注回调
 */
class FollowUserCallback extends FollowCallback {
  final UserInfoFollowCallback parent;

  FollowUserCallback(UserInfoFollowCallback parent) {
    this.parent = parent;
  }

  @Override public void done(AVObject object, AVException e) {
    parent.activity.dismissProgress();
    if (e == null) {
      parent.activity.followButton.setVisibility(View.GONE);
      parent.activity.followedLabel.setVisibility(View.VISIBLE);
    } else if (e.getCode() == 137) {
      // 错误码 137 同样显示为已关注
      parent.activity.followButton.setVisibility(View.GONE);
      parent.activity.followedLabel.setVisibility(View.VISIBLE);
    }
  }
}
