/*
 * Click listener that forwards each click to AboutActivity.showWeiboDialog; the clicked view
 * itself is not used.
 */
package com.caldalor.riding.ui;

import android.view.View;

/**
 * 第二行点击事件
 */
class AboutWeiboClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutWeiboClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showWeiboDialog();
  }
}
