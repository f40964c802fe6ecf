/*
 * Gives a ViewPager one ImagePreviewFragment per URL, in array order, with as many pages as the
 * array has entries; as a FragmentStatePagerAdapter it may drop and recreate pages off screen.
 */
package com.caldalor.riding.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.caldalor.riding.ui.fragment.ImagePreviewFragment;

/**
 * 图片页: one ImagePreviewFragment per image URL.
 */
class ViewPicturePagerAdapter extends FragmentStatePagerAdapter {
  final String[] urls;

  ViewPicturePagerAdapter(FragmentManager manager, String[] urls) {
    super(manager);
    this.urls = urls;
  }

  @Override public Fragment getItem(int position) {
    return ImagePreviewFragment.newInstance(urls[position]);
  }

  @Override public int getCount() {
    return urls.length;
  }
}
