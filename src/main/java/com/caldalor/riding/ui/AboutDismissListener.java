/*
 * Dialog button listener holding its AboutActivity; its onClick body is empty, so the button
 * triggers no action here.
 */
package com.caldalor.riding.ui;

import android.content.DialogInterface;

/**
 * 对话框无操作
 */
class AboutDismissListener implements DialogInterface.OnClickListener {
  final AboutActivity activity;

  AboutDismissListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {

  }
}
