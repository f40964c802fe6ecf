/*
 * Click listener that forwards each click to AboutActivity.showWeixinDialog; the clicked view
 * itself is not used.
 */
package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第三行点击事件
 */
class AboutWeixinClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutWeixinClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showWeixinDialog();
  }
}
