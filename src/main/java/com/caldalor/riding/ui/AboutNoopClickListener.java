/*
 * Dialog button listener whose onClick does nothing with the dialog or the button index; it only
 * stores the AboutActivity it was built with.
 */
package com.caldalor.riding.ui;

import android.content.DialogInterface;

/**
 * 对话框无操作
 */
class AboutNoopClickListener implements DialogInterface.OnClickListener {
  final AboutActivity activity;

  AboutNoopClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {

  }
}
