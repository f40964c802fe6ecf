/*
 * Reports the outcome of a share action to the about screen by posting a message code to its
 * handler.
 */
package com.caldalor.riding.ui;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
  final AboutActivity activity;

  ShareActionListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(Platform platform, int action) {
    // The what codes 1, 2 and 3 are handled by the activity's handler.
    Message msg = new Message();
    msg.what = 1;
    activity.handler.sendMessage(msg);
  }

  @Override
  public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    // The result map is not used; only the completion code is sent.
    Message msg = new Message();
    msg.what = 2;
    activity.handler.sendMessage(msg);
  }

  @Override
  public void onError(Platform platform, int action, Throwable t) {
    t.printStackTrace();
    Message msg = new Message();
    msg.what = 3;
    // The error travels in obj; sendMessage queues it, so it is handled on the handler's own
    // thread rather than the thread the share library calls back on.
    msg.obj = t;
    activity.handler.sendMessage(msg);
  }
}
