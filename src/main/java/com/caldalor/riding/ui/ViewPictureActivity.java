/*
 * Pages through the image URLs in the "imgs" string-array extra, one page each, and keeps the
 * "(i/n)" indicator current through a ViewPicturePageListener built with the URL count.
 */
package com.caldalor.riding.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.caldalor.riding.R;
import com.caldalor.riding.view.HackyViewPager;

/**
 * 查看图片: one page per image URL of the "imgs" extra, with the page indicator "(i/n)".
 */
public class ViewPictureActivity extends BaseActivity {
  TextView pageIndicator;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_pictures);
    String[] urls = getIntent().getStringArrayExtra("imgs");
    pageIndicator = (TextView) findViewById(R.id.view_pictures_current_page);
    HackyViewPager pager = (HackyViewPager) findViewById(R.id.viewpager);
    pager.setAdapter(new ViewPicturePagerAdapter(getSupportFragmentManager(), urls));
    ViewPicturePageListener pageListener = new ViewPicturePageListener(this, urls.length);
    pager.addOnPageChangeListener(pageListener);
    // Called by hand for page 0, because the pager does not report its first page on its own.
    pageListener.onPageSelected(0);
  }
}
