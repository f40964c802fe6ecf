/*
 * Dialog button listener that keeps its AboutActivity but ignores the click, so pressing the
 * button runs no app code.
 */
package com.caldalor.riding.ui;

import android.content.DialogInterface;

/**
 * 对话框无操作
 */
class AboutCancelListener implements DialogInterface.OnClickListener {
  final AboutActivity activity;

  AboutCancelListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {

  }
}
