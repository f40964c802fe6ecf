package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第四行点击事件
 */
class AboutFourthClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutFourthClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onFourthItemClick();
  }
}
