/*
 * View click listener that opens the QQ dialog through AboutActivity.showQqDialog on every click.
 */
package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第四行点击事件
 */
class AboutQqClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutQqClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.showQqDialog();
  }
}
