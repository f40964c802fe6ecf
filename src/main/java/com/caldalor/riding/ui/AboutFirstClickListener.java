package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第一行点击事件
 */
class AboutFirstClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutFirstClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.sendFeedbackEmail();
  }
}
