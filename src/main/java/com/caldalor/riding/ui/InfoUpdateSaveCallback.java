/*
 * Ends a profile save with the same steps as the password callback. It dismisses progress, then on
 * success toasts, finishes and posts UserInfoChangedEvent, and otherwise toasts the error message.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import de.greenrobot.event.EventBus;
import com.caldalor.riding.event.UserInfoChangedEvent;
import com.caldalor.riding.util.AppUtils;

class InfoUpdateSaveCallback extends SaveCallback {

    final InfoEditActivity activity;

    InfoUpdateSaveCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(AVException e) {

        activity.dismissProgress();

        if(e == null) {

            AppUtils.showToast(activity, "修改信息成功");

            activity.finish();

            EventBus.getDefault().post(new UserInfoChangedEvent());
        }else {
            AppUtils.showToast(activity, "修改信息失败：" + e.getMessage());

        }
    }
}
