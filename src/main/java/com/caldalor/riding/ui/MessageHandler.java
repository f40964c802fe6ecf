/*
 * Main-thread handler for the login screen that turns message codes into toasts: 1 shows the
 * cancel text, 2 the success text and 3 the failure text.
 */
package com.caldalor.riding.ui;

import android.os.Handler;
import android.os.Message;

import com.caldalor.riding.R;
import com.caldalor.riding.util.AppUtils;

import java.lang.ref.WeakReference;

class MessageHandler extends Handler {
  /**
   * Held weakly so queued messages do not keep a finished activity alive; if the activity is gone,
   * the message is dropped.
   */
  private final WeakReference<LoginActivity> activityRef;

  public MessageHandler(LoginActivity activity) {
    activityRef = new WeakReference<LoginActivity>(activity);
  }

  @Override
  public void handleMessage(Message msg) {
    LoginActivity activity = activityRef.get();
    if (activity != null) {
      // Any other what value is ignored.
      switch (msg.what) {
        case 1:
          AppUtils.showToast(activity, activity.getString(R.string.sso_cancel));
          break;
        case 2:
          AppUtils.showToast(activity, activity.getString(R.string.sso_success));
          break;
        case 3:
          AppUtils.showToast(activity, activity.getString(R.string.sso_fail));
          break;
      }
    }
  }
}
