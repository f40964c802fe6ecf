/*
 * Updates ViewPictureActivity's page indicator on each page change, against a page count fixed at
 * construction.
 */
package com.caldalor.riding.ui;

import android.support.v4.view.ViewPager;

/**
 * Viewpager滑动事件监听器
 */
class ViewPicturePageListener extends ViewPager.SimpleOnPageChangeListener {
  final ViewPictureActivity activity;
  final int pageCount;

  ViewPicturePageListener(ViewPictureActivity activity, int pageCount) {
    this.activity = activity;
    this.pageCount = pageCount;
  }

  @Override public void onPageSelected(int position) {
    // position is zero-based, so position 2 with a pageCount of 5 shows (3/5).
    activity.pageIndicator.setText("("+(position+1)+"/"+pageCount+")");
  }
}
