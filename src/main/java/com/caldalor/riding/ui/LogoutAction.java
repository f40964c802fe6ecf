/*
 * Logs the current user out of the cloud backend, then posts a logout event on the default event
 * bus so that any subscribers can react.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.event.LogoutEvent;
import com.caldalor.riding.ui.fragment.LogoutListener;

import de.greenrobot.event.EventBus;

class LogoutAction implements LogoutListener {
  final MainActivity activity;

  LogoutAction(MainActivity activity) {
    this.activity = activity;
  }

  // 退出登录
  @Override
  public void onLogout() {
    AVUser.logOut();
    EventBus.getDefault().post(new LogoutEvent());
  }
}
