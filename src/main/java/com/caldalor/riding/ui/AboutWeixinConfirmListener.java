/*
 * Dialog confirm listener that first copies the Weixin id through AboutActivity and then opens
 * Weixin, so the id is already copied before openWeixin runs.
 */
package com.caldalor.riding.ui;

import android.content.DialogInterface;

/**
 * 对话框确定
 */
class AboutWeixinConfirmListener implements DialogInterface.OnClickListener {
  final AboutActivity activity;

  AboutWeixinConfirmListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    activity.copyWeixinId();
    activity.openWeixin();
  }
}
