/*
 * Click listener that forwards any click on its view to AboutActivity.sendFeedbackEmail, ignoring
 * which view was clicked.
 */
package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第一行点击事件
 */
class AboutEmailClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutEmailClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.sendFeedbackEmail();
  }
}
