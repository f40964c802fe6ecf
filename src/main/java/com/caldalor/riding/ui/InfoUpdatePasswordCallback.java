/*
 * Ends a password change, and the progress dialog is dismissed whatever the result. On success it
 * toasts, closes the edit screen and posts UserInfoChangedEvent. On failure it toasts the error
 * message.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.UpdatePasswordCallback;
import de.greenrobot.event.EventBus;
import com.caldalor.riding.event.UserInfoChangedEvent;
import com.caldalor.riding.util.AppUtils;

class InfoUpdatePasswordCallback extends UpdatePasswordCallback {

    final InfoEditActivity activity;

    InfoUpdatePasswordCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(AVException e) {

        activity.dismissProgress();

        if(e == null){

            AppUtils.showToast(activity, "修改信息成功");

            activity.finish();

            // Subscribers on the default EventBus learn that the user's info changed.
            EventBus.getDefault().post(new UserInfoChangedEvent());
        }else {
            AppUtils.showToast(activity, "修改信息失败：" + e.getMessage());

        }
    }
}
