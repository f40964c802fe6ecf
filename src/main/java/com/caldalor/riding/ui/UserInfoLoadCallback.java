/*
 * Fills the profile header once the cloud fetch returns, reading every value from
 * activity.riderUser rather than the returned object, and running whether or not e is set.
 */
package com.caldalor.riding.ui;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.util.TrackCalculator;

/**
 * 从云端获取用户信息回调
 */
class UserInfoLoadCallback extends GetCallback<AVObject> {
  final UserInfoActivity activity;

  UserInfoLoadCallback(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void done(AVObject avObject, AVException e) {

    String profileUrl = activity.riderUser.getProfileUrl();

    // A null or empty URL, like a null or empty nickname below, leaves the current avatar or name
    // untouched.
    if (!TextUtils.isEmpty(profileUrl)) {
      ImageLoader.getInstance().displayImage(profileUrl, activity.avatarView);
    }

    String nickname = activity.riderUser.getNickname();
    if (!TextUtils.isEmpty(nickname)) {
      activity.nicknameView.setText(nickname);
    }

    // Distance and time are always written, formatted by TrackCalculator, even when they are zero.
    double distance = activity.riderUser.getDistance();
    activity.distanceView.setValue(TrackCalculator.formatDistance(distance));

    long time = activity.riderUser.getTime();
    activity.durationView.setValue(TrackCalculator.formatDuration(time));
  }
}
