/*
 * Supplies the two pages of the offline map screen, a list of all maps and a list of downloaded
 * maps, with titles from a fixed array.
 */
package com.caldalor.riding.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldalor.riding.ui.fragment.DownloadMapListFragment;
import com.caldalor.riding.ui.fragment.DownloadedMapFragment;

public class OfflineMapPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The length of this array sets the page count, so it and the switch in getItem must stay in
	 * step.
	 */
	private final String[] titles = new String[]{"所有地图", "已下载地图"};
	final OfflineMapActivity activity;

	public OfflineMapPagerAdapter(OfflineMapActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built on each call, and the pager keeps the ones it gets back. A
		// position outside 0 and 1 returns null.
		Fragment fragment = null;
		switch (position) {
			case 0:
				fragment = new DownloadMapListFragment();
				break;
			case 1:
				fragment = new DownloadedMapFragment();
				break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside the array throws an index exception.
		return titles[position];
	}
}
