package com.caldalor.riding.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.caldalor.riding.R;

/**
 * 离线地图: two tabs, all maps to download and the downloaded maps.
 */
public class OfflineMapActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_offline_map);
    setupToolbar();
    ViewPager pager = (ViewPager) findViewById(R.id.pager);
    // The pages are fragments held by the activity's support fragment manager.
    pager.setAdapter(new OfflineMapPagerAdapter(this, getSupportFragmentManager()));
  }
}
