/*
 * Starts NavActivity through the fragment it was given whenever the clicked view is tapped.
 */
package com.caldalor.riding.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caldalor.riding.ui.NavActivity;

class NavClickListener implements View.OnClickListener {

	final MeFragment meFragment;

	NavClickListener(MeFragment meFragment) {
		this.meFragment = meFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intentNav = new Intent(meFragment.getActivity(),
				NavActivity.class);

		meFragment.startActivity(intentNav);
	}

}
