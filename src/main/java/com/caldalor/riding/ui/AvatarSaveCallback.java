/*
 * First step of an avatar change. Once the uploaded image file is saved, its URL is written to the
 * current user's profile and the user is saved, with AvatarSavedCallback reporting on that second
 * save. An upload error is shown as a toast, and the user is left unchanged.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.SaveCallback;
import com.caldalor.riding.util.AppUtils;

class AvatarSaveCallback extends SaveCallback {

    final InfoEditActivity activity;

    final AVFile avatarFile;

    AvatarSaveCallback(InfoEditActivity activity, AVFile avatarFile) {
        this.activity = activity;
        this.avatarFile = avatarFile;
    }

    @Override
    public void done(AVException e) {

        if(e == null){

            String avatarUrl = avatarFile.getUrl();

            activity.user.setFetchWhenSave(true);
            activity.user.setProfileUrl(avatarUrl);

            activity.user.saveInBackground(new AvatarSavedCallback(this));
        } else {
            AppUtils.showToast(activity, "上传头像失败：" + e.getMessage());
        }
    }
}
