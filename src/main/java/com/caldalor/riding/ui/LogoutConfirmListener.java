/*
 * Calls onLogout on the given listener when the dialog button it is attached to is pressed; the
 * button index is ignored.
 */
package com.caldalor.riding.ui;

import android.content.DialogInterface;

import com.caldalor.riding.ui.fragment.LogoutListener;

// 确认退出登录
class LogoutConfirmListener implements DialogInterface.OnClickListener {
  final LogoutListener listener;

  LogoutConfirmListener(LogoutListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    listener.onLogout();
  }
}
