/*
 * Dialog confirm listener that calls AboutActivity.openQq whichever dialog or button index is
 * passed to onClick.
 */
package com.caldalor.riding.ui;

import android.content.DialogInterface;

/**
 * 对话框确定
 */
class AboutQqConfirmListener implements DialogInterface.OnClickListener {
  final AboutActivity activity;

  AboutQqConfirmListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    activity.openQq();
  }
}
