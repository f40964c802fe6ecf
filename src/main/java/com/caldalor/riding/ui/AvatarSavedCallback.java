/*
 * Second step of an avatar change: reports whether saving the user with the new profile URL
 * succeeded, as either a success toast or the error message.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.caldalor.riding.util.AppUtils;

class AvatarSavedCallback extends SaveCallback {

    final AvatarSaveCallback parent;

    AvatarSavedCallback(AvatarSaveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void done(AVException e) {

        if(e == null){

            AppUtils.showToast(parent.activity, "头像已保存");

        }else {
            AppUtils.showToast(parent.activity, e.getMessage());

        }

    }
}
