/*
 * Handles the profile save result: the progress dialog is always dismissed, success swaps the save
 * button back to the edit button, and failure keeps the save button visible and toasts the error.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.caldalor.riding.util.AppUtils;

/**
 * 用户信息保存回调
 */
class UserInfoSaveCallback extends SaveCallback {
  final UserInfoActivity activity;

  UserInfoSaveCallback(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void done(AVException e) {
    activity.dismissProgress();
    if (e == null) {
      activity.saveButton.setVisibility(View.GONE);
      activity.editButton.setVisibility(View.VISIBLE);
    } else {
      AppUtils.showToast(activity, e.getMessage());
    }
  }
}
