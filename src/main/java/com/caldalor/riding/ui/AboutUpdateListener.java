/*
 * Receives the update-check result code: 0 shows the update dialog with the returned info, 1 to 3
 * each show a short fixed toast, and any other code does nothing.
 */
package com.caldalor.riding.ui;

import android.widget.Toast;

/**
 * 监听检查更新回调
 */
class AboutUpdateListener implements com.umeng.update.UmengUpdateListener {
  final AboutActivity activity;

  AboutUpdateListener(AboutActivity activity) {
    this.activity = activity;
  }

  /**
   * updateInfo is only read for code 0, where it is handed to showUpdateDialog.
   */
  @Override public void onUpdateReturned(int code, com.umeng.update.UpdateResponse updateInfo) {
    switch (code) {
      case 0:
        com.umeng.update.UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
        break;
      case 1:
        Toast.makeText(activity, "没有更新", Toast.LENGTH_SHORT).show();
        break;
      case 2:
        Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
        break;
      case 3:
        Toast.makeText(activity, "超时", Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
