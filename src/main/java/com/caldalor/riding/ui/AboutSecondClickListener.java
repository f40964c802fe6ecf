package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第二行点击事件
 */
class AboutSecondClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutSecondClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showEmailDialog();
  }
}
