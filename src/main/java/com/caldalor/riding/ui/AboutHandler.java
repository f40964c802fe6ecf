/*
 * Handler that turns message codes into toasts on AboutActivity: what values 1, 2 and 3 each show
 * a different follow-result string resource, and any other code is ignored.
 */
package com.caldalor.riding.ui;

import android.os.Handler;
import android.os.Message;

import com.caldalor.riding.R;
import com.caldalor.riding.util.AppUtils;

import java.lang.ref.WeakReference;

/**
 * 消息提示 Handler
 */
class AboutHandler extends Handler {
  /**
   * Weak reference so queued messages do not keep a finished activity alive; a message arriving
   * after the activity is collected is dropped by the null check in handleMessage.
   */
  private final WeakReference<AboutActivity> activityRef;

  public AboutHandler(AboutActivity activity) {
    this.activityRef = new WeakReference<AboutActivity>(activity);
  }

  @Override public void handleMessage(Message msg) {
    AboutActivity activity = activityRef.get();
    if (activity != null) {
      switch (msg.what) {
        case 1:
          AppUtils.showToast(activity, activity.getString(R.string.follow_cancel));
          break;
        case 2:
          AppUtils.showToast(activity, activity.getString(R.string.follow_success));
          break;
        case 3:
          AppUtils.showToast(activity, activity.getString(R.string.follow_fail));
          break;
      }
    }
  }
}
