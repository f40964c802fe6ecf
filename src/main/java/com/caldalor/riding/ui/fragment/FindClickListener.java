package com.caldalor.riding.ui.fragment;

import android.content.Intent;
import android.view.View;

/**
 * Opens one screen of the find section using the fragment's activity.
 */
class FindClickListener implements View.OnClickListener {

	final FindFragment fragment;
	final Class<?> screen;

	FindClickListener(FindFragment fragment, Class<?> screen) {
		this.fragment = fragment;
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// One class serves every entry, and the target screen is fixed at construction.
		fragment.startActivity(new Intent(fragment.getActivity(), screen));
	}
}
